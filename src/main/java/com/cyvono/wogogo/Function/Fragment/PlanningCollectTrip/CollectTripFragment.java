/*
 * Lists the user's collected trips and opens a trip's detail screen when a row is tapped. The
 * adapter is attached as soon as the view exists, and CollectTripPresenter is asked for the list.
 * The presenter returns the list through getTripCollectCallBack, which hands it to the adapter.
 * The title bar shows a back icon wired to the activity's back handling, and the footer bar is
 * hidden while this screen is shown.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningCollectTrip;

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
import com.cyvono.wogogo.Function.Fragment.PlanningTripDetail.TripDetailFragment;
import com.cyvono.wogogo.GsonBean.GetTripViewCollect;
import com.cyvono.wogogo.R;

import java.util.ArrayList;

public class CollectTripFragment extends BaseFragment<CollectTripPresenter> implements CollectTripContract.View{

    private String TAG = getClass().getSimpleName();

    CollectTripAdapter mCollectTripAdapter;

    @BindView(R.id.lv_collect)
    ListView lvCollect;

    /**
     * newInstance stores an empty Bundle, so the "is_home_page" lookup in the item click finds no
     * key and yields false unless that key is put into the arguments.
     */
    public static CollectTripFragment newInstance() {
        CollectTripFragment fragment = new CollectTripFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_collect_trip, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is created before the request is sent, so the presenter's callback has an
        // adapter to fill.
        mCollectTripAdapter = new CollectTripAdapter(getContext());
        lvCollect.setAdapter(mCollectTripAdapter);

        mPresenter.callApiGetTripCollect();
    }

    @Override
    protected Class<CollectTripPresenter> getPresenterClass() {
        return CollectTripPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        final BaseActivity activity = (BaseActivity) getActivity();

        //設定初始需顯示的toolbar種類
        activity.isShowTitleBar(true);
        // Only the first icon flag is true, and only the first resource, the back icon, is set.
        activity.setTitleBarIconShown(true, false, false, false);

        activity.setTitleBarIconResource(R.drawable.icon_back, 0, 0, 0);
        activity.setTitleBarBackgroundColor(R.color.aa_titlebar_a_white_CCFFFFFF);
        activity.setContainerPadding56();

        activity.getTvTitle().setText(getString(R.string.planning_landscape_collection));

        activity.getBtnLeft10().setOnClickListener(view -> {
            // Back goes through the activity's onBackPressed, the same path as the system back
            // key, rather than replacing the fragment directly.
            getActivity().onBackPressed();
        });

    }

    @Override
    protected void initFooterBar() {
        ((BaseActivity) getActivity()).isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {

        lvCollect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The trip's gid is passed under the key "google_place_id". is_from_home is false
                // unless the opener marked this list "is_home_page" (not part of an itinerary).
                bundle.putString("google_place_id", mCollectTripAdapter.getItem(position).getTripGid());
                bundle.putBoolean("is_from_home", getArguments().getBoolean("is_home_page"));
                replaceFragment(TripDetailFragment.newInstance(bundle));
            }
        });

    }

    @Override
    public void getTripCollectCallBack(ArrayList<GetTripViewCollect> getTravelBeen) {
        // The list goes to the adapter as received, with no copy, unlike the plan list screen.
        mCollectTripAdapter.setData(getTravelBeen);
    }
}
