/*
 * Lets the user pick a travel plan from two lists and then reports the pick and leaves: guide
 * plans passed in through the arguments, and the user's own plans loaded by the presenter.
 * onCreate turns the argument list into mGuideList. onViewCreated asks the presenter for the
 * user's plans and then builds the adapter over mDisplayData, with the guide plans shown first.
 * The radio group and resetPlans both refill that one mDisplayData list from mGuideList or
 * mMyPlanList and hand it back to the adapter. A tap posts the chosen plan on RxBus and triggers
 * back navigation.
 */
package com.cyvono.wogogo.Function.Fragment.ChooseTravelPlan;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.GuideDetail.RecommendTourRecycleAdapter;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoRadioButton;
import com.cyvono.wogogo.Model.MyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ChooseTravelPlanFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ChooseTravelPlanFragment
        extends BaseFragment<ChooseTravelPlanPresenter>
        implements ChooseTravelPlanContract.View {


    /**
     * Argument key under which callers put a serializable ArrayList of
     * RecommendTourRecycleAdapter.IRecommendTour items to list as guide plans.
     */
    public static final String KEY_GUIDE_PLAN_LIST = "PLAN_LIST";

    Unbinder unbinder;

    ChooseTravelPlanAdapter mChooseTravelPlanAdapter;
    ChooseTravelPlanAdapter.TravelPlanListener mTravelPlanListener;
    /**
     * mGuideList and mMyPlanList hold each source's converted plans; mDisplayData is the one list
     * the adapter is given, cleared and refilled whenever the shown tab changes.
     */
    ArrayList<ChooseTravelPlanAdapter.TravelPlan>
            mGuideList = new ArrayList<>(),
            mMyPlanList = new ArrayList<>(),
            mDisplayData = new ArrayList<>();


    @BindView(R.id.rb_guide_plan)
    WogogoRadioButton rbGuidePlan;
    @BindView(R.id.rb_my_plan)
    WogogoRadioButton rbMyPlan;
    @BindView(R.id.rg_plan_label)
    RadioGroup rgPlanLabel;
    @BindView(R.id.rv_travel)
    RecyclerView rvTravel;

    public ChooseTravelPlanFragment() {
        // Required empty public constructor
    }



    /**
     * Callers pass a bundle carrying the guide list under KEY_GUIDE_PLAN_LIST; it becomes the
     * fragment's arguments and is read in onCreate.
     */
    public static ChooseTravelPlanFragment newInstance(Bundle bundle) {
        ChooseTravelPlanFragment fragment = new ChooseTravelPlanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 處理導覽傳入的引導行程
        if (getArguments() != null) {
            // When arguments are present, the list under KEY_GUIDE_PLAN_LIST is read with an
            // unchecked cast, so the stored list must hold IRecommendTour items.
            ArrayList<RecommendTourRecycleAdapter.IRecommendTour> data =
                    (ArrayList) getArguments().getSerializable(KEY_GUIDE_PLAN_LIST);
            for (RecommendTourRecycleAdapter.IRecommendTour iRecommendTour : data) {
                ChooseTravelPlanAdapter.TravelPlan travelPlan = new ChooseTravelPlanAdapter.TravelPlan();
                travelPlan.setDay(iRecommendTour.getDay());
                travelPlan.setMid(iRecommendTour.getMid());
                travelPlan.setName(iRecommendTour.getTourName());
                travelPlan.setPic(iRecommendTour.getTourPhoto());
                // Guide plans are tagged type "2", while plans from resetPlans are tagged type
                // "1".
                travelPlan.setTravelPlanType("2");
                mGuideList.add(travelPlan);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_choose_travel_plan, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 讀取「我的行程」
        mPresenter.callApiUpdateTravelPlans();

        // The request starts before the adapter exists, which is why resetPlans checks
        // mChooseTravelPlanAdapter for null; the guide plans fill the first display.
        mDisplayData.addAll(mGuideList);
        setTravelPlanRecyclerView();
    }


    @Override
    protected Class<ChooseTravelPlanPresenter> getPresenterClass() {
        return ChooseTravelPlanPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        BaseActivity baseActivity = (((BaseActivity) getActivity()));

        baseActivity.isShowTitleBar(true);
        baseActivity.setTitleBarIconShown
                (true, false,
                        false, false);
        baseActivity.setTitleBarIconResource(
                R.drawable.ic_title_previous_gold,
                0,
                0,
                0);
        baseActivity.setTitleBarBackgroundColor(R.color.Deep_jungle_green);
        baseActivity.setContainerPadding56();
        // setting the txt of title
        baseActivity.getTvTitle().setText(getString(R.string.choose_travel_plan_title));
        baseActivity.getTvTitle().setWogogoStyle(R.style.Search_Title_1);
        // The left icon is the only one shown, and its button acts as back.
        baseActivity.getBtnLeft10().setOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    protected void initFooterBar() {
        BaseActivity baseActivity = (((BaseActivity) getActivity()));
        baseActivity.isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        rgPlanLabel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Clearing first means a checked id matching neither button leaves the shown list
                // empty.
                mDisplayData.clear();
                switch (checkedId) {
                    case R.id.rb_my_plan:
                        mDisplayData.addAll(mMyPlanList);
                        break;
                    case R.id.rb_guide_plan:
                        mDisplayData.addAll(mGuideList);
                        break;
                }
                mChooseTravelPlanAdapter.setTravelPlanList(mDisplayData);
            }
        });
    }

    @Override
    public void resetPlans(List<UsrTravelPlanBean> travelList) {
        // These plans are shown when the "my plan" tab is checked, either now or later through
        // the tab listener copying mMyPlanList.
        for (UsrTravelPlanBean usrTravelPlanBean : travelList) {
            ChooseTravelPlanAdapter.TravelPlan travelPlan = new ChooseTravelPlanAdapter.TravelPlan();
            travelPlan.setDay(usrTravelPlanBean.getTripDay());
            travelPlan.setMid(usrTravelPlanBean.getMid());
            travelPlan.setName(usrTravelPlanBean.getTripName());
            // The image path is joined to the picture domain as it is, with no separator added
            // between them.
            travelPlan.setPic(MyInfo.getInstance().getPicDomainName() +  usrTravelPlanBean.getTripImg());
            travelPlan.setTravelPlanType("1");
            // Plans are appended, so entries from earlier calls stay in the list.
            mMyPlanList.add(travelPlan);
        }
        // rbMyPlan is null once the view is unbound, and the adapter is null before
        // setTravelPlanRecyclerView runs, so a response arriving then only fills mMyPlanList.
        if (rbMyPlan != null && rbMyPlan.isChecked() && mChooseTravelPlanAdapter != null) {
            mDisplayData.clear();
            mDisplayData.addAll(mMyPlanList);
            mChooseTravelPlanAdapter.setTravelPlanList(mDisplayData);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so rbMyPlan, rgPlanLabel and rvTravel are null from here
        // on.
        unbinder.unbind();
    }


    private void setTravelPlanRecyclerView() {
        // The listener must exist before the adapter, which is constructed with it.
        setTravelPlanListener();
        rvTravel.setHasFixedSize(true);
        rvTravel.setNestedScrollingEnabled(false);
        rvTravel.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mChooseTravelPlanAdapter = new ChooseTravelPlanAdapter(getContext(), mTravelPlanListener);
        mChooseTravelPlanAdapter.setTravelPlanList(mDisplayData);
        rvTravel.setAdapter(mChooseTravelPlanAdapter);

    }




    private void setTravelPlanListener (){
        mTravelPlanListener = (new ChooseTravelPlanAdapter.TravelPlanListener() {
            @Override
            public void PlanOnClick(int position) {
                // position indexes the adapter's current items, so the pick comes from whichever
                // tab is shown.
                ChooseTravelPlanAdapter.TravelPlan travelPlan = mChooseTravelPlanAdapter.getItem(position);
                RxBus.getInstance().postSticky(
                        new RxBusEvent.ChooseTravelPlanBack(
                                travelPlan, "1"));
                getActivity().onBackPressed();
            }
        });
    }
}
