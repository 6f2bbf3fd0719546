/*
 * Shows a plan as expandable groups, one per day, whose children are that day's stops; every
 * count, id and bean is read from the data provider passed in. Each bind wires the row's controls
 * to small handler methods that forward to the EventListener, and most of these then redraw the
 * whole list so the listener's changes appear. Every bind closes a stop row's traffic chooser and
 * action menu, and taps open them. A drag moves the stop in the provider first and only then
 * reports the move. mEditable turns dragging, adding, traffic and menu controls on or off.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanNew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvono.wogogo.BaseStructure.Utils.date;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean.TripDataBean;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.wogogoUtils.DraggableSwipeableList.data.AbstractExpandableDataProvider;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

/**
 * Days (groups) and their stops (children) of a plan. Stops can be reordered by long-press drag;
 * every other change is reported to the EventListener.
 */
public class MyTravelPlanNewAdapter
        extends AbstractExpandableItemAdapter<MyTravelPlanNewAdapter.MyGroupViewHolder, MyTravelPlanNewAdapter.MyChildViewHolder>
        implements ExpandableDraggableItemAdapter<MyTravelPlanNewAdapter.MyGroupViewHolder, MyTravelPlanNewAdapter.MyChildViewHolder> {

    /**
     * Callbacks to the owning screen. All positions are 0-based provider indexes, except the day
     * number passed to onBtnAddNewLocationClicked.
     */
    public interface EventListener {
        void onItemViewClicked(View v, boolean pinned);

        /**
         * groupPos is the day number, 1-based.
         */
        void onBtnAddNewLocationClicked(View v, int groupPos);

        void onDepartTimeClicked(View v, int groupPos);

        void onBtnCopyClicked(View v, int groupPos, int childPos);

        void onBtnDeleteClicked(View v, int groupPos, int childPos);

        void onBtnWalkClicked(View v, int groupPos, int childPos);

        void onBtnCarClicked(View v, int groupPos, int childPos);

        void onBtnPublicTransClicked(View v, int groupPos, int childPos);

        void onTripStayTimeClicked(View v, int groupPos, int childPos);

        /**
         * Called after the provider has already moved the stop. The arguments come groups first,
         * then children, which differs from the order in onMoveChildItem.
         */
        void onTripsSeqChanged(int beforeGroupPos, int afterGroupPos, int beforeChildPos, int afterChildPos);
    }

    private Context mContext;
    /**
     * Source of every count, id and bean; the adapter keeps no data of its own, so provider
     * changes appear after the next notify.
     */
    private AbstractExpandableDataProvider mProvider;
    private EventListener mEventListener;
    /**
     * False shows the plan read-only: no drag, no add, traffic or menu buttons.
     */
    protected boolean mEditable = true;

    public MyTravelPlanNewAdapter(Context context, RecyclerViewExpandableItemManager expandableItemManager,
                                  AbstractExpandableDataProvider dataProvider) {
        mContext = context;
        mProvider = dataProvider;
        // Drag and drop needs stable ids.
        setHasStableIds(true);
    }

    /**
     * Must be set before any forwarding handler runs or a stop is moved, since those call
     * mEventListener directly.
     */
    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }

    @Override
    public int getGroupCount() {
        return mProvider.getGroupCount();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return mProvider.getChildCount(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids come from the provider's items rather than from positions, so an id follows its item
        // through a drag.
        return mProvider.getGroupItem(groupPosition).getGroupId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return mProvider.getChildItem(groupPosition, childPosition).getChildId();
    }

    @Override
    public MyGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new MyGroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_travel_plan_group, parent, false));
    }

    @Override
    public MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new MyChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_travel_plan_child, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(MyGroupViewHolder holder, int groupPosition, int viewType) {
        // Day labels are 1-based, so group 0 shows day 1. The start time is a numeric string:
        // Long.valueOf throws NumberFormatException on anything else, and the multiplication is
        // done in long, e.g. 90 s becomes 90000 ms.
        holder.tvDay.setText(String.format(mContext.getString(R.string.planning_my_travel_day), groupPosition + 1));
        // Day start times are Unix seconds.
        holder.tvDepartTime.setText(String.format(mContext.getString(R.string.planning_my_travel_depart),
                date.timeToString(Long.valueOf(mProvider.getGroupItem(groupPosition).getStartTime()) * 1000, "HH:mm")));
        // Both group listeners are replaced on every bind and capture this bind's groupPosition.
        // The depart handler reports that index unchanged, while the add handler reports it plus
        // 1.
        holder.tvDepartTime.setOnClickListener(GroupClick0Listener.lambdaFactory$(this, holder, groupPosition));
        holder.tvAdd.setOnClickListener(GroupClick1Listener.lambdaFactory$(this, holder, groupPosition));
        // Read-only plans hide only the add button; the depart time stays tappable in either mode.
        holder.tvAdd.setVisibility(mEditable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBindChildViewHolder(MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        // Each stop row is filled from its child item's TripDetailBean, with getTripDayHr going
        // into the stay label.
        TripDataBean.TripDetailBean bean = mProvider.getChildItem(groupPosition, childPosition).getChildTripBean();
        holder.tvTripName.setText(bean.getLandName());
        holder.tvTripAddress.setText(bean.getLandAddr());
        holder.tvStay.setText(String.format(mContext.getString(R.string.planning_my_travel_stay), bean.getTripDayHr()));
        // A stop's traffic mode and time are for the way to the next stop, so the last stop has none.
        holder.tvTraffic.setVisibility(childPosition < getChildCount(groupPosition) - 1 ? View.VISIBLE : View.GONE);
        // The traffic label text is filled even when the label is hidden, combining the mode word
        // with getTrafficTime.
        holder.tvTraffic.setText(String.format(mContext.getString(R.string.planning_my_travel_traffic_time),
                mContext.getString(getTrafficWording(bean.getTraffic())), bean.getTrafficTime()));
        // Both panels start closed on every bind, so a recycled row never shows another stop's
        // open panel, and any full redraw closes panels that were left open.
        holder.llTraffic.setVisibility(View.GONE);
        holder.llMenu.setVisibility(View.GONE);
        holder.tvMore.setVisibility(mEditable ? View.VISIBLE : View.GONE);

        // In read-only mode a null listener leaves the traffic label inert, so the traffic chooser
        // cannot be opened.
        holder.tvTraffic.setOnClickListener(mEditable ? ChildClick2Listener.lambdaFactory$(this, holder) : null);
        holder.tvMore.setOnClickListener(ChildClick3Listener.lambdaFactory$(this, holder));
        holder.tvClose.setOnClickListener(ChildClick4Listener.lambdaFactory$(this, holder));
        // These handlers capture groupPosition and childPosition as of this bind, so after a move
        // the rows must be rebound before the positions are correct again.
        holder.tvWalk.setOnClickListener(ChildClick5Listener.lambdaFactory$(this, holder, groupPosition, childPosition));
        holder.tvCar.setOnClickListener(ChildClick6Listener.lambdaFactory$(this, holder, groupPosition, childPosition));
        holder.tvPublic.setOnClickListener(ChildClick7Listener.lambdaFactory$(this, holder, groupPosition, childPosition));
        holder.tvCopy.setOnClickListener(ChildClick8Listener.lambdaFactory$(this, holder, groupPosition, childPosition));
        holder.tvDelete.setOnClickListener(ChildClick9Listener.lambdaFactory$(this, holder, groupPosition, childPosition));
        holder.tvStay.setOnClickListener(ChildClick10Listener.lambdaFactory$(this, holder, groupPosition, childPosition));
        holder.itemView.setOnClickListener(ChildClick11Listener.lambdaFactory$(this, holder, groupPosition, childPosition));
    }

    /**
     * Maps a traffic code to its label: "2" is car, "3" is public transport, and any other value,
     * including null, is walk.
     */
    private int getTrafficWording(String traffic) {
        if ("2".equals(traffic)) {
            return R.string.planning_my_travel_car;
        } else if ("3".equals(traffic)) {
            return R.string.planning_my_travel_public;
        }
        return R.string.planning_my_travel_walk;
    }

    /**
     * Reports the 0-based day index.
     */
    void onBindGroupClick0(MyGroupViewHolder holder, int groupPosition, View view) {
        mEventListener.onDepartTimeClicked(view, groupPosition);
    }

    /**
     * Adds 1 so the listener receives the day number; e.g. the first group reports 1.
     */
    void onBindGroupClick1(MyGroupViewHolder holder, int groupPosition, View view) {
        mEventListener.onBtnAddNewLocationClicked(view, groupPosition + 1);
    }

    /**
     * Opens or closes the traffic chooser of the tapped row only; no data changes.
     */
    void onBindChildClick2(MyChildViewHolder holder, View view) {
        holder.llTraffic.setVisibility(holder.llTraffic.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * tvMore opens the menu and tvClose hides it again. Neither changes data, and the next bind
     * closes the menu anyway.
     */
    void onBindChildClick3(MyChildViewHolder holder, View view) {
        holder.llMenu.setVisibility(View.VISIBLE);
    }

    void onBindChildClick4(MyChildViewHolder holder, View view) {
        holder.llMenu.setVisibility(View.GONE);
    }

    /**
     * The full redraw after the callback shows whatever the listener changed in the data and,
     * through the bind, closes this row's panels. The car, public, copy and delete handlers below
     * follow the same pattern.
     */
    void onBindChildClick5(MyChildViewHolder holder, int groupPosition, int childPosition, View view) {
        mEventListener.onBtnWalkClicked(view, groupPosition, childPosition);
        notifyDataSetChanged();
    }

    void onBindChildClick6(MyChildViewHolder holder, int groupPosition, int childPosition, View view) {
        mEventListener.onBtnCarClicked(view, groupPosition, childPosition);
        notifyDataSetChanged();
    }

    void onBindChildClick7(MyChildViewHolder holder, int groupPosition, int childPosition, View view) {
        mEventListener.onBtnPublicTransClicked(view, groupPosition, childPosition);
        notifyDataSetChanged();
    }

    void onBindChildClick8(MyChildViewHolder holder, int groupPosition, int childPosition, View view) {
        mEventListener.onBtnCopyClicked(view, groupPosition, childPosition);
        notifyDataSetChanged();
    }

    void onBindChildClick9(MyChildViewHolder holder, int groupPosition, int childPosition, View view) {
        mEventListener.onBtnDeleteClicked(view, groupPosition, childPosition);
        notifyDataSetChanged();
    }

    /**
     * No redraw follows this callback, so a stay-time change shows only once something else
     * refreshes the list.
     */
    void onBindChildClick10(MyChildViewHolder holder, int groupPosition, int childPosition, View view) {
        mEventListener.onTripStayTimeClicked(view, groupPosition, childPosition);
    }

    /**
     * Passes the whole row view and the item's pinned flag, which is read from the provider at tap
     * time.
     */
    void onBindChildClick11(MyChildViewHolder holder, int groupPosition, int childPosition, View view) {
        mEventListener.onItemViewClicked(holder.itemView, mProvider.getChildItem(groupPosition, childPosition).isPinned());
    }

    /**
     * Returning false stops groups from expanding or collapsing when tapped.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MyGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return false;
    }

    /**
     * Days can never be dragged; only stops move, and only while mEditable is true.
     */
    @Override
    public boolean onCheckGroupCanStartDrag(MyGroupViewHolder holder, int groupPosition, int x, int y) {
        return false;
    }

    @Override
    public boolean onCheckChildCanStartDrag(MyChildViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        return mEditable;
    }

    @Override
    public ItemDraggableRange onGetGroupItemDraggableRange(MyGroupViewHolder holder, int groupPosition) {
        return null;
    }

    /**
     * A null range sets no limit. Together with onCheckChildCanDrop returning true, this lets a
     * stop be dropped anywhere, including into another day.
     */
    @Override
    public ItemDraggableRange onGetChildItemDraggableRange(MyChildViewHolder holder, int groupPosition, int childPosition) {
        return null;
    }

    /**
     * Reached only after a group drag starts, which onCheckGroupCanStartDrag never allows.
     */
    @Override
    public void onMoveGroupItem(int fromGroupPosition, int toGroupPosition) {
        mProvider.moveGroupItem(fromGroupPosition, toGroupPosition);
    }

    @Override
    public void onMoveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition) {
        // The provider is updated before the listener is told, so the listener already sees the
        // new order. E.g. moving stop 2 of day index 0 to slot 0 of day index 1 calls
        // moveChildItem(0, 2, 1, 0) and then onTripsSeqChanged(0, 1, 2, 0).
        mProvider.moveChildItem(fromGroupPosition, fromChildPosition, toGroupPosition, toChildPosition);
        mEventListener.onTripsSeqChanged(fromGroupPosition, toGroupPosition, fromChildPosition, toChildPosition);
    }

    @Override
    public boolean onCheckGroupCanDrop(int draggingGroupPosition, int dropGroupPosition) {
        return false;
    }

    @Override
    public boolean onCheckChildCanDrop(int draggingGroupPosition, int draggingChildPosition, int dropGroupPosition, int dropChildPosition) {
        return true;
    }

    @Override
    public void onGroupDragStarted(int groupPosition) {
    }

    @Override
    public void onChildDragStarted(int groupPosition, int childPosition) {
    }

    @Override
    public void onGroupDragFinished(int fromGroupPosition, int toGroupPosition, boolean result) {
    }

    /**
     * Rebinds every row, so the click listeners capture the stops' new positions.
     */
    @Override
    public void onChildDragFinished(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition, boolean result) {
        notifyDataSetChanged();
    }

    /**
     * Holds the expand state flags that the expandable item manager sets and reads on each holder.
     */
    static abstract class MyBaseViewHolder extends AbstractDraggableItemViewHolder implements ExpandableItemViewHolder {
        private int mExpandStateFlags;

        MyBaseViewHolder(View view) {
            super(view);
        }

        @Override
        public int getExpandStateFlags() {
            return mExpandStateFlags;
        }

        @Override
        public void setExpandStateFlags(int flags) {
            mExpandStateFlags = flags;
        }
    }

    /**
     * Views of a day row, looked up once for each inflated row.
     */
    public static class MyGroupViewHolder extends MyBaseViewHolder {
        TextView tvDay;
        TextView tvDepartTime;
        TextView tvAdd;

        MyGroupViewHolder(View view) {
            super(view);
            tvDay = (TextView) view.findViewById(R.id.tv_day);
            tvDepartTime = (TextView) view.findViewById(R.id.tv_depart_time);
            tvAdd = (TextView) view.findViewById(R.id.tv_add);
        }
    }

    /**
     * Views of a stop row, including two panels that every bind hides: llMenu, which tvMore opens,
     * and llTraffic, which tvTraffic toggles.
     */
    public static class MyChildViewHolder extends MyBaseViewHolder {
        TextView tvTripName;
        TextView tvTripAddress;
        TextView tvMore;
        View llMenu;
        TextView tvCopy;
        TextView tvDelete;
        TextView tvClose;
        TextView tvStay;
        TextView tvTraffic;
        View llTraffic;
        TextView tvWalk;
        TextView tvCar;
        TextView tvPublic;

        MyChildViewHolder(View view) {
            super(view);
            tvTripName = (TextView) view.findViewById(R.id.tv_trip_name);
            tvTripAddress = (TextView) view.findViewById(R.id.tv_trip_address);
            tvMore = (TextView) view.findViewById(R.id.tv_more);
            llMenu = view.findViewById(R.id.ll_menu);
            tvCopy = (TextView) view.findViewById(R.id.tv_copy);
            tvDelete = (TextView) view.findViewById(R.id.tv_delete);
            tvClose = (TextView) view.findViewById(R.id.tv_close);
            tvStay = (TextView) view.findViewById(R.id.tv_stay);
            tvTraffic = (TextView) view.findViewById(R.id.tv_traffic);
            llTraffic = view.findViewById(R.id.ll_traffic);
            tvWalk = (TextView) view.findViewById(R.id.tv_walk);
            tvCar = (TextView) view.findViewById(R.id.tv_car);
            tvPublic = (TextView) view.findViewById(R.id.tv_public);
        }
    }
}
