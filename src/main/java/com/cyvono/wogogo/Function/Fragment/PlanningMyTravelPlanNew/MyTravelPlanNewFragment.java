/*
 * Lets the user edit one travel plan as an expandable list, where each group is a day and each
 * child is a stop. The header comes from the plan held by the TravelPlanningModel singleton, and
 * the list data comes from a separate data-provider fragment found by tag. Edits to stops (add,
 * copy, delete, reorder, traffic mode, day start time, stay hours) change the provider's beans in
 * place. Most edits end with callApiGetTrafficTime, which asks GmapApi for the travel time of each
 * consecutive pair of stops and writes each answer back into the list. Adding a stop happens in
 * two steps: tempGroupPos is set and another page opens, then the chosen place returns later as a
 * sticky RxBus event handled in tripDetailBack. Leaving by the back handler, the map button or the
 * copy action first uploads every stop through updateAllTripData, whose page key decides what runs
 * after the server confirms.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanNew;

import android.app.TimePickerDialog;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.BaseStructure.Utils.date;
import com.cyvono.wogogo.CustomView.HourMinPicker;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.PlanningCollectTrip.CollectTripFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMapMode.MyTravelPlanMapModeFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningTripDetail.TripDetailFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningTripList.TripListFragment;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean.TripDataBean;
import com.cyvono.wogogo.MyApplication;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.Model.TravelDetailModel;
import com.cyvono.wogogo.Model.TravelPlanningModel;
import com.cyvono.wogogo.wogogoUtils.DraggableSwipeableList.data.AbstractExpandableDataProvider;
import com.cyvono.wogogo.wogogoUtils.GoogleMap.GmapApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import rx.Subscriber;
import rx.Subscription;

public class MyTravelPlanNewFragment extends BaseFragment<MyTravelPlanNewPresenter> implements MyTravelPlanNewContract.View,
        RecyclerViewExpandableItemManager.OnGroupCollapseListener,
        RecyclerViewExpandableItemManager.OnGroupExpandListener, View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    private Bundle savedInstanceState;
    private String TAG = getClass().getSimpleName();
    /**
     * Page keys passed to updateAllTripData. They decide what its success callback does: go back,
     * reload and open the map page, or copy the plan.
     */
    private final int KEY_BACK_PAGE = 1;
    private final int KEY_NEXT_PAGE = 2;
    private final int KEY_COPY_PAGE = 3;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.Adapter mWrappedAdapter;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    /**
     * Target day for the next added stop, stored before another page opens. tripDetailBack reads
     * it when the place comes back and adds the stop to group tempGroupPos - 1.
     */
    private int tempGroupPos = -1;

    @BindView(R.id.iv_plan_pic)
    ImageView ivPlanPic;
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.tv_plan_days)
    TextView tvPlanDays;
    @BindView(R.id.tv_copy_plan)
    TextView tvCopyPlan;
    @BindView(R.id.ll_copy_plan)
    LinearLayout llCopyPlan;
    @BindView(R.id.lv_plan_list)
    RecyclerView lvPlanList;
    @BindView(R.id.plan_days)
    TextView planDays;
    @BindView(R.id.divider)
    ImageView divider;
    @BindView(R.id.tv_add_collect_plan)
    TextView tvAddCollectPlan;
    /**
     * Start time of each day in Unix seconds, indexed by group position. It is filled once in
     * setDayStartTimeInUnixList and then changed by the depart-time picker.
     */
    private ArrayList<String> startTimeOringinList;
    private String mParam1;
    private String mParam2;
    private String mId;
    Unbinder unbinder;
    int countG = 0;
    int countC = 0;
    /**
     * Set to true only after the back-page upload succeeds. Until then canGoBack() starts an
     * upload and refuses to leave.
     */
    boolean canGoBack = false;

    public MyTravelPlanNewFragment() {
    }

    /**
     * Both strings go into the arguments bundle and are read back in onCreate.
     */
    public static MyTravelPlanNewFragment newInstance(String param1, String param2) {
        MyTravelPlanNewFragment fragment = new MyTravelPlanNewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Requires TravelPlanningModel to already hold a loaded plan bean. Its id is used for
        // every upload, reload and copy request made from this page.
        mId = TravelPlanningModel.getInstance().getUsrTravelByIDBean().getMid();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mRecyclerViewExpandableItemManager != null) {
            // Keeps the expanded or collapsed state of the groups across recreation. initView
            // reads it back from the same key.
            outState.putParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER, mRecyclerViewExpandableItemManager.getSavedState());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_travel_plan_new, container, false);
        unbinder = ButterKnife.bind(this,view);
        initView(savedInstanceState);
        // The add-from-collection text is hidden on every view creation.
        tvAddCollectPlan.setVisibility(View.GONE);
        return view;
    }

    /**
     * Builds the header, the start-time list, the event subscription and the expandable, draggable
     * list, in that order. Every step reads getDataProvider(), so the provider fragment must exist
     * before this runs.
     */
    private void initView(Bundle savedInstanceState) {
        setTopDataToView();

        // Must run before the adapter's depart-time handler, which writes into this list by group
        // index.
        setDayStartTimeInUnixList();


        // Subscribes to the sticky event that carries a place chosen on another page back into
        // this list.
        tripDetailBack();


        mLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        // When the fragment is recreated, the item manager restores the group states saved in
        // onSaveInstanceState. On a first start it receives null and starts fresh.
        Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
        mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);
        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        // Dragging starts only on a long press, not on a plain move. This keeps normal scrolling
        // and button taps from starting a drag.
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
        mRecyclerViewDragDropManager.setInitiateOnMove(false);

        mRecyclerViewDragDropManager
                .setDraggingItemShadowDrawable(
                        (NinePatchDrawable) ContextCompat.getDrawable(getContext(), R.drawable.material_shadow_z3));

        MyTravelPlanNewAdapter myItemAdapter = new MyTravelPlanNewAdapter(
                getContext(),
                mRecyclerViewExpandableItemManager,
                getDataProvider());

        myItemAdapter.setEventListener(new MyTravelPlanNewAdapter.EventListener() {
            @Override
            public void onItemViewClicked(View v, boolean pinned) {
                MyTravelPlanNewFragment.this.onItemViewClick(v, pinned);
            }
            @Override
            public void onBtnAddNewLocationClicked(View v, int groupPos) {
                // Stores the group reported by the adapter before the picker opens. The chosen
                // place returns asynchronously through tripDetailBack.
                tempGroupPos = groupPos;
                addNewLocation();
            }

            @Override
            public void onDepartTimeClicked(View v, int groupPos) {
                Calendar c = Calendar.getInstance();
                final int hour = c.get(Calendar.HOUR_OF_DAY);
                final int minute = c.get(Calendar.MINUTE);

                String beforeStartTime = getDataProvider().getGroupItem(groupPos).getStartTime();
                // The stored start time is in seconds, so it is multiplied by 1000 to get the
                // milliseconds that timeToString receives. For example, "1500000000" becomes
                // 1500000000000. Only the year, month and day of that value are kept; the picked
                // hour and minute replace the time of day.
                String[] bYear = {date.timeToString(Long.valueOf(beforeStartTime) * 1000, "yyyy")};
                String bMonth = date.timeToString(Long.valueOf(beforeStartTime) * 1000, "MM");
                String  bDay = date.timeToString(Long.valueOf(beforeStartTime) * 1000, "dd");


                // A one-element array lets the anonymous listener below assign the result.
                String[] afterStartTime = new String[1];
                TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int min) {
                        // Builds a date string from the day's original date and the picked time,
                        // with no zero padding: hour 9 and minute 5 give "... 9:5". That string is
                        // then parsed with the "yyyy/MM/dd HH:mm" pattern.
                        String aa = bYear[0] + "/" + bMonth + "/" + bDay + " " + hour + ":" + min;
                        TLog.e(TAG,"JJJ ____aaa aa____ = " + aa);
                        // Day start times are kept as Unix seconds
                        afterStartTime[0] = String.valueOf(date.stringToTime(aa, "yyyy/MM/dd HH:mm"));
                        afterStartTime[0] = String.valueOf(Long.valueOf(afterStartTime[0])/1000);
                        // The new time is written in three places: the start-time list, the group
                        // item and the first stop's trip start time. Later stops of the day are
                        // not changed here.
                        startTimeOringinList.set(groupPos,afterStartTime[0]);
                        getDataProvider().getGroupItem(groupPos).setStartTime(startTimeOringinList.get(groupPos));

                        TLog.e(TAG,"JJJ _____aaa afterStartTime[0]___ = " + afterStartTime[0] + "   Group : " + groupPos + "  timeList : " +startTimeOringinList.get(groupPos));
                        // A day with no stops has no first stop to update, so only the group keeps
                        // the new time.
                        if(getDataProvider().getChildCount(groupPos) > 0) {
                            getDataProvider().getChildItem(groupPos, 0).getChildTripBean().setTripStartTime(startTimeOringinList.get(groupPos));
                        }
                        mAdapter.notifyDataSetChanged();
                        mWrappedAdapter.notifyDataSetChanged();
                    }
                }, hour, minute, false);

                // show() returns at once, so the traffic request on the next line runs before the
                // user picks a time.
                timePickerDialog.show();
                callApiGetTrafficTime();
            }

            @Override
            public void onBtnCopyClicked(View v, int groupPos, int childPos) {
                // The copy keeps the place, address, coordinates, traffic mode and stay hours of
                // the source stop. It resets sn, trafficTime and tripStartTime to "0" and sets the
                // finish time to "12:00".
                TripDataBean.TripDetailBean newBean = new TripDataBean.TripDetailBean();
                final TripDataBean.TripDetailBean bean = getDataProvider().getChildItem(groupPos, childPos).getChildTripBean();
                newBean.setSn("0");
                newBean.setTripFinishTime("12:00");
                newBean.setGoogleID(bean.getGoogleID());
                newBean.setLandName(bean.getLandName());
                newBean.setLandAddr(bean.getLandAddr());
                newBean.setTraffic(bean.getTraffic());
                newBean.setTrafficTime("0");
                newBean.setTripDayHr(bean.getTripDayHr());
                newBean.setTripStartTime("0");
                newBean.setLandX(bean.getLandX());
                newBean.setLandY(bean.getLandY());

                // The copy is handed to the provider with the same day and that day's start time.
                // Travel times are then requested again because the pairs of stops have changed.
                addNewLocationToProvider(groupPos,getDataProvider().getGroupItem(groupPos).getStartTime(),newBean);
                callApiGetTrafficTime();
            }

            @Override
            public void onBtnDeleteClicked(View v, int groupPos, int childPos) {
                showProgressDialog();
                // The positions are captured at click time and used unchanged when the server
                // reply arrives.
                String sn = getDataProvider().getChildItem(groupPos, childPos).getChildTripBean().getSn();
                TLog.e(TAG,"JJJ ____sn____ = " + sn);
                // The stop is removed locally only after the server confirms the delete. On error
                // only the dialog closes and the stop stays.
                TravelPlanningModel.getInstance().callApiDelUsrTravelByID(sn, new Subscriber<HttpResult_obj>() {
                    @Override
                    public void onCompleted() {
                        getDataProvider().removeChildItem(groupPos,childPos);
                        callApiGetTrafficTime();
                        mAdapter.notifyDataSetChanged();
                        mWrappedAdapter.notifyDataSetChanged();
                        closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onNext(HttpResult_obj httpResult_obj) {
                    }
                });
            }

            @Override
            public void onBtnWalkClicked(View v, int groupPos, int childPos) {
                // The walk, car and public-transport handlers store "1", "2" and "3" as the
                // traffic mode of the stop. Each then recomputes travel times, since the mode is
                // sent with each pair.
                getDataProvider().getChildItem(groupPos, childPos).getChildTripBean().setTraffic("1");
                callApiGetTrafficTime();
            }

            @Override
            public void onBtnCarClicked(View v, int groupPos, int childPos) {
                getDataProvider().getChildItem(groupPos, childPos).getChildTripBean().setTraffic("2");
                callApiGetTrafficTime();
            }

            @Override
            public void onBtnPublicTransClicked(View v, int groupPos, int childPos) {
                getDataProvider().getChildItem(groupPos, childPos).getChildTripBean().setTraffic("3");
                callApiGetTrafficTime();
            }

            @Override
            public void onTripStayTimeClicked(View v, int groupPos, int childPos) {
                // The picker receives the positions and returns them in onConfirmClick, so the
                // listener does not need to capture them.
                HourMinPicker dialog = HourMinPicker.newInstance(groupPos, childPos);
                dialog.show(getFragmentManager(), TAG);
                dialog.setPickerListener(new HourMinPicker.PickerListener() {
                    @Override
                    public void onConfirmClick(int groupPosition, int childPosition, double hour) {
                        TLog.e("jjj", getClass().getSimpleName() + " groupPosition : " + groupPosition);
                        TLog.e("jjj", getClass().getSimpleName() + " childPosition : " + childPosition);
                        TLog.e("jjj", getClass().getSimpleName() + " hour : " + hour);
                        // The hour value is stored as its double text, so 1.5 becomes "1.5" and 2
                        // becomes "2.0". Travel times are not recomputed here.
                        getDataProvider().getChildItem(groupPosition, childPosition).getChildTripBean().setTripDayHr("" + hour);
                        mAdapter.notifyDataSetChanged();
                        mWrappedAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onTripsSeqChanged(int beforeGroupPos,int afterGroupPos,int beforeChildPos,int afterChildPos) {
                // After a reorder, every consecutive pair may differ, so all travel times are
                // requested again.
                callApiGetTrafficTime();
            }

        });

        mAdapter = myItemAdapter;

        // The adapter is wrapped from the inside out: expandable wrapper, then drag-drop wrapper,
        // then the header and footer wrapper. Edits call notifyDataSetChanged on both the inner
        // adapter (mAdapter) and the outermost wrapper (mWrappedAdapter).
        mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(myItemAdapter);
        mWrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(mWrappedAdapter);

        final GeneralItemAnimator animator = new SwipeDismissItemAnimator();

        // The footer adds a stop to the last day. tempGroupPos is set to the group count, and
        // tripDetailBack subtracts one, so 3 days give group index 2.
        mWrappedAdapter = new DemoHeaderFooterAdapter(mWrappedAdapter, new OnListItemClickMessageListener() {
            @Override
            public void onItemClicked(View v, int groupPos) {
                tempGroupPos = getDataProvider().getGroupCount();
                addNewLocation();
            }
        });

        // Turning off change animations stops rows from cross-fading on each of the frequent
        // notifyDataSetChanged calls.
        animator.setSupportsChangeAnimations(false);

        lvPlanList.setLayoutManager(mLayoutManager);
        lvPlanList.setAdapter(mWrappedAdapter);
        lvPlanList.setItemAnimator(animator);
        lvPlanList.setHasFixedSize(false);


        mRecyclerViewDragDropManager.attachRecyclerView(lvPlanList);
        mRecyclerViewExpandableItemManager.attachRecyclerView(lvPlanList);
        // All days start expanded so every stop is visible. This runs after attaching, with the
        // group count known to the manager.
        for (int i = 0; i < mRecyclerViewExpandableItemManager.getGroupCount(); i++) {
            mRecyclerViewExpandableItemManager.expandGroup(i);
        }

        callApiGetTrafficTime();
    }

    /**
     * Copies each group's start time in group order. The list is rebuilt only when the view is
     * created.
     */
    private void setDayStartTimeInUnixList(){
        startTimeOringinList = new ArrayList<>();
        for (int i = 0; i < getDataProvider().getGroupCount(); i++) {
            startTimeOringinList.add(getDataProvider().getGroupItem(i).getStartTime());
        }
    }

    /**
     * Offers a choice read from a string array resource. Item 0 opens the trip list (with
     * is_home_page false), item 1 opens the collected trips, and any other item does nothing. In
     * each case the chosen place comes back later through tripDetailBack.
     */
    private void addNewLocation() {
        ArrayList<String> list = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.planning_my_travel_plan_add_location)));
        showListDialog("", 0, list, null, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TLog.e(TAG, "JJJ ____position____ = " + position);
                switch (position) {
                    case 0:
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_home_page", false);
                        replaceFragment(TripListFragment.newInstance(bundle));
                        break;
                    case 1:
                        replaceFragment(CollectTripFragment.newInstance());
                        break;
                    default:
                        break;
                }
            }
        });

    }

    private void setTopDataToView() {
        if (TravelPlanningModel.getInstance() != null) {
            // The image URL is the picture domain from MyInfo followed by the plan's image path.
            Glide.with(MyApplication.getAppContext())
                    .load(MyInfo.getInstance().getPicDomainName() + TravelPlanningModel.getInstance().getUsrTravelByIDBean().getTripImg())
                    .centerCrop().fitCenter()
                    .crossFade().into(ivPlanPic);
            tvPlanName.setText(TravelPlanningModel.getInstance().getUsrTravelByIDBean().getTripName());
            tvPlanDays.setText(TravelPlanningModel.getInstance().getUsrTravelByIDBean().getTripDay());
        }
    }


    /**
     * Flattens every stop into TravelDetailModel objects and sends them in one update request for
     * the plan. The day number is the group index plus one, so the stops of group 0 are sent as
     * day "1". What runs next depends on pageKey, and only after the server completes.
     */
    private void updateAllTripData(int pageKey) {
        showProgressDialog();
        TLog.e(TAG, " JJJ ____updateAllTripData____");
        ArrayList<TravelDetailModel> tripList = new ArrayList<>();
        int groupCount = getDataProvider().getGroupCount();
        TLog.e(TAG, "JJJ ____updateAllTripData gcount____ = " + groupCount);
        for (int i = 0; i < groupCount; i++) {
            TLog.e(TAG, "JJJ ____updateAllTripData ccount____ = " + getDataProvider().getChildCount(i));
            for (int j = 0; j < getDataProvider().getChildCount(i); j++) {
                final TripDataBean.TripDetailBean bean = getDataProvider().getChildItem(i, j).getChildTripBean();
                TravelDetailModel model = new TravelDetailModel();
                model.setSn(bean.getSn());
                model.setDay(String.valueOf(i + 1));
                model.setGoogleID(bean.getGoogleID());
                model.setTripStartTime(bean.getTripStartTime());
                TLog.e(TAG, "JJJ ____ sss getTripStartTime____ = " + bean.getTripStartTime());
                TLog.e(TAG, "JJJ ____ sss sn____ = " + bean.getSn());
                model.setTripDayHr(bean.getTripDayHr());
                model.setTraffic(bean.getTraffic());
                model.setTrafficTime(bean.getTrafficTime());
                model.setLandName(bean.getLandName());
                model.setLandX(bean.getLandX());
                model.setLandY(bean.getLandY());
                model.setLandAddr(bean.getLandAddr());
                tripList.add(model);
            }
        }
        Subscriber<HttpResult_obj> subscriber = new rx.Subscriber<HttpResult_obj>() {
            @Override
            public void onCompleted() {
                // On the back key the flag is set first. onBackPressed then consults canGoBack(),
                // which now returns true instead of starting another upload.
                if(pageKey == KEY_BACK_PAGE) {
                    canGoBack =true;
                    getActivity().onBackPressed();
                }else if(pageKey == KEY_COPY_PAGE) {
                    // The copy request runs only after the current edits are saved, so the copy
                    // reflects them.
                    mPresenter.callApiCpyTravelByID(mId,"1");
                }else{
                    // Any other key, in practice the map button, reloads the plan and then opens
                    // the map page.
                    callApiGetUsrTravelByID(mId, true);
                }
                closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                // On error no navigation happens, so the user stays on this page with the edits
                // kept locally.
                closeProgressDialog();
            }

            @Override
            public void onNext(HttpResult_obj getTravelBeen) {
                TLog.d("ooxx", this.getClass().getSimpleName() + " getRtnCode : " + (getTravelBeen).getRtnCode());

            }
        };

        TravelPlanningModel.getInstance().callApisetUpdUsrTravelByID(mId, tripList, subscriber);

    }


    @Override
    protected Class<MyTravelPlanNewPresenter> getPresenterClass() {
        return MyTravelPlanNewPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowTitleBar(true);
        activity.setTitleBarIconShown(true, false, false, true);
        activity.setTitleBarIconResource(R.drawable.ic_previous, 0, 0, R.drawable.icon_mapmode);
        activity.setTitleBarBackgroundColor(R.color.aa_titlebar_a_white_CCFFFFFF);
        activity.setContainerPadding56();
        activity.getTvTitle().setText(getString(R.string.planning_my_travel_plan_list_title));
        // The left icon goes through the activity's back handling. canGoBack() then decides
        // whether the upload must happen first.
        activity.getBtnLeft10().setOnClickListener(v -> getActivity().onBackPressed());
        // The right icon shows the map-mode image. It saves all stops and, on success, reloads the
        // plan and opens the map page.
        activity.getBtnRight01().setOnClickListener(v -> {
            updateAllTripData(KEY_NEXT_PAGE);

        });
    }

    @Override
    protected void initFooterBar() {
        ((BaseActivity) getActivity()).isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        tvCopyPlan.setOnClickListener(this);
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {

    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
    }

    private void onItemViewClick(View v, boolean pinned) {
        // Turns the clicked view into a flat adapter position. NO_POSITION means the view is no
        // longer bound, so the click is ignored.
        int flatPosition = lvPlanList.getChildAdapterPosition(v);

        if (flatPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // The flat position is converted to a packed group/child position. A child value of
        // NO_POSITION marks a group header row.
        long expandablePosition = mRecyclerViewExpandableItemManager.getExpandablePosition(flatPosition);
        int groupPosition = RecyclerViewExpandableItemManager.getPackedPositionGroup(expandablePosition);
        int childPosition = RecyclerViewExpandableItemManager.getPackedPositionChild(expandablePosition);

        if (childPosition == RecyclerView.NO_POSITION) {
            onGroupItemClicked(groupPosition);
        } else {
            onChildItemClicked(groupPosition, childPosition);
        }
    }

    private boolean supportsViewElevation() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }





    public AbstractExpandableDataProvider getDataProvider() {
        // Precondition: a fragment of type ExampleExpandableDataProviderFragment must be added
        // under this tag in the activity. Otherwise the cast or the following call fails.
        Fragment f = getActivity().getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_DATA_PROVIDER");
        return ((ExampleExpandableDataProviderFragment) f).getDataProvider();
    }

    /**
     * The provider data may have changed, so the whole adapter is refreshed. The list then scrolls
     * to the flat position of the restored row.
     */
    public void notifyGroupItemRestored(int groupPosition) {
        mAdapter.notifyDataSetChanged();
        final long expandablePosition = RecyclerViewExpandableItemManager.getPackedPositionForGroup(groupPosition);
        int flatPosition = mRecyclerViewExpandableItemManager.getFlatPosition(expandablePosition);
        lvPlanList.scrollToPosition(flatPosition);
    }

    public void notifyChildItemRestored(int groupPosition, int childPosition) {
        mAdapter.notifyDataSetChanged();
        final long expandablePosition = RecyclerViewExpandableItemManager.getPackedPositionForChild(groupPosition, childPosition);
        int flatPosition = mRecyclerViewExpandableItemManager.getFlatPosition(expandablePosition);
        lvPlanList.scrollToPosition(flatPosition);
    }

    /**
     * Converts the group position to its flat row, so only that row is redrawn.
     */
    public void notifyGroupItemChanged(int groupPosition) {
        final long expandablePosition = RecyclerViewExpandableItemManager.getPackedPositionForGroup(groupPosition);
        int flatPosition = mRecyclerViewExpandableItemManager.getFlatPosition(expandablePosition);
        mAdapter.notifyItemChanged(flatPosition);
    }

    public void notifyChildItemChanged(int groupPosition, int childPosition) {
        final long expandablePosition = RecyclerViewExpandableItemManager.getPackedPositionForChild(groupPosition, childPosition);
        int flatPosition = mRecyclerViewExpandableItemManager.getFlatPosition(expandablePosition);
        mAdapter.notifyItemChanged(flatPosition);
    }

    public void onGroupItemClicked(int groupPosition) {
        final AbstractExpandableDataProvider.GroupData data = getDataProvider().getGroupItem(groupPosition);

        if (data.isPinned()) {
            data.setPinned(false);
            notifyGroupItemChanged(groupPosition);
        }
    }

    /**
     * A pinned stop is unpinned first. The click still goes on to open the detail page for the
     * stop's place id with is_from_home set to true.
     */
    public void onChildItemClicked(int groupPosition, int childPosition) {
        final AbstractExpandableDataProvider.ChildData data = getDataProvider().getChildItem(groupPosition, childPosition);
        if (data.isPinned()) {
            data.setPinned(false);
            notifyChildItemChanged(groupPosition, childPosition);
        }
        Bundle bundle = new Bundle();
        bundle.putString("google_place_id",data.getChildTripBean().getGoogleID());
        bundle.putBoolean("is_from_home",true);
        replaceFragment(TripDetailFragment.newInstance(bundle));
    }

    private void showMapModePage() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.replaceFragment(MyTravelPlanMapModeFragment.newInstance(1002, ""));
    }

    /**
     * Collects the stops day by day, and within each day in list order.
     */
    private ArrayList<TripDataBean.TripDetailBean> getAllDataFromProvider(){
        ArrayList<TripDataBean.TripDetailBean> list = new ArrayList<>();
        int groupCount = getDataProvider().getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            for (int j = 0; j < getDataProvider().getChildCount(i); j++) {
                TripDataBean.TripDetailBean  model = getDataProvider().getChildItem(i,j).getChildTripBean();
                list.add(model);
            }
        }
        return list;
    }

    private void addNewLocationToProvider(int groupPosition,String startTime, TripDataBean.TripDetailBean model){
        TLog.e(TAG,"JJJ ____addNewLocationToProvider Sn____ = " + model.getSn());
        getDataProvider().addChildItem(groupPosition,startTime,model);
    }

    // Requests the travel time between each pair of consecutive stops within a day
    private void callApiGetTrafficTime() {
        TLog.e(TAG, " JJJ ____callApiGetTrafficTime____");
        // Reused for each pair: it is cleared and refilled with the two points before each
        // request.
        ArrayList<LatLng> gpsList = new ArrayList<>();
        for (int i = 0; i < getDataProvider().getGroupCount(); i++) {
            // The bound stops one short of the child count, so a day with n stops makes n - 1
            // requests and a day with 0 or 1 stops makes none. For example, days with 4, 1 and 0
            // stops make 3 requests.
            for (int j = 0; j < getDataProvider().getChildCount(i) - 1; j++) {
                // landX is used as latitude and landY as longitude. A coordinate string that is
                // not numeric makes Double.valueOf throw.
                LatLng gps = new LatLng(Double.valueOf(getDataProvider().getChildItem(i, j).getChildTripBean().getLandX()), Double.valueOf(getDataProvider().getChildItem(i, j).getChildTripBean().getLandY()));
                LatLng gpsNext = new LatLng(Double.valueOf(getDataProvider().getChildItem(i, j + 1).getChildTripBean().getLandX()), Double.valueOf(getDataProvider().getChildItem(i, j + 1).getChildTripBean().getLandY()));
                // The traffic mode of the first stop of the pair is the mode used for the leg to
                // the next stop.
                String trafficType = getDataProvider().getChildItem(i, j).getChildTripBean().getTraffic();
                gpsList.clear();
                gpsList.add(gps);
                gpsList.add(gpsNext);
                // Copies of the loop indices, captured by the subscriber so it knows which leg its
                // answer belongs to.
                final int finalI = i;
                final int finalJ = j;
                GmapApi gmapApi = new GmapApi();
                Subscriber subscriber = new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // The reply may arrive after the fragment is detached. In that case
                        // nothing is written and the dialog is not touched.
                        if(getActivity() != null) {
                            for (int i = 0; i < getDataProvider().getGroupCount(); i++) {
                                for (int j = 0; j < getDataProvider().getChildCount(finalI) - 1; j++) {
                                    if (finalI == i && finalJ == j) {
                                        // The travel time is stored on the departing stop j of the
                                        // pair, not on stop j + 1. Each answer refreshes the whole
                                        // list.
                                        getDataProvider().getChildItem(i, j).getChildTripBean().setTrafficTime(gmapApi.getTwoPointTime());
                                        mAdapter.notifyDataSetChanged();
                                        mWrappedAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            // Runs after each reply, so the first completed request already closes
                            // any progress dialog shown by the caller.
                            closeProgressDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        TLog.e(TAG, "JJJ ____onError____ = ");
                        closeProgressDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                        TLog.e(TAG, "JJJ ____onNext____ = ");
                    }
                };
                // Each pair gets its own GmapApi instance, because getTwoPointTime() is read back
                // from that same instance on completion. The subscriber is registered with
                // addSubscription.
                gmapApi.getTrafficTimeBetweenTwoPoint(i, j, trafficType, gpsList, subscriber);
                addSubscription(subscriber);
            }
        }
    }

    public void tripDetailBack() {
        // Subscribes to the sticky TripDetailBack event, so a place chosen on another page is
        // handled once this view is built again.
        Subscription rxSubTripDetailBack = RxBus.getInstance().toObservableSticky(RxBusEvent.TripDetailBack.class)
                .subscribe(o -> {
                    RxBusEvent.TripDetailBack tripDetailBack = (RxBusEvent.TripDetailBack) o;
                    TLog.d("ooxx", getClass().getSimpleName() + " getGoogleID : " + tripDetailBack.travelDetailModel.getGoogleID());
                    TLog.d("ooxx", getClass().getSimpleName() + " getLandName : " + tripDetailBack.travelDetailModel.getLandName());
                    TLog.d("ooxx", getClass().getSimpleName() + " getLandAddr : " + tripDetailBack.travelDetailModel.getLandAddr());
                    TLog.d("ooxx", getClass().getSimpleName() + " getLandX : " + tripDetailBack.travelDetailModel.getLandX());
                    TLog.d("ooxx", getClass().getSimpleName() + " getLandY : " + tripDetailBack.travelDetailModel.getLandY());
                    // A new stop gets fixed starting values: traffic mode "1", stay time "1",
                    // trafficTime and tripStartTime "0", sn "0" and finish "12:00". Only the place
                    // fields come from the event.
                    TripDataBean.TripDetailBean bean = new TripDataBean.TripDetailBean();
                    bean.setSn("0");
                    bean.setTripFinishTime("12:00");
                    bean.setGoogleID(tripDetailBack.travelDetailModel.getGoogleID());
                    bean.setLandName(tripDetailBack.travelDetailModel.getLandName());
                    bean.setLandAddr(tripDetailBack.travelDetailModel.getLandAddr());
                    bean.setTraffic("1");
                    bean.setTrafficTime("0");
                    bean.setTripDayHr("1");
                    bean.setTripStartTime("0");
                    bean.setLandX(tripDetailBack.travelDetailModel.getLandX());
                    bean.setLandY(tripDetailBack.travelDetailModel.getLandY());
                    TLog.e(TAG,"JJJ ____zzz tempGroupPos____ = " + (tempGroupPos-1));
                    // Adds the stop to group tempGroupPos - 1 with that group's start time. The
                    // value set before the other page opened must still be in place here.
                    addNewLocationToProvider(tempGroupPos-1,getDataProvider().getGroupItem(tempGroupPos-1).getStartTime(),bean);
                    callApiGetTrafficTime();
                    // Removing the sticky event after handling keeps it from being delivered again
                    // the next time this subscription is made.
                    RxBus.getInstance().removeStickyEvent(RxBusEvent.TripDetailBack.class);
                });
        addSubscription(rxSubTripDetailBack);
    }

    /**
     * Fetches the plan again through TravelPlanningModel. When goMapPage is true, completion swaps
     * in a fresh data-provider fragment under the same tag and then opens the map page.
     */
    public void callApiGetUsrTravelByID(String mid, boolean goMapPage){
        showProgressDialog();
        Subscriber<GetUsrTravelByIDBean> subscriber = new Subscriber<GetUsrTravelByIDBean>() {
            @Override
            public void onCompleted() {
                closeProgressDialog();
                if(goMapPage) {
                    // The old provider is removed and a new one is added under the same tag, so
                    // code that looks up the provider by tag after this gets the new instance.
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .remove(getFragmentManager().findFragmentByTag("FRAGMENT_TAG_DATA_PROVIDER"))
                            .add(new ExampleExpandableDataProviderFragment(), "FRAGMENT_TAG_DATA_PROVIDER")
                            .commit();
                    showMapModePage();
                }
            }

            @Override
            public void onError(Throwable e) {
                closeProgressDialog();
            }

            @Override
            public void onNext(GetUsrTravelByIDBean getUserTravelByID) {
            }
        };
        TravelPlanningModel.getInstance().callApiGetUsrTravelByID(mid, subscriber);
        addSubscription(subscriber);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean canGoBack() {
        // The first call starts the upload and returns false, which blocks leaving. On error the
        // flag stays false, so each later back press tries the upload again.
        if(!canGoBack){
            updateAllTripData(KEY_BACK_PAGE);
        }
        return canGoBack;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_copy_plan:
                // The plan is copied only after all edits are uploaded. The copy request runs from
                // the success callback of updateAllTripData.
                updateAllTripData(KEY_COPY_PAGE);

                break;
        }
    }
}
