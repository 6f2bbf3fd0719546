/*
 * Shows a list of recommended trips and opens the chosen one as a travel plan. After the view is
 * created, the presenter fetches the list, which arrives in resetPlans and fills the adapter bound
 * to lvPlans. Tapping a row asks the presenter to load that trip by its mid with type "3". When
 * callApiGetTravelDataBack reports 1000, the fragment adds a data-provider fragment and replaces
 * itself with MyTravelPlanListModeFragment. It also sets up the host BaseActivity's title bar and
 * hides its footer.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningTripRecommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode.MyTravelPlanListModeFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode.PlanListExpandableDataProviderFragment;
import com.cyvono.wogogo.GsonBean.SysTripRecommendBean;
import com.cyvono.wogogo.R;

import java.util.List;

public class TripRecommendFragment extends BaseFragment<TripRecommendPresenter> implements TripRecommendContract.View{

    private final String TAG = this.getClass().getSimpleName();


    /**
     * The arguments Bundle is empty; the fragment needs no input.
     */
    public static TripRecommendFragment newInstance() {

        TripRecommendFragment fragment = new TripRecommendFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.lv_plans)
    ListView lvPlans;

    TripRecommendAdapter tripRecommendAdapter;

    //region Override life cycle fcn.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter is created here, before onViewCreated starts the fetch, so resetPlans always
        // has an adapter to fill.
        View view = inflater.inflate(R.layout.fragment_trip_recommend, container, false);
        ButterKnife.bind(this, view);
        setAdapterToListView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        mPresenter.callApiGetSysTripRecommendService();
    }
    //endregion

    //region BaseFragment fcn. override

    @Override
    protected Class<TripRecommendPresenter> getPresenterClass() {

        return TripRecommendPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        // Casts the host to BaseActivity; hosting this fragment in any other activity throws
        // ClassCastException.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowTitleBar(true);
        activity.setTitleBarIconShown(true, false, false, false);
        activity.setTitleBarIconResource(R.drawable.ic_previous, 0, 0, 0);
        activity.setTitleBarBackgroundColor(R.color.aa_titlebar_a_white_CCFFFFFF);
        activity.setContainerPadding56();
        activity.getTvTitle().setText(getString(R.string.planning_itineraries_title));

        // The left title-bar icon behaves as the back button.
        activity.getBtnLeft10().setOnClickListener(view -> this.getActivity().onBackPressed());
    }

    @Override
    protected void initFooterBar() {

        ((BaseActivity) getActivity()).isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {

        lvPlans.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row position indexes straight into the adapter, whose items are the list
                // last given to resetPlans.
                SysTripRecommendBean sysTripRecommendBean = tripRecommendAdapter.getItem(position);
                mPresenter.callApiGetTravelData("3", sysTripRecommendBean.getMid());
            }
        });



    }
    //endregion

    //region TripRecommendContract.View
    @Override
    public void resetPlans(List<SysTripRecommendBean> travelList) {

        tripRecommendAdapter.setTravelList(travelList);
    }

    @Override
    public void callApiGetTravelDataBack(int isSuccess, String mid) {

        // Any other code, such as the 1001 sent on error, leaves the screen as it is.
        if (1000 == isSuccess) {
            replaceToTravelPlane(mid);
        }
    }
    //endregion

    private void replaceToTravelPlane(String planId) {

        // The provider fragment is added under tag "FRAGMENT_TAG_DATA_PROVIDER2" in its own
        // committed transaction before the replace; the plan fragment receives planId, "3" and
        // true.
        this.getActivity().getSupportFragmentManager().beginTransaction().
                add(new PlanListExpandableDataProviderFragment(), "FRAGMENT_TAG_DATA_PROVIDER2").commit();

        ((BaseActivity) getActivity()).replaceFragment(MyTravelPlanListModeFragment.newInstance(planId, "3", true));
    }

    private void setAdapterToListView() {

        tripRecommendAdapter = new TripRecommendAdapter(getContext());
        lvPlans.setAdapter(tripRecommendAdapter);
    }
}
