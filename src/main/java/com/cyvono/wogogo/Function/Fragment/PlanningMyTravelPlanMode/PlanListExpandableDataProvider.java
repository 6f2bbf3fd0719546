/*
 * Turns a GetUsrTravelByIDBean plan into in-memory day groups and stop children for the expandable
 * itinerary list. It applies that list's moves, removals and additions, and offers a one-step
 * undo. Days and stops take ids from one shared counter in order, so no id repeats within a
 * provider. A removal remembers the item and its place; undoLastRemoval puts it back and returns
 * its packed position. Only the latest removal can be undone. Stops keep the plan's own detail
 * beans, not copies.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode;

import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean.TripDataBean;
import com.cyvono.wogogo.Model.TravelMyTravelPlanModel;
import com.cyvono.wogogo.wogogoUtils.DraggableSwipeableList.data.AbstractExpandableDataProvider;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import java.util.ArrayList;

/**
 * One group per day of a plan, holding that day's stops as children. Every group and child gets
 * its own id, so ids stay stable while items move.
 */
public class PlanListExpandableDataProvider extends AbstractExpandableDataProvider {

    private ArrayList<DayData> mData = new ArrayList<>();
    /**
     * Next id to hand out. For a plan whose day 1 has two stops and day 2 has one, day 1 gets 0,
     * its stops 1 and 2, day 2 gets 3 and its stop 4, leaving 5.
     */
    private long mNextId;
    /**
     * At most one of these two is non-null, because each removal clears the other kind.
     */
    private DayData mLastRemovedGroup;
    private StopData mLastRemovedChild;
    /**
     * Group index at the time of either kind of removal; the child index only means something
     * after a child removal.
     */
    private int mLastRemovedGroupPos;
    private int mLastRemovedChildPos;

    /**
     * Reads the plan last loaded through TravelMyTravelPlanModel.
     */
    public PlanListExpandableDataProvider() {
        // With no plan loaded yet, the null check below leaves the provider empty.
        this(TravelMyTravelPlanModel.getInstance().getUsrTravelByIDBean());
    }

    public PlanListExpandableDataProvider(GetUsrTravelByIDBean plan) {
        // A null plan or null day list gives zero groups instead of an exception.
        if (plan == null || plan.getTripData() == null) {
            return;
        }
        for (TripDataBean day : plan.getTripData()) {
            // Only the day's start time is copied out of the day bean.
            DayData dayData = new DayData(mNextId++, day.getStartTime());
            // A day without a detail list becomes an empty group.
            if (day.getTripDetail() != null) {
                for (TripDataBean.TripDetailBean stop : day.getTripDetail()) {
                    dayData.children.add(new StopData(mNextId++, stop));
                }
            }
            mData.add(dayData);
        }
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return mData.get(groupPosition).children.size();
    }

    @Override
    public GroupData getGroupItem(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public ChildData getChildItem(int groupPosition, int childPosition) {
        return mData.get(groupPosition).children.get(childPosition);
    }

    @Override
    public void moveGroupItem(int fromGroupPosition, int toGroupPosition) {
        // Removal happens before insertion, so toGroupPosition counts in the shortened list:
        // moving 0 to 2 in [A, B, C] gives [B, C, A].
        mData.add(toGroupPosition, mData.remove(fromGroupPosition));
    }

    @Override
    public void moveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition) {
        // The stop is removed before being inserted, so within one day the target index counts
        // without it. The stop keeps its id when it changes days.
        mData.get(toGroupPosition).children.add(toChildPosition,
                mData.get(fromGroupPosition).children.remove(fromChildPosition));
    }

    @Override
    public void removeGroupItem(int groupPosition) {
        // Clearing the child makes undo restore this group rather than an older child removal.
        mLastRemovedChild = null;
        mLastRemovedGroup = mData.remove(groupPosition);
        mLastRemovedGroupPos = groupPosition;
    }

    @Override
    public void removeChildItem(int groupPosition, int childPosition) {
        // Clearing the group makes undo restore this stop rather than an older group removal.
        mLastRemovedGroup = null;
        mLastRemovedChild = mData.get(groupPosition).children.remove(childPosition);
        mLastRemovedGroupPos = groupPosition;
        mLastRemovedChildPos = childPosition;
    }

    /**
     * Appends the stop to the end of the day.
     */
    @Override
    public void addChildItem(int groupPosition, String dayId, TripDataBean.TripDetailBean bean) {
        // The stop gets a fresh id, higher than every id handed out so far.
        mData.get(groupPosition).children.add(new StopData(mNextId++, bean));
    }

    @Override
    public long undoLastRemoval() {
        // With nothing to undo, NO_EXPANDABLE_POSITION is returned and the data stays as it was.
        long position = RecyclerViewExpandableItemManager.NO_EXPANDABLE_POSITION;
        if (mLastRemovedGroup != null) {
            // The group goes back at its old index in the current list, even if other items
            // changed since.
            mData.add(mLastRemovedGroupPos, mLastRemovedGroup);
            position = RecyclerViewExpandableItemManager.getPackedPositionForGroup(mLastRemovedGroupPos);
        } else if (mLastRemovedChild != null) {
            mData.get(mLastRemovedGroupPos).children.add(mLastRemovedChildPos, mLastRemovedChild);
            position = RecyclerViewExpandableItemManager.getPackedPositionForChild(mLastRemovedGroupPos, mLastRemovedChildPos);
        }
        // Both are cleared, so a second undo in a row returns NO_EXPANDABLE_POSITION.
        mLastRemovedGroup = null;
        mLastRemovedChild = null;
        return position;
    }

    /**
     * One day: its fixed id, its editable start time, its pinned flag and its stops in order.
     */
    private static class DayData extends GroupData {
        private final long mId;
        private String mStartTime;
        private boolean mPinned;
        /**
         * Stops are kept in display order; moves and removals change this list in place.
         */
        private final ArrayList<StopData> children = new ArrayList<>();

        DayData(long id, String startTime) {
            mId = id;
            mStartTime = startTime;
        }

        @Override
        public boolean isSectionHeader() {
            return false;
        }

        @Override
        public long getGroupId() {
            return mId;
        }

        @Override
        public String getStartTime() {
            return mStartTime;
        }

        @Override
        public void setStartTime(String startTime) {
            mStartTime = startTime;
        }

        @Override
        public boolean isPinned() {
            return mPinned;
        }

        @Override
        public void setPinned(boolean pinned) {
            mPinned = pinned;
        }
    }

    /**
     * One stop: its fixed id, the plan's detail bean it stands for, and its pinned flag.
     */
    private static class StopData extends ChildData {
        private final long mId;
        /**
         * The same bean object the plan holds, so changes to it are seen on both sides.
         */
        private final TripDataBean.TripDetailBean mBean;
        private boolean mPinned;

        StopData(long id, TripDataBean.TripDetailBean bean) {
            mId = id;
            mBean = bean;
        }

        @Override
        public long getChildId() {
            return mId;
        }

        @Override
        public TripDataBean.TripDetailBean getChildTripBean() {
            return mBean;
        }

        @Override
        public boolean isPinned() {
            return mPinned;
        }

        @Override
        public void setPinned(boolean pinned) {
            mPinned = pinned;
        }
    }
}
