/*
 * Collections menu screen with three buttons, each of which swaps in another fragment through
 * replaceFragment. onCreateView inflates fragment_collection and binds the buttons with
 * ButterKnife, keeping the Unbinder that onDestroyView releases. The title bar and footer set-up
 * cast the host to BaseActivity, so the fragment works only inside a BaseActivity.
 */
package com.cyvono.wogogo.Function.Fragment.CollectionFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.CollectionGuide.CollectionGuidesFragment;
import com.cyvono.wogogo.Function.Fragment.CollectionPlan.CollectionPlanFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningCollectTrip.CollectTripFragment;
import com.cyvono.wogogo.R;

/**
 * My collections: opens the favourite guides, the collected plans or the collected places.
 */
public class CollectionFragment extends BaseFragment<CollectionPresenter> implements CollectionContract.View {

    @BindView(R.id.btn_guide_collection)
    RelativeLayout btnGuideCollection;
    @BindView(R.id.btn_plans_collection)
    RelativeLayout btnPlansCollection;
    @BindView(R.id.btn_lanscape_collection)
    RelativeLayout btnLanscapeCollection;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    public CollectionFragment() {
    }

    public static CollectionFragment newInstance(String param1, String param2) {
        return new CollectionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected Class<CollectionPresenter> getPresenterClass() {
        return CollectionPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowTitleBar(true);
        // Only the first of the four title bar icon slots is shown, and only that slot is given a
        // drawable, ic_previous.
        activity.setTitleBarIconShown(true, false, false, false);
        activity.setTitleBarIconResource(R.drawable.ic_previous, 0, 0, 0);
        activity.setTitleBarBackgroundColor(R.color.aa_titlebar_a_white_CCFFFFFF);
        activity.setContainerPadding56();
        // The left title bar button hands the tap to the activity's back handling.
        activity.getBtnLeft10().setOnClickListener(v -> getActivity().onBackPressed());
        activity.getTvTitle().setText(getString(R.string.collection_title));
    }

    @Override
    protected void initFooterBar() {
        ((BaseActivity) getActivity()).isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        btnGuideCollection.setOnClickListener(v -> replaceFragment(CollectionGuidesFragment.newInstance("", "")));
        btnPlansCollection.setOnClickListener(v -> replaceFragment(CollectionPlanFragment.newInstance("", "")));
        btnLanscapeCollection.setOnClickListener(v -> {
            CollectTripFragment places = CollectTripFragment.newInstance();
            // Writes into getArguments after newInstance returns, so this relies on newInstance
            // having set an arguments Bundle. The flag is in place before the fragment is shown.
            places.getArguments().putBoolean("is_home_page", true);
            replaceFragment(places);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound buttons so they no longer hold the destroyed view hierarchy.
        unbinder.unbind();
    }
}
