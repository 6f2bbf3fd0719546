/*
 * Shows the user's collected tour guides in a vertical RecyclerView and reacts to taps that arrive
 * through RxBus. Once the view is created it asks CollectionGuidesPresenter for the list, which
 * answers through getGuidesCallBack. An item tap opens GuideInfoFragment for that guide. A
 * favourite-button tap sends an update, and when the update succeeds the presenter fetches the
 * list again. While shown, it restyles the host BaseActivity's title bar and hides the footer, and
 * it resets the title colour and background in onDestroyView.
 */
package com.cyvono.wogogo.Function.Fragment.CollectionGuide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.GuideDetail.GuideInfoFragment;
import com.cyvono.wogogo.GsonBean2.GetCollectListBean;
import com.cyvono.wogogo.R;

import java.util.List;

import rx.Subscription;

public class CollectionGuidesFragment extends BaseFragment<CollectionGuidesPresenter>
        implements CollectionGuideContract.View
{
    private String TAG = getClass().getSimpleName();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Built anew in each getGuidesCallBack and stays null until the first list arrives; the
     * item-click handler reads guides from it by position.
     */
    private GuideListAdapter mAdapter;

    @BindView(R.id.rv_guide)
    RecyclerView rvGuide;
    Unbinder unbinder;

    public CollectionGuidesFragment() {
        // Required empty public constructor
    }
    /**
     * Factory that stores both strings in the argument Bundle; onCreate copies them back into
     * mParam1 and mParam2 when arguments exist.
     */
    public static CollectionGuidesFragment newInstance(String param1, String param2) {
        CollectionGuidesFragment fragment = new CollectionGuidesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Class<CollectionGuidesPresenter> getPresenterClass() {
        return CollectionGuidesPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        // Casting getActivity() assumes the host is a BaseActivity. The getBtnLeft10 button
        // becomes the back action, while getBtnLeft01 is hidden.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowTitleBar(true);
        activity.setTitleBarIconShown(true, false, false, false);
        activity.setTitleBarIconResource(R.drawable.ic_title_previous_gold, 0, 0, 0);
        activity.setTitleBarBackgroundColor(R.color.aa_deep_jungle_green_242644);
        activity.getBtnLeft01().setVisibility(View.GONE);

        activity.setContainerPadding56();

        activity.getBtnLeft10().setOnClickListener(view -> getActivity().onBackPressed());
        activity.getTvTitle().setText(getString(R.string.tour_guides_collection_title));
        activity.getTvTitle().setTextColor(getResources().getColor(R.color.Pale_gold_1));
    }

    @Override
    protected void initFooterBar() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                                            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_guides, container, false);
        // Binding must come before rvGuide is used below; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvGuide.setLayoutManager(layoutManager);

        // Both RxBus subscriptions are created again on every view creation and handed to
        // addSubscription.
        recycleViewOnItemClickListener();
        rvGuideFavoriteClickListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((BaseActivity) getActivity()).getTvTitle().setTextColor(getResources().getColor(R.color.White100));
        ((BaseActivity) getActivity()).getTvTitle().setTextColor(getResources().getColor(R.color.aa_text_dark_gray_666666));
        ((BaseActivity) getActivity()).setTitleBarBackgroundColor(R.color.White100);
        // Unbinding nulls rvGuide, so nothing may touch it after the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fetch starts only after onCreateView has bound rvGuide and set its layout manager,
        // because the callback puts an adapter on it.
        mPresenter.callApiGetCollectGuides();
    }

    /**
     *   CollectionGuideContract.View
     */
    @Override
    public void getGuidesCallBack(List<GetCollectListBean> rspObject) {
        TLog.e(TAG, "JJJ ____getCollectionGuideBean.size()____ = " + rspObject.size());
        // Each response replaces the adapter, so a reload after a favourite update rebuilds the
        // whole list.
        mAdapter = new GuideListAdapter(getContext());
        mAdapter.setData(rspObject);
        rvGuide.setAdapter(mAdapter);
    }

    @Override
    public void updGuideCollectionBack(int rtnCode) {
        TLog.e(TAG, "JJJ ____updGuideCollectionBack rtnCode____ = " + rtnCode);
    }

    public void recycleViewOnItemClickListener() {
        Subscription rxSubRecycleItemClick = RxBus.getInstance()
                .toObservableSticky(RxBusEvent.AdapterItemClickEvent.class)
                .subscribe(itemClickEvent -> {
                    Bundle args = new Bundle();
                    // The event's position indexes the current adapter, and that guide's user id
                    // travels as tid; startDay and endDay are put as null.
                    args.putString("tid", mAdapter.getItem(itemClickEvent.position).getUsrId());
                    args.putString("startDay", null);
                    args.putString("endDay", null);
                    replaceFragment(GuideInfoFragment.newInstance(args));
                    // The sticky event is removed once handled, so the same tap is not delivered
                    // again to a later sticky subscription, such as after the view is recreated.
                    RxBus.getInstance().removeStickyEvent(RxBusEvent.AdapterItemClickEvent.class);
                });
        addSubscription(rxSubRecycleItemClick);
    }

    public void rvGuideFavoriteClickListener() {
        Subscription rxSubBtnFavoriteClick = RxBus.getInstance()
                .toObservableSticky(RxBusEvent.RvGuideBtnFavoriteClickEvent.class)
                .subscribe(btnClickEvent -> {
                    TLog.e(TAG, "JJJ ____btnClickEvent.uid____ = " + btnClickEvent.uid);
                    // Passes the tapped guide's uid with type "1"; on success the presenter itself
                    // reloads the list.
                    mPresenter.callApiUpdCollectGuides(btnClickEvent.uid,"1");
                    RxBus.getInstance().removeStickyEvent(RxBusEvent.RvGuideBtnFavoriteClickEvent.class);
                });
        addSubscription(rxSubBtnFavoriteClick);
    }
}
