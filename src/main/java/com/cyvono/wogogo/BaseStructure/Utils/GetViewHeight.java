/*
 * Reads a view's height in a task posted to the view, which runs later on the UI thread and not in
 * the constructor, and then calls the listener; getViewHeight returns 0 until that task has run.
 */
package com.cyvono.wogogo.BaseStructure.Utils;

import android.view.View;

/**
 * 取得View的高度
 */
public class GetViewHeight {

    private int viewHeight;
    private ViewPost postListener;

    public GetViewHeight(View view, ViewPost postListener) {

        view.post(new Runnable() {
            @Override
            public void run() {
                viewHeight = view.getHeight();
                postListener.update();
            }
        });
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public interface ViewPost {

        void update();
    }
}
