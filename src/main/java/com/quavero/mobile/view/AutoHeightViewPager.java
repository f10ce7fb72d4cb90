/*
 * A pager, built on NonSwipeViewPager, whose height follows one chosen child view.
 * measureCurrentView records that view and asks for a new layout. onMeasure then measures the view
 * with unlimited height and fixes the pager's own height to match it exactly. Until a view is set,
 * it measures like its parent class.
 */
package com.quavero.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AutoHeightViewPager extends NonSwipeViewPager {

    private View mCurrentView;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mCurrentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // UNSPECIFIED lets the child report its natural height instead of being capped by the
        // pager's current height.
        mCurrentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int h = mCurrentView.getMeasuredHeight();
        // A measured height is never negative here, so the value passed to EXACTLY stays zero or
        // more.
        if (h <= 0) h = 0;

        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }

    public void measureCurrentView(View currentView) {
        mCurrentView = currentView;
        requestLayout();
    }

    public int measureFragment(View view) {
        if (view == null)
            return 0;

        // A spec of 0 means UNSPECIFIED with size 0, so the view reports its unconstrained size in
        // both directions.
        view.measure(0, 0);
        return view.getMeasuredHeight();
    }
}
