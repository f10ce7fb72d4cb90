/*
 * Item decoration that reads the theme's list divider once, in the constructor. getItemOffsets
 * reserves the divider's intrinsic height (vertical) or width (horizontal) after each item, and
 * onDraw paints the divider for each attached child, following the child's margin and translation
 * so it moves with animated items.
 */
package com.quavero.mobile.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider after every item: below it in a VERTICAL list, to its right in
 * a HORIZONTAL one. Without a divider in the theme nothing is drawn and no space is taken.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Any orientation value other than VERTICAL is drawn and offset the horizontal way.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private final Drawable divider;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // The TypedArray is recycled straight after the one drawable is read from it.
        a.recycle();
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // Only children currently attached to the RecyclerView are drawn, not every item in the
        // adapter.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                // Starts below the child's bottom margin and adds translationY, so the divider
                // follows an item while it animates.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // Spans the parent's width minus its left and right padding.
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(),
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            // For example, a divider 1 px high adds 1 px below each item and nothing on the other
            // sides.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
