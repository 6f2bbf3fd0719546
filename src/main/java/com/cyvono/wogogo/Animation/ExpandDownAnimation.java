/*
 * Opens and closes a view by animating its layout height. Visibility holds the open state: it is
 * set VISIBLE before an open starts and GONE only once a close ends.
 */
package com.cyvono.wogogo.Animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Opens a panel by growing its height from 0, and closes it by shrinking it back to 0 and
 * hiding it (GONE).
 */
public class ExpandDownAnimation {

    private static final long DURATION = 200;
    private View mView;
    private ValueAnimator mAnimator;

    public ExpandDownAnimation(View view) {
        mView = view;
    }

    public boolean isOpen() {
        // Returns true for the whole of a close animation, because GONE is set only at its end.
        return mView.getVisibility() == View.VISIBLE;
    }

    public void animateOpen(int height) {
        mView.setVisibility(View.VISIBLE);
        // Always grows from 0, so reopening during a close snaps the view to zero height first.
        animateHeight(0, height).start();
    }

    public void animateClose() {
        ValueAnimator animator = animateHeight(mView.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mView.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private ValueAnimator animateHeight(int from, int to) {
        if (mAnimator != null) {
            // Listeners are removed before cancel because cancel fires onAnimationEnd, and a
            // pending close's GONE would otherwise hide a view that is being reopened.
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(DURATION);
        mAnimator = animator;
        animator.addUpdateListener(animation -> {
            mView.getLayoutParams().height = (int) animation.getAnimatedValue();
            mView.requestLayout();
        });
        return animator;
    }
}
