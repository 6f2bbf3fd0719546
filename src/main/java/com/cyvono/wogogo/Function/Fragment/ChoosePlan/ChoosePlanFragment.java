/*
 * Shows the user's travel plans in a ListView. The user picks one, and the choice is passed back
 * to the previous screen. The view is bound and an empty ChoosePlanAdapter attached in
 * onCreateView, then onViewCreated asks ChoosePlanPresenter to load the plans, which arrive in
 * resetPlans. Tapping a row posts the chosen plan as a sticky RxBus event and pops back. The title
 * bar and footer are configured on the hosting BaseActivity.
 */
package com.cyvono.wogogo.Function.Fragment.ChoosePlan;

import android.os.Bundle;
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
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;
import com.cyvono.wogogo.R;

import java.util.List;

public class ChoosePlanFragment extends BaseFragment<ChoosePlanPresenter> implements ChoosePlanContract.View {
    @BindView(R.id.lv_plans)
    ListView lvPlans;

    ChoosePlanAdapter choosePlanAdapter;

    /**
     * Takes no arguments. The empty Bundle is attached only so the fragment has one.
     */
    public static ChoosePlanFragment newInstance() {
        ChoosePlanFragment fragment = new ChoosePlanFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_choose_plan, container, false);
        ButterKnife.bind(this, v);
        // The adapter must exist before onViewCreated starts the load, because resetPlans writes
        // into it.
        setAdapterToListView();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so lvPlans is bound and has its adapter by the time the
        // presenter delivers results.
        mPresenter.callApiUpdateTravelPlans();
    }

    @Override
    protected Class<ChoosePlanPresenter> getPresenterClass() {
        return ChoosePlanPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        // Assumes the host activity is a BaseActivity. Any other host throws ClassCastException
        // here.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowTitleBar(true);
        // Shows only the first of the four title-bar icons and gives it the back arrow. Its button
        // then acts as the back key.
        activity.setTitleBarIconShown(true, false, false, false);
        activity.setTitleBarIconResource(R.drawable.ic_previous, 0, 0, 0);
        activity.setTitleBarBackgroundColor(R.color.aa_titlebar_a_white_CCFFFFFF);
        activity.setContainerPadding56();
        activity.getTvTitle().setText(getString(R.string.choose_plan_title));
        activity.getBtnLeft10().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    protected void initFooterBar() {
        BaseActivity a = (BaseActivity) getActivity();
        // Hides the footer bar while this screen is showing.
        a.isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        lvPlans.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                // Reads the plan from the adapter by row position, so the row and the chosen plan
                // always match.
                UsrTravelPlanBean current = choosePlanAdapter.getItem(position);
                // Posted as a sticky event before navigating back, so the previous screen can pick
                // up the choice once it is shown again. The "1" is passed as-is.
                RxBus.getInstance().postSticky(new RxBusEvent.ChoosePlanBack(current, "1"));
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void resetPlans(List<UsrTravelPlanBean> travelList) {
        // Replaces the adapter's plan list with the freshly loaded one.
        choosePlanAdapter.setTravelList(travelList);
    }

    @Override
    public void shoeMyInfoPage() {
        toastShow(getString(R.string.choose_plan_save));
        getActivity().onBackPressed();
    }

    private void setAdapterToListView() {
        choosePlanAdapter = new ChoosePlanAdapter(getContext());
        lvPlans.setAdapter(choosePlanAdapter);
    }
}
