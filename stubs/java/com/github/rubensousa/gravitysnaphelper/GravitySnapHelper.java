// Stand-in for GravitySnapHelper by rubensousa (not served): snaps the item nearest the START (or END) edge of a LinearLayoutManager to that edge.
package com.github.rubensousa.gravitysnaphelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

public class GravitySnapHelper extends LinearSnapHelper {
    private final boolean snapToEnd;

    public GravitySnapHelper(int gravity) {
        // Any gravity other than END or BOTTOM snaps to the start in this stub. The library
        // rejects a gravity it does not support with an IllegalArgumentException, and it also
        // follows right-to-left layouts for START and END, which this stub ignores.
        snapToEnd = gravity == Gravity.END || gravity == Gravity.BOTTOM;
    }

    private static OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        return layoutManager.canScrollHorizontally() ? OrientationHelper.createHorizontalHelper(layoutManager)
                : OrientationHelper.createVerticalHelper(layoutManager);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        OrientationHelper helper = helper(layoutManager);
        int distance = snapToEnd ? helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding()
                : helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        return layoutManager.canScrollHorizontally() ? new int[]{distance, 0} : new int[]{0, distance};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        OrientationHelper helper = helper(manager);
        int position = snapToEnd ? manager.findLastVisibleItemPosition() : manager.findFirstVisibleItemPosition();
        boolean atOtherEnd = snapToEnd ? manager.findFirstCompletelyVisibleItemPosition() == 0
                : manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1;
        if (position == RecyclerView.NO_POSITION || atOtherEnd) {
            return null;
        }
        View child = manager.findViewByPosition(position);
        int shown = snapToEnd ? helper.getEndAfterPadding() - helper.getDecoratedStart(child)
                : helper.getDecoratedEnd(child) - helper.getStartAfterPadding();
        if (shown >= helper.getDecoratedMeasurement(child) / 2) {
            return child;
        }
        return manager.findViewByPosition(snapToEnd ? position - 1 : position + 1);
    }
}
