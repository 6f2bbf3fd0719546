/*
 * Shows the user's orders in a RecyclerView and reloads them whenever the filter view posts a
 * status or keyword change. onViewCreated asks the presenter for the order list and for the
 * current tour status, then builds the adapter and subscribes to two RxBus events. Item-click
 * events open a detail fragment chosen from the clicked order's status. Filter events re-query the
 * orders with the posted status list and keyword. The presenter calls back updateOrderList to
 * refresh the adapter, and GetTourInStatusApiBack to show or hide the title-bar button that opens
 * today's tour.
 */
package com.cyvono.wogogo.Function.Fragment.BookingList;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.BookingDetail.BookingDetailFragment;
import com.cyvono.wogogo.Function.Fragment.OrderConfirmDetail.OrderConfirmDetailFragment;
import com.cyvono.wogogo.GsonBean.GetTourInStatusBean;
import com.cyvono.wogogo.GsonBean.GetUserOrderListBean;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.wogogoUtils.Business.OrderStatus;
import com.cyvono.wogogo.wogogoUtils.SendBirdUtils.SendBirdHelper;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class BookingListFragment extends BaseFragment<BookingListPresenter> implements BookingListContract.View {

    private final String TAG = getClass().getSimpleName();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // **********初始化宣告****************
    private View mRootView;

    // **********findViewById出來的ui,宣告在這****************
    @BindView(R.id.rv_booking)
    RecyclerView rvBooking;

    private BookingManagerRecycleAdapter bookingManagerRecycleAdapter;
    private LinearLayoutManager linearLayoutManager;

    private String mParam1;
    private String mParam2;

    /**
     * Handed to the adapter when it is created. The item-click handler reads orders from this list
     * by the event's position, so that position is assumed to index this list.
     */
    private ArrayList<GetUserOrderListBean> userOrderList;
    /**
     * Holds the last status list received from the filter view. Because the fragment instance
     * outlives its view, onViewCreated reloads with the same status filter after the view is
     * recreated.
     */
    private ArrayList<String> currBookingStatus;

    private BaseActivity baseActivity;
    Unbinder unbinder;
    /**
     * Set only when the tour-status response has a non-empty id, and read by the title-bar
     * button's click handler.
     */
    private String todayTourOrderId;

    public static BookingListFragment newInstance() {
        BookingListFragment fragment = new BookingListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused, so the list survives view recreation.
        // ButterKnife still rebinds on every call, because onDestroyView unbinds.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_booking_list, container, false);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        updateUnreadCount();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On the first load the status list is empty, so the request carries no status codes.
        if (currBookingStatus == null){
            currBookingStatus = new ArrayList<>();
        }
        // Requests the orders with empty start and end dates, the current status list, an empty
        // keyword and txType "1".
        mPresenter.callGetUserOrderList("","", currBookingStatus, "","1");
        // Each step inside setRecycle is null-guarded. The layout manager and adapter are
        // therefore created once per fragment instance and stay on the reused RecyclerView.
        setRecycle();
        recycleViewOnItemClickListener();
        clickStatusListener();
        mPresenter.callApiGetTourInStatus();
    }

    @Override
    protected Class<BookingListPresenter> getPresenterClass() {
        return BookingListPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        // Cached here because GetTourInStatusApiBack later toggles the activity's left title
        // button through it.
        baseActivity = ((BaseActivity)getActivity());
        baseActivity.isShowTitleBar(true);
        baseActivity.setTitleBarIconShown(false, false, false, false);
        baseActivity.setTitleBarIconResource(R.drawable.icon_stour,0,0,0);
        baseActivity.getTvTitle().setText(getString(R.string.booking_list_title));
        // Opens BookingDetailFragment with todayTourOrderId as booking_key. The button becomes
        // visible only after a non-empty tour id has been stored.
        baseActivity.getBtnLeft10().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("booking_key", todayTourOrderId);
                ((MainActivity)getActivity()).replaceFragment(BookingDetailFragment.newInstance(bundle));
            }
        });
    }

    @Override
    protected void initFooterBar() {
        ((BaseActivity)getActivity()).isShowFooterBar(true);
        ((MainActivity)getActivity()).setFooterBtnClick(2);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void updateOrderList(ArrayList<GetUserOrderListBean> getUserOrderListBeen) {
        bookingManagerRecycleAdapter.update(getUserOrderListBeen);
    }

    @Override
    public void GetTourInStatusApiBack(GetTourInStatusBean getTourInStatusBeen) {
        // An empty tour id hides the button with INVISIBLE, which keeps its layout space. A
        // previously stored todayTourOrderId is left unchanged.
        if (!TextUtils.isEmpty(getTourInStatusBeen.getTourId())){
            baseActivity.getBtnLeft10().setVisibility(View.VISIBLE);
            todayTourOrderId = getTourInStatusBeen.getTourId();
        }else {
            baseActivity.getBtnLeft10().setVisibility(View.INVISIBLE);
        }
    }

    private void setRecycle() {
        if (linearLayoutManager == null) {
            linearLayoutManager = new LinearLayoutManager(getContext());
            rvBooking.setLayoutManager(linearLayoutManager);
        }
        if (userOrderList == null) {
            userOrderList = new ArrayList<>();
        }

        if (bookingManagerRecycleAdapter == null) {
            bookingManagerRecycleAdapter = new BookingManagerRecycleAdapter(getContext(), userOrderList);
            rvBooking.setAdapter(bookingManagerRecycleAdapter);
        }
    }

    public void recycleViewOnItemClickListener(){

        Subscription rxSubRecycleItemClick = RxBus.getInstance().toObservable(RxBusEvent.AdapterItemClickEvent.class)
                .subscribe(new Action1<RxBusEvent.AdapterItemClickEvent>() {
                    @Override
                    public void call(RxBusEvent.AdapterItemClickEvent bookingAdapterItemClickEvent) {
                        // mStatus is parsed as an int and grouped by OrderStatus.getStatus. The
                        // switch passes through only the groups 9000 to 9003; any other group
                        // leaves sendingStatus at 0.
                        int listStatus = Integer.parseInt(userOrderList.get(bookingAdapterItemClickEvent.position).getmStatus());
                        int status = OrderStatus.getStatus(listStatus);
                        int sendingStatus = 0;
                        switch (status){
                            case 9000:
                                sendingStatus = 9000;
                                break;
                            case 9001:
                                sendingStatus = 9001;
                                break;
                            case 9002:
                                sendingStatus = 9002;
                                break;
                            case 9003:
                                sendingStatus = 9003;
                                break;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("booking_key", userOrderList.get(bookingAdapterItemClickEvent.position).getId());
                        bundle.putInt("booking_status", sendingStatus);

                        // Only a 9000 group whose dStatus is "1" opens OrderConfirmDetailFragment,
                        // which receives just the order id. Every other case opens
                        // BookingDetailFragment with the id and the status group.
                        if (sendingStatus == 9000 && userOrderList.get(bookingAdapterItemClickEvent.position).getdStatus().equals("1")){
                            replaceFragment(OrderConfirmDetailFragment.newInstance(
                                    userOrderList.get(bookingAdapterItemClickEvent.position).getId()
                            ));
                        }else {
                            replaceFragment(BookingDetailFragment.newInstance(bundle));
                        }
                    }
                });
        addSubscription(rxSubRecycleItemClick);
    }

    private void clickStatusListener(){
        Subscription rxSubFilterView = RxBus.getInstance().toObservable(RxBusEvent.FilterViewClickEvent.class)
                .subscribe(new Action1<RxBusEvent.FilterViewClickEvent>() {
                    @Override
                    public void call(RxBusEvent.FilterViewClickEvent startFilterClickEvent) {
                        TLog.d("ooxx", getClass().getSimpleName() + " rxSubFilterView ");
                        // Only the status list is kept. A view recreated later therefore reloads
                        // with the same statuses but without the keyword.
                        currBookingStatus = startFilterClickEvent.bookingStatus;
                        mPresenter.callGetUserOrderList("","", startFilterClickEvent.bookingStatus, startFilterClickEvent.searchName, "1");
                        SendBirdHelper.hideKeyboard(getActivity().getCurrentFocus());
                    }
                });
        addSubscription(rxSubFilterView);
    }
}
