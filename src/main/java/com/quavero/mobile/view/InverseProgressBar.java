/*
 * Draws a progress bar upside down. onDraw mirrors the canvas vertically about the view's centre
 * before the normal ProgressBar drawing, so the fill appears flipped top to bottom.
 */
package com.quavero.mobile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class InverseProgressBar extends ProgressBar {

    public InverseProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InverseProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InverseProgressBar(Context context) {
        super(context);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas){
        // A y scale of -1 about the vertical centre maps each point at y to height minus y; x is
        // unchanged.
        canvas.scale(1, -1, super.getWidth() * 0.5f, super.getHeight() * 0.5f);
        super.onDraw(canvas);
    }

}
