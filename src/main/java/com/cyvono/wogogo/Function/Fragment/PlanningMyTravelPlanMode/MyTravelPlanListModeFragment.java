/*
 * Shows one travel plan as an expandable, drag-enabled list of groups holding trip stops, under a
 * header filled from the TravelMyTravelPlanModel singleton. The list data does not live here:
 * getDataProvider looks up a provider fragment in the activity by tag, and the adapter, the click
 * handling and the travel-time requests all read and write that shared provider. Once the view is
 * built, a travel time is requested through GmapApi for each pair of neighbouring stops in a
 * group, and each reply is written back into the provider before both adapters are refreshed. The
 * copy and favorite buttons go to the presenter, which reports the favorite result through
 * updTravelFavorBack. When the provider has no groups, a notice dialog is shown and the copy,
 * favorite and map-mode handlers are left unset.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.BaseStructure.Utils.tool;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMapMode.MyTravelPlanMapModeFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningTripDetail.TripDetailFragment;
import com.cyvono.wogogo.MyApplication;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.Model.TravelMyTravelPlanModel;
import com.cyvono.wogogo.wogogoUtils.DraggableSwipeableList.data.AbstractExpandableDataProvider;
import com.cyvono.wogogo.wogogoUtils.GoogleMap.GmapApi;

import java.util.ArrayList;

import rx.Subscriber;

public class MyTravelPlanListModeFragment extends BaseFragment<MyTravelPlanListModePresenter> implements MyTravelPlanListModeContract.View,
        RecyclerViewExpandableItemManager.OnGroupCollapseListener,
        RecyclerViewExpandableItemManager.OnGroupExpandListener, View.OnClickListener {

    /**
     * Packs the plan id, the API type and the collect-button flag into the arguments; onCreate
     * reads them back with the same keys.
     */
    public static MyTravelPlanListModeFragment newInstance(String mId, String type, boolean openCollect) {
        MyTravelPlanListModeFragment fragment = new MyTravelPlanListModeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MID, mId);
        args.putString(ARG_API_TYPE, type);
        args.putBoolean(ARG_OpenCollectBtn, openCollect);
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.iv_plan_pic)
    ImageView ivPlanPic;
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.tv_plan_days)
    TextView tvPlanDays;

    @BindView(R.id.lv_plan_list)
    RecyclerView lvPlanList;

    @BindView(R.id.btn_add_new)
    RelativeLayout btnAddNew;
    @BindView(R.id.plan_days)
    TextView planDays;
    @BindView(R.id.tv_copy_plan)
    TextView tvCopyPlan;
    @BindView(R.id.tv_add_collect_plan)
    TextView tvAddCollectPlan;
    @BindView(R.id.divider)
    ImageView divider;
    @BindView(R.id.ll_copy_plan)
    LinearLayout llCopyPlan;

    /**
     * Set in onCreateView and released in onDestroyView, so the bound views can only be used
     * between those two calls.
     */
    Unbinder unbinder;

    private String TAG = getClass().getSimpleName();
    private static final String ARG_MID = "mid";
    private static final String ARG_API_TYPE = "api_type";
    private static final String ARG_API_Name = "api_name";
    private static final String ARG_OpenCollectBtn = "openCollectBtn";
    private String mId;
    private String mType;
    private boolean mIsOpenCollectBtn;
    /**
     * Local copy of the plan's favorite state; it drives the collect button's label and changes
     * only when the server reports success.
     */
    private boolean isFavorite;

    Bundle savedInstanceState;
    /**
     * This is the unwrapped adapter, so the notify calls made on it below use flat positions taken
     * from the expandable manager.
     */
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    private RecyclerView.Adapter mWrappedAdapter;
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    private int tempGroupPos = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the id and type stay null and the collect button stays hidden because
        // the flag defaults to false.
        if (getArguments() != null) {
            mId = getArguments().getString(ARG_MID);
            mType = getArguments().getString(ARG_API_TYPE);
            mIsOpenCollectBtn = getArguments().getBoolean(ARG_OpenCollectBtn);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_travel_plan_new, container, false);
        // Binding must come before initView, because initView configures lvPlanList.
        unbinder = ButterKnife.bind(this, view);
        this.savedInstanceState = savedInstanceState;
        initView(savedInstanceState);
        initProgressDialog();
        setTopDataToView();
        if (mIsOpenCollectBtn) {
            tvAddCollectPlan.setVisibility(View.VISIBLE);
            // The starting favorite state comes from the trip bean already loaded into the model
            // singleton, not from a request made here.
            isFavorite = tool.transStrToBoolean(TravelMyTravelPlanModel.getInstance().getUsrTravelByIDBean().getIsFavor());
            setIsFavorite();
        } else {
            tvAddCollectPlan.setVisibility(View.GONE);
        }
        callApiGetTrafficTime();
        // The provider was already read by initView and callApiGetTrafficTime above, so an empty
        // plan still builds an empty list before the dialog appears.
        if (getDataProvider().getGroupCount() <= 0) {
            showNormalDialog(null, getString(R.string.planning_my_travel_plan_deleted), getString(R.string.common_ok), null, null, null);
        }
        return view;
    }

    private void setIsFavorite() {
        if (isFavorite) {
            tvAddCollectPlan.setText(getString(R.string.planning_my_travel_cancel_collection));
        } else {
            tvAddCollectPlan.setText(getString(R.string.planning_my_travel_add_to_collection));
        }
    }

    private void initView(Bundle savedInstanceState) {
        // Vertical scrolling is forced on regardless of the default logic of LinearLayoutManager.
        mLayoutManager = new LinearLayoutManager(getContext()) {

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        // restore the expandable item manager's state, if any
        final Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        // Passing the saved Parcelable restores which groups were expanded; null starts the
        // manager fresh.
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
        mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);
        // drag & drop manager
        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        // Dragging starts only on a long press, so a plain touch-and-move scrolls the list
        // instead.
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
        mRecyclerViewDragDropManager.setInitiateOnMove(false);
        // The cast requires this drawable resource to be a nine-patch, or a ClassCastException is
        // thrown here.
        mRecyclerViewDragDropManager.setDraggingItemShadowDrawable((NinePatchDrawable) ContextCompat.getDrawable(getContext(), R.drawable.material_shadow_z3));
        // adapter
        final MyTravelPlanListModeAdapter myItemAdapter = new MyTravelPlanListModeAdapter(
                getContext(),
                mRecyclerViewExpandableItemManager,
                getDataProvider());
        // Only item clicks are handled here; the transport buttons, the add, copy, delete and time
        // callbacks, and the reorder callback all have empty bodies on this screen.
        myItemAdapter.setEventListener(new MyTravelPlanListModeAdapter.EventListener() {
            @Override
            public void onItemViewClicked(View v, boolean pinned) {
                onItemViewClick(v, pinned);
            }

            @Override
            public void onBtnWalkClicked(View v, int groupPos, int childPos) {
            }

            @Override
            public void onBtnCarClicked(View v, int groupPos, int childPos) {
            }

            @Override
            public void onBtnPublicTransClicked(View v, int groupPos, int childPos) {
            }

            @Override
            public void onBtnAddNewLocationClicked(View v, int groupPos) {

            }

            @Override
            public void onBtnCopyClicked(View v, int groupPos, int childPos) {

            }

            @Override
            public void onBtnDeleteClicked(View v, int groupPos, int childPos) {

            }

            @Override
            public void onTripStayTimeClicked(View v, int groupPos, int childPos) {

            }

            @Override
            public void onDepartTimeClicked(View v, int groupPos) {

            }

            @Override
            public void onTripsSeqChanged(int beforeGroupPos, int afterGroupPos, int beforeChildPos, int afterChildPos) {
            }
        });
        mAdapter = myItemAdapter;
        // The expandable wrapper goes innermost and the drag wrapper outermost, and only the
        // outermost one is given to the RecyclerView.
        mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(myItemAdapter);       // wrap for expanding
        mWrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(mWrappedAdapter);      // wrap for dragging
        final GeneralItemAnimator animator = new SwipeDismissItemAnimator();
        // Change animations are turned off, so notifyItemChanged redraws a row in place instead of
        // cross-fading it.
        animator.setSupportsChangeAnimations(false);
        TLog.d("ooxx", getClass().getSimpleName() + " mLayoutManager : " + mLayoutManager);
        TLog.d("ooxx", getClass().getSimpleName() + " lvPlanList : " + lvPlanList);
        lvPlanList.setLayoutManager(mLayoutManager);
        lvPlanList.setAdapter(mWrappedAdapter);  // requires *wrapped* adapter
        lvPlanList.setItemAnimator(animator);
        lvPlanList.setHasFixedSize(false);
        // Both managers attach only after the adapter and layout manager are set on the
        // RecyclerView.
        mRecyclerViewDragDropManager.attachRecyclerView(lvPlanList);
        mRecyclerViewExpandableItemManager.attachRecyclerView(lvPlanList);
        // 展開
        for (int i = 0; i < mRecyclerViewExpandableItemManager.getGroupCount(); i++) {
            mRecyclerViewExpandableItemManager.expandGroup(i);
        }
    }


    private void setTopDataToView() {
        if (TravelMyTravelPlanModel.getInstance() != null) {
            // The image URL is the picture domain from MyInfo with the trip's image path appended
            // directly to it.
            Glide.with(MyApplication.getAppContext()).load(MyInfo.getInstance().getPicDomainName() +
                    TravelMyTravelPlanModel.getInstance().getUsrTravelByIDBean().getTripImg())
                    .centerCrop()
                    .fitCenter()
                    .crossFade()
                    .into(ivPlanPic);
            tvPlanName.setText(TravelMyTravelPlanModel.getInstance().getUsrTravelByIDBean().getTripName());
            tvPlanDays.setText(TravelMyTravelPlanModel.getInstance().getUsrTravelByIDBean().getTripDay());
        }
    }

    @Override
    protected Class<MyTravelPlanListModePresenter> getPresenterClass() {
        return MyTravelPlanListModePresenter.class;
    }

    @Override
    protected void initTitleBar() {
        // The title bar shows a back button on the left and a map-mode icon on the right; the
        // right button gets a handler only when the plan has groups.
        BaseActivity mBaseActivity = (BaseActivity) getActivity();
        mBaseActivity.isShowTitleBar(true);
        mBaseActivity.setTitleBarIconShown(true, false, false, true);
        mBaseActivity.setTitleBarIconResource(R.drawable.ic_previous, 0, 0, R.drawable.icon_mapmode);
        mBaseActivity.setTitleBarBackgroundColor(R.color.aa_titlebar_a_white_CCFFFFFF);
        mBaseActivity.setContainerPadding56();
        mBaseActivity.getTvTitle().setText(getString(R.string.planning_my_travel_plan_list_title));
        mBaseActivity.getBtnLeft10().setOnClickListener((View v) -> {
            getActivity().onBackPressed();
        });
        if (getDataProvider().getGroupCount() <= 0) {
            mBaseActivity.getBtnRight01().setOnClickListener(null);
        } else {
            mBaseActivity.getBtnRight01().setOnClickListener((View v) -> {
                showMapModePage();
            });
        }
    }

    @Override
    protected void initFooterBar() {
        BaseActivity mBaseActivity = (BaseActivity) getActivity();
        mBaseActivity.isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        // With an empty plan, both buttons get no click handler, so copy and favorite cannot be
        // sent.
        if (getDataProvider().getGroupCount() <= 0) {
            tvCopyPlan.setOnClickListener(null);
            tvAddCollectPlan.setOnClickListener(null);
        } else {
            tvCopyPlan.setOnClickListener(this);
            tvAddCollectPlan.setOnClickListener(this);
        }
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {

    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {

    }

    private void onItemViewClick(View v, boolean pinned) {
        // Converts the clicked row's flat adapter position into a packed group and child position;
        // for example, with group 0 expanded and holding two stops, flat position 2 unpacks to
        // group 0, child 1, while flat position 3 is the header of group 1, whose child is
        // NO_POSITION.
        final int flatPosition = lvPlanList.getChildAdapterPosition(v);
        if (flatPosition != RecyclerView.NO_POSITION) {
            final long expandablePosition = mRecyclerViewExpandableItemManager.getExpandablePosition(flatPosition);
            final int groupPosition = RecyclerViewExpandableItemManager.getPackedPositionGroup(expandablePosition);
            final int childPosition = RecyclerViewExpandableItemManager.getPackedPositionChild(expandablePosition);
            if (childPosition == RecyclerView.NO_POSITION) {
                // group item clicked
                onGroupItemClicked(groupPosition);
            } else {
                // child item clicked
                onChildItemClicked(groupPosition, childPosition);
            }
        }
    }

    /**
     * Returns true on API 21 (Lollipop) and above.
     */
    private boolean supportsViewElevation() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }


    public AbstractExpandableDataProvider getDataProvider() {
        // The activity must already hold a PlanListExpandableDataProviderFragment under this tag;
        // otherwise the cast or the call fails at runtime.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_DATA_PROVIDER2");
        return ((PlanListExpandableDataProviderFragment) fragment).getDataProvider();
    }

    public void notifyGroupItemRestored(int groupPosition) {
        // Rebuilds every row, then scrolls so the restored group is visible.
        mAdapter.notifyDataSetChanged();
        final long expandablePosition = RecyclerViewExpandableItemManager.getPackedPositionForGroup(groupPosition);
        final int flatPosition = mRecyclerViewExpandableItemManager.getFlatPosition(expandablePosition);
        lvPlanList.scrollToPosition(flatPosition);
    }

    public void notifyChildItemRestored(int groupPosition, int childPosition) {
        mAdapter.notifyDataSetChanged();
        final long expandablePosition = RecyclerViewExpandableItemManager.getPackedPositionForChild(groupPosition, childPosition);
        final int flatPosition = mRecyclerViewExpandableItemManager.getFlatPosition(expandablePosition);
        lvPlanList.scrollToPosition(flatPosition);
    }

    /**
     * The flat position depends on which groups are expanded; for example, if group 0 is expanded
     * with three stops, group 1's header is at flat position 4.
     */
    public void notifyGroupItemChanged(int groupPosition) {
        final long expandablePosition = RecyclerViewExpandableItemManager.getPackedPositionForGroup(groupPosition);
        final int flatPosition = mRecyclerViewExpandableItemManager.getFlatPosition(expandablePosition);
        mAdapter.notifyItemChanged(flatPosition);
    }

    public void notifyChildItemChanged(int groupPosition, int childPosition) {
        final long expandablePosition = RecyclerViewExpandableItemManager.getPackedPositionForChild(groupPosition, childPosition);
        final int flatPosition = mRecyclerViewExpandableItemManager.getFlatPosition(expandablePosition);
        mAdapter.notifyItemChanged(flatPosition);
    }

    public void onGroupItemClicked(int groupPosition) {
    }

    /**
     * Tapping a pinned stop first unpins it and redraws that row, and then opens the trip detail
     * page for the stop's Google place id in either case.
     */
    public void onChildItemClicked(int groupPosition, int childPosition) {
        AbstractExpandableDataProvider.ChildData data = getDataProvider().getChildItem(groupPosition, childPosition);
        if (data.isPinned()) {
            // unpin if tapped the pinned item
            data.setPinned(false);
            notifyChildItemChanged(groupPosition, childPosition);
        }
        Bundle bundle = new Bundle();
        bundle.putString("google_place_id", data.getChildTripBean().getGoogleID());
        bundle.putBoolean("is_from_home", true);
        replaceFragment(TripDetailFragment.newInstance(bundle));
    }

    private void showMapModePage() {
        // Opens the map view of the plan in place of this fragment.
        replaceFragment(MyTravelPlanMapModeFragment.newInstance(1001, ""));
    }

    /**
     * For each group, a request is made for every pair of neighbouring stops (j, j+1); a group
     * with three stops makes two requests (0 to 1 and 1 to 2), and a group with zero or one stop
     * makes none.
     */
    private void callApiGetTrafficTime() {
        ArrayList<LatLng> gpsList = new ArrayList<>();
        for (int i = 0; i < getDataProvider().getGroupCount(); i++) {
            for (int j = 0; j < getDataProvider().getChildCount(i) - 1; j++) {
                // LandX and LandY are stored as strings and parsed with Double.valueOf, so a
                // non-numeric value throws NumberFormatException and stops the loop.
                LatLng gps = new LatLng(Double.valueOf(getDataProvider().getChildItem(i, j).getChildTripBean().getLandX()),
                        Double.valueOf(getDataProvider().getChildItem(i, j).getChildTripBean().getLandY()));
                LatLng gpsNext = new LatLng(Double.valueOf(getDataProvider().getChildItem(i, j + 1).getChildTripBean().getLandX()),
                        Double.valueOf(getDataProvider().getChildItem(i, j + 1).getChildTripBean().getLandY()));
                // The travel mode for a pair comes from the first stop of that pair.
                String trafficType = getDataProvider().getChildItem(i, j).getChildTripBean().getTraffic();
                gpsList.clear();
                gpsList.add(gps);
                gpsList.add(gpsNext);
                // Each pair gets its own GmapApi instance, so its subscriber reads this pair's
                // result from getTwoPointTime.
                GmapApi gmapApi = new GmapApi();
                // These copies are effectively final, so the anonymous subscriber can capture
                // them.
                int finalI = i;
                int finalJ = j;
                Subscriber subscriber = new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // The nested scan matches only the cell (finalI, finalJ), so exactly one
                        // stop receives the time; both the inner and the wrapped adapter are then
                        // refreshed.
                        for (int i = 0; i < getDataProvider().getGroupCount(); i++) {
                            for (int j = 0; j < getDataProvider().getChildCount(finalI) - 1; j++) {
                                if (finalI == i && finalJ == j) {
                                    getDataProvider().getChildItem(i, j).getChildTripBean().setTrafficTime(gmapApi.getTwoPointTime());
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        mWrappedAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only logs the error, and that stop keeps its previous
                        // traffic time.
                        TLog.e(TAG, "JJJ ____onError____ = " + e);
                    }

                    @Override
                    public void onNext(Object o) {
                        TLog.e(TAG, "JJJ ____onNext____ = ");
                    }
                };
                gmapApi.getTrafficTimeBetweenTwoPoint(i, j, trafficType, gpsList, subscriber);
                // Hands the subscriber to BaseFragment's subscription tracking.
                addSubscription(subscriber);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy_plan:
                // call api cpyTravelByID
                this.mPresenter.callApiCpyTravelByID(mId, mType);
                break;
            case R.id.tv_add_collect_plan:
                // The request asks for the opposite of the current state; for example, when
                // isFavorite is false, true is sent, and isFavorite itself stays unchanged until
                // updTravelFavorBack reports success.
                boolean tempFavorite = !isFavorite ? true : false;
                if (tempFavorite) {
                    this.mPresenter.callApiUpdTravelFavor(mId, mType, true);
                } else {
                    this.mPresenter.callApiUpdTravelFavor(mId, mType, false);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound after the base class cleanup, so the bound fields must not be used
        // after this point.
        unbinder.unbind();
    }


    @Override
    public void updTravelFavorBack(int rtnCode) {
        // Only return code 1 flips the favorite state and relabels the button; any other code
        // leaves both unchanged.
        if (rtnCode == 1) {
            // success
            isFavorite = isFavorite ? false : true;
            setIsFavorite();
        }
    }

}
