/*
 * Resizes an activity's root content view so that it stops where the soft keyboard begins.
 * assistActivity must run after the content view is set, because the constructor takes the first
 * child of android.R.id.content and adds a global-layout listener to it. That listener holds the
 * instance, so no reference needs to be kept. Each layout pass that changes the visible height
 * sets the child's height again.
 */
package com.cyvono.wogogo.BaseStructure.Utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 不同版本內容被Keyboard遮蔽, 尤其是main activity不該被調高而調高
 */
public class FixSoftKeyBoardPopBug {

    private final String TAG = this.getClass().getSimpleName();

    private boolean isScreenFull;
    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    /**
     * 在要被處理的那頁,寫上這段
     */
    public static void assistActivity(Activity activity, boolean isScreenFull) {
        new FixSoftKeyBoardPopBug(activity, isScreenFull);
    }

    //main content view
    private FixSoftKeyBoardPopBug(Activity activity, boolean isScreenFull) {

        //取頁面(DecorView)的第一個Content 內容
        FrameLayout
                content = activity.findViewById(android.R.id.content);

        //宿主的內容view
        mChildOfContent = content.getChildAt(0);

        if (null != mChildOfContent) {
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> possiblyResizeChildOfContent());
            frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
            this.isScreenFull = isScreenFull;
        }
    }

    //當螢幕出現Keyboard時，回撥不同的判斷式行為
    private void possiblyResizeChildOfContent() {
        int
                usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {

            int
                    usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight(),

                    heightDifference = usableHeightSansKeyboard - usableHeightNow;

            // The keyboard counts as open when it covers more than a quarter of the root: with a
            // root of 1920 and 1000 visible, the gap of 920 exceeds 480, so the height becomes
            // 1000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden

                if (isScreenFull) {

                    frameLayoutParams.height = usableHeightSansKeyboard;
                } else {

                    frameLayoutParams.height = usableHeightNow;

                }
            }

            mChildOfContent.requestLayout();
            // Remembering the measured height stops repeat layouts from resizing again; it starts
            // at 0, so the first pass always applies.
            usableHeightPrevious = usableHeightNow;
        }

    }

    //取可用的高度
    private int computeUsableHeight() {

        Rect
                r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Full-screen mode uses the frame bottom alone, so the area above the visible frame also
        // counts as usable.
        return (isScreenFull) ? (r.bottom) : (r.bottom - r.top);

    }
}
