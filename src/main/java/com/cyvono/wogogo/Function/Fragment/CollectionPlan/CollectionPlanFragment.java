/*
 * Shows the user's saved travel plans in a list and drives three flows through the presenter. When
 * the view is created it requests the plans, attaches an empty adapter and starts listening on the
 * bus for favourite-button events. Each such event sends a favourite update, and when that update
 * completes the list is fetched again. Tapping a row asks the presenter to fetch that plan, and
 * only a result of 1000 opens the plan list screen. The title bar and footer bar belong to the
 * hosting BaseActivity, which this fragment casts and configures.
 */
package com.cyvono.wogogo.Function.Fragment.CollectionPlan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode.MyTravelPlanListModeFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode.PlanListExpandableDataProviderFragment;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;
import com.cyvono.wogogo.R;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class CollectionPlanFragment extends BaseFragment<CollectionPlanPresenter> implements CollectionPlanContract.View, AdapterView.OnItemClickListener {
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.lv_plans)
    ListView lvPlans;

    CollectionPlanAdapter mAdapter;

    public CollectionPlanFragment() {
    }

    public static CollectionPlanFragment newInstance(String param1, String param2) {
        CollectionPlanFragment fragment = new CollectionPlanFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills lvPlans from this inflated layout, and setPlanningList and
        // setListeners rely on that field being set.
        View view = inflater.inflate(R.layout.fragment_planning, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.callApiGetPlans();

        // The adapter starts empty, and rows appear only once getPlanCallBack hands it the fetched
        // list.
        setPlanningList();

        subscribeBtnFavoriteClick();
    }

    private void setPlanningList() {
        mAdapter = new CollectionPlanAdapter(getContext());
        lvPlans.setAdapter(mAdapter);
    }

    @Override
    protected Class<CollectionPlanPresenter> getPresenterClass() {
        return CollectionPlanPresenter.class;
    }


    @Override
    protected void initTitleBar() {
        // The host must be a BaseActivity, or the cast throws ClassCastException.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowTitleBar(true);
        activity.setTitleBarIconShown(true, false, false, false);
        activity.setTitleBarIconResource(R.drawable.ic_previous, 0, 0, 0);
        activity.setTitleBarBackgroundColor(R.color.aa_titlebar_a_white_CCFFFFFF);
        activity.setContainerPadding56();
        // The left title-bar button acts as the system back action.
        activity.getBtnLeft10().setOnClickListener(v -> getActivity().onBackPressed());
        activity.getTvTitle().setText(getString(R.string.travel_plans_collection_title));
    }

    @Override
    protected void initFooterBar() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        lvPlans.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("mid", mAdapter.getItem(position).getMid());

        // The row's id and trip type identify which plan to fetch; the presenter takes them in
        // type, id order.
        String mId = mAdapter.getItem(position).getMid();
        String type = mAdapter.getItem(position).getTripType();

       mPresenter.callApiGetSysPlanData(type, mId);
    }

    @Override
    public void getPlanCallBack(List<UsrTravelPlanBean> getTravelBeen) {
        // A new ArrayList is passed, so the adapter never holds the same list instance that the
        // presenter delivered.
        mAdapter.setPlanningList(new ArrayList<>(getTravelBeen));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updTravelFavorBack(int rtnCode) {
    }

    @Override
    public void callApiGetTravelDataBack(int result, String mid, String type) {
        // The presenter sends 1000 when the plan fetch completes and 1001 when it fails, so only a
        // completed fetch navigates.
        if (1000 == result)
        replaceToTravelPlane(mid, type);
    }

    public void subscribeBtnFavoriteClick() {
        // Every BtnFavoriteClick event posted on the bus while this subscription lives triggers a
        // favourite update. When that update completes, the presenter reloads the plan list.
        Subscription rxSubsBtnFavoriteClick = RxBus.getInstance()
                .toObservable(RxBusEvent.BtnFavoriteClick.class)
                .subscribe(btnClick -> {
                    TLog.e(TAG, "JJJ ____mid____ = " + btnClick.mid);
                    TLog.e(TAG, "JJJ ____type____ = " + btnClick.type);
                    mPresenter.callApiUpdTravelFavor(btnClick.mid ,btnClick.type);
                });
        // The subscription is given to the base fragment through addSubscription rather than kept
        // in a field here.
        addSubscription(rxSubsBtnFavoriteClick);
    }

    private void replaceToTravelPlane(String mid, String type) {
        // A PlanListExpandableDataProviderFragment is added under the tag
        // "FRAGMENT_TAG_DATA_PROVIDER2" before the list screen replaces this fragment.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(new PlanListExpandableDataProviderFragment(), "FRAGMENT_TAG_DATA_PROVIDER2")
                .commit();

        replaceFragment(MyTravelPlanListModeFragment.newInstance(mid, type, true));
    }
}
