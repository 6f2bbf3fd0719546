/*
 * A view-system Animation that, on each frame, sets a view's layout height linearly between two
 * pixel heights along the interpolated time.
 */
package com.cyvono.wogogo.Animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates the view's height from fromHeight to toHeight (px).
 */
public class SlideAnimation extends Animation {

    private View mView;
    private int mFromHeight;
    private int mToHeight;

    public SlideAnimation(View view, int fromHeight, int toHeight) {
        mView = view;
        mFromHeight = fromHeight;
        mToHeight = toHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // For example, from 100 to 300 at 0.5 gives 200; the int cast truncates toward zero.
        mView.getLayoutParams().height = (int) (mFromHeight + (mToHeight - mFromHeight) * interpolatedTime);
        mView.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
