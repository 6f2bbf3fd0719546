/*
 * Animates a float between two fixed ends in either direction and passes each frame's value to a
 * ValueChange callback.
 */
package com.cyvono.wogogo.Animation;

import android.animation.ValueAnimator;

/**
 * Runs a value from "from" to "to" (animateOpen) or back (animateClose), reporting each step.
 */
public class ValueChangeAnimator {

    private static final long DURATION = 300;
    private ValueChange mValueChange;
    private float mFrom;
    private float mTo;
    /**
     * Current value, so a reversal starts where the last run stopped: going from 0 to 1 and
     * closing at 0.4 runs from 0.4 to 0 over the full 300 ms.
     */
    private float mValue;
    private ValueAnimator mAnimator;

    public ValueChangeAnimator(ValueChange valueChange, float from, float to) {
        mValueChange = valueChange;
        mFrom = from;
        mTo = to;
        mValue = from;
    }

    public void animateOpen() {
        animateTo(mTo);
    }

    public void animateClose() {
        animateTo(mFrom);
    }

    private void animateTo(float target) {
        // Cancelling first keeps two animators from writing mValue at the same time.
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(mValue, target).setDuration(DURATION);
        mAnimator.addUpdateListener(animation -> {
            mValue = (float) animation.getAnimatedValue();
            mValueChange.onValueChange(mValue);
        });
        mAnimator.start();
    }

    public interface ValueChange {
        void onValueChange(float value);
    }
}
