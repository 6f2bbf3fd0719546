/*
 * ListView that asks its listener for the next page when the user scrolls to the last row. The
 * scroll-state callback starts a load and raises isLoading. The scroll callback clears it once the
 * adapter's row count differs from the count saved at the start, which blocks repeat requests
 * while a page is pending.
 */
package com.cyvono.wogogo.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class PullUpLoadMoreListView extends ListView implements AbsListView.OnScrollListener {
    private OnLoadMoreListener mListener;

    private boolean isLoading = false;
    private int mLoadingCount = 0;

    private int mCurrentPage = 1;
    private boolean mIsEnable = false;

    public PullUpLoadMoreListView(Context context) {
        this(context, null);
    }

    public PullUpLoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullUpLoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollstate) {
        // An adapter must be set before scrolling. Example: with 20 rows, row 19 visible and
        // scrolling idle or flinging, this calls loadMore(1) and moves mCurrentPage to 2.
        if ((getLastVisiblePosition() == getAdapter().getCount() - 1) && !isLoading && (scrollstate == AbsListView.OnScrollListener.SCROLL_STATE_FLING || scrollstate == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)) {
            if (mListener != null) {
                isLoading = true;
                mLoadingCount = getAdapter().getCount();
                mListener.loadMore(mCurrentPage++);
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (isLoading && totalItemCount != mLoadingCount) {
            isLoading = false;
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mListener = listener;
    }

    public interface OnLoadMoreListener {
        public void loadMore(int page);
    }
}
