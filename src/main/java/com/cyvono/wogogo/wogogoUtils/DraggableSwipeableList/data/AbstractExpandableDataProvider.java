/*
 * Abstract data source for a two-level list of groups, each holding child items that carry trip
 * detail beans. Implementations address groups by position and children by group and child
 * position. They must support moving, removing and adding items, and restoring the most recent
 * removal.
 */
package com.cyvono.wogogo.wogogoUtils.DraggableSwipeableList.data;

import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean;

public abstract class AbstractExpandableDataProvider {
    /**
     * Pinned state shared by groups and children, read and written through these two methods.
     */
    public static abstract class BaseData {
        public abstract boolean isPinned();

        public abstract void setPinned(boolean pinned);
    }

    /**
     * A group adds a section-header flag, a stable id and an editable start time string.
     */
    public static abstract class GroupData extends BaseData {
        public abstract boolean isSectionHeader();

        public abstract long getGroupId();

        public abstract String getStartTime();

        public abstract void setStartTime(String startTime);
    }

    public static abstract class ChildData extends BaseData {
        public abstract long getChildId();

        public abstract GetUsrTravelByIDBean.TripDataBean.TripDetailBean getChildTripBean();
    }

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract GroupData getGroupItem(int groupPosition);

    public abstract ChildData getChildItem(int groupPosition, int childPosition);

    public abstract void moveGroupItem(int fromGroupPosition, int toGroupPosition);

    public abstract void moveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition);

    public abstract void removeGroupItem(int groupPosition);

    public abstract void removeChildItem(int groupPosition, int childPosition);

    /**
     * Adds the bean under the given group, passing a day id along with it.
     */
    public abstract void addChildItem(int groupPosition, String dayId, GetUsrTravelByIDBean.TripDataBean.TripDetailBean bean);

    public abstract long undoLastRemoval();
}
