/*
 * Shows the user's saved credit cards and, when opened from one of two order flows, lets the user
 * pay for that order with the selected card. The two flags passed to newInstance are read in
 * onCreate; onViewCreated asks the presenter for the card list and turns the flags into mFrom,
 * which the pay button uses to choose between the order update call, fed from OrderModel, and the
 * booking confirmation call, fed from BookingOrderModel. The presenter answers through
 * updateCreditCardList, delUsrCCInfoBack, updOrderBack and confirmOrderBack. Each list result
 * builds a new adapter, and a delete that returns code 1 triggers another fetch. Deleting starts
 * from an RxBus item click event and a confirmation dialog, and a successful payment replaces this
 * screen with the payment success fragment.
 */
package com.cyvono.wogogo.Function.Fragment.CreditCardList;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.FOX.FoxTool;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.CreditAddNewCard.CreditAddNewCardFragment;
import com.cyvono.wogogo.Function.Fragment.DrawerVerifyPage.VerifyPageFragment;
import com.cyvono.wogogo.Function.Fragment.OrderPaymentSuccess.PaymentSuccessFragment;
import com.cyvono.wogogo.GA.GATool;
import com.cyvono.wogogo.GsonBean.ConfirmOrderBean;
import com.cyvono.wogogo.GsonBean.CreditCardDetailBean;
import com.cyvono.wogogo.GsonBean2.UpdOrder;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;
import com.cyvono.wogogo.Model.BookingOrderModel;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.Model.OrderModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class CreditCardListFragment extends BaseFragment<CreditCardListPresenter> implements CreditCardListContract.View {
    /**
     * Bundle keys written by newInstance and read back in onCreate, so both places must use the
     * same constant.
     */
    private static final String ARG_FROM_ORDER = "from_order";
    private static final String ARG_FROM_BOOKIKING_ORDER = "from_booking_order";

    /**
     * Values for mFrom. When neither order flag is set, mFrom keeps its default of 0 and the pay
     * handler calls neither API.
     */
    private final int FROM_ORDER_INFO = 1001;
    private final int FROM_BOOKING_ORDER = 1002;

    private String TAG = getClass().getSimpleName();
    private boolean mFromOrder;
    private boolean mBookingOrder;
    private int mFrom;

    /**
     * Singleton instances: the pay handler reads the order data from them and writes the chosen
     * card ID into them before sending it.
     */
    private OrderModel orderModel = OrderModel.getInstance();
    private BookingOrderModel bookingOrderModel = BookingOrderModel.getInstance();

    /**
     * These view fields are assigned by ButterKnife.bind in onCreateView, so they are null until
     * that runs and again after the binding is cleared.
     */
    @BindView(R.id.rv_credit_card)
    RecyclerView rvCreditCard;
    @BindView(R.id.total_payment)
    WogogoTextView totalPayment;
    @BindView(R.id.tv_price_pic)
    WogogoTextView tvPricePic;
    @BindView(R.id.tv_price)
    WogogoTextView tvPrice;
    @BindView(R.id.rl_pay_total)
    RelativeLayout rlPayTotal;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.btn_pay_now)
    RelativeLayout btnPayNow;
    @BindView(R.id.btn_add_new_card)
    RelativeLayout btnAddNewCard;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    public CreditCardListFragment() {
        // Required empty public constructor
    }

    /**
     * The flags go into the arguments Bundle rather than fields, so they are still there when the
     * framework recreates the fragment; if both are true, onViewCreated picks the order flow
     * because it checks fromOrder first.
     */
    public static CreditCardListFragment newInstance(boolean fromOrder, boolean fromBookingOrder) {
        CreditCardListFragment fragment = new CreditCardListFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_FROM_ORDER, fromOrder);
        args.putBoolean(ARG_FROM_BOOKIKING_ORDER, fromBookingOrder);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected Class<CreditCardListPresenter> getPresenterClass() {
        return CreditCardListPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        // Casts the host to BaseActivity to configure the shared title bar, so this fragment works
        // only inside a BaseActivity.
        BaseActivity activity = ((BaseActivity) getActivity());
        activity.isShowTitleBar(true);

        // Turns on the first and last of the four icon slots, which get the back drawable and the
        // add-card drawable on the next line.
        activity.setTitleBarIconShown(true, false, false, true);
        activity.setTitleBarIconResource(R.drawable.ic_title_previous_grey, 0, 0, R.drawable.ic_title_addcard);

        activity.getTvTitle().setText(getString(R.string.credit_list_title));

        // Sends an analytics event, then hands off to the activity's normal back handling.
        activity.getBtnLeft10().setOnClickListener(v -> {
            GATool.sendGAEvent(this, "\u8ffd\u8e64\u53d6\u6d88", "\u641c\u5c0b-\u4fe1\u7528\u5361-\u8fd4\u56de");

            getActivity().onBackPressed();
        });

        // Opens the same add-card screen as the add-card button wired in setListeners.
        activity.getBtnRight01().setOnClickListener(v -> {
            GATool.sendGAEvent(this, "\u65b0\u589e\u4fe1\u7528\u5361",
                    "\u641c\u5c0b-\u4fe1\u7528\u5361-\u65b0\u589e\u4fe1\u7528\u5361");

            replaceFragment(CreditAddNewCardFragment.newInstance("", ""));
        });

    }

    @Override
    protected void initFooterBar() {
        ((BaseActivity) getActivity()).isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        // throttleFirst keeps the first tap and drops any more taps in the next second, so a quick
        // double tap opens the add-card screen only once.
        Subscription btnAddNewCardSub = RxView.clicks(btnAddNewCard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    GATool.sendGAEvent(this, "\u65b0\u589e\u4fe1\u7528\u5361",
                            "\u641c\u5c0b-\u4fe1\u7528\u5361-\u65b0\u589e\u4fe1\u7528\u5361");

                    replaceFragment(CreditAddNewCardFragment.newInstance("", ""));
                });

        addSubscription(btnAddNewCardSub);

        // The pay button is throttled the same way, so a double tap cannot send two payment
        // requests within one second.
        Subscription btnPaySub = RxView.clicks(btnPayNow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Unverified users get a dialog whose positive action opens the verification
                    // page, and no payment is sent.
                    if (!MyInfo.getInstance().isAllVerified()) {
                        CreditCardListFragment.this.showNormalDialog(null, getString(R.string.dialog_chat_verified),
                                getString(R.string.common_CANCEL), null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        CreditCardListFragment.this.replaceFragment(VerifyPageFragment.newInstance("", ""));
                                    }
                                }, null);
                    } else {
                        GATool.sendGAEvent(this, "\u8ffd\u8e64\u4e0b\u8a02", "\u641c\u5c0b-\u4fe1\u7528\u5361-\u4e0b\u8a02");

                        // Takes the card at the adapter's selected position from the adapter that
                        // updateCreditCardList installed; setPaymentArea makes the button
                        // clickable only when that list has at least one card.
                        CreditCardDetailBean selectedCard = ((CreditCardListAdapter) rvCreditCard.getAdapter()).getItem(((CreditCardListAdapter) rvCreditCard.getAdapter()).getSelectedItemPosition());

                        TLog.e(TAG, "JJJ ____bean.getID()____ = " + selectedCard.getID());

                        // The order update call sends the phone as the area code and the number
                        // joined together, and turns the coordinates into strings by concatenating
                        // them with "", so a latitude of 25.5 is sent as "25.5".
                        if (mFrom == FROM_ORDER_INFO) {
                            orderModel.setCardID(selectedCard.getID());

                            mPresenter.callApiUpdOrder(
                                    orderModel.getApiDateList(),
                                    orderModel.getTid(),
                                    orderModel.getMeetPlaceName(),
                                    "" + orderModel.getMeetPlaceLatLng().latitude,
                                    "" + orderModel.getMeetPlaceLatLng().longitude,
                                    orderModel.getFurtherNotice(),
                                    orderModel.getTravelPlanId(),
                                    orderModel.getTravelPlanType(),
                                    orderModel.getTraffic(),
                                    orderModel.getCouponId(),
                                    orderModel.getRefundKey(),
                                    orderModel.getAmount(),
                                    orderModel.getRealPaid(),
                                    orderModel.getPeopleCount(),
                                    orderModel.getContactName(),
                                    orderModel.getContactEmail(),
                                    orderModel.getContactNumberArea() + orderModel.getContactNumber(),
                                    "1",
                                    "0",
                                    orderModel.getCardID(),
                                    "0",
                                    orderModel.getCarNotice(),
                                    orderModel.getMeetPlaceId());

                        } else if (mFrom == FROM_BOOKING_ORDER) {
                            // The booking flow stores the card ID in the booking model and then
                            // sends the model's fields in the order the presenter method takes
                            // them.
                            bookingOrderModel.setCardID(selectedCard.getID());

                            mPresenter.callApiConfirmOrder(
                                    bookingOrderModel.getCouponId(),
                                    bookingOrderModel.getOrderId(),
                                    bookingOrderModel.getRefund(),
                                    bookingOrderModel.getType(),
                                    bookingOrderModel.getContactName(),
                                    bookingOrderModel.getContactEmail(),
                                    bookingOrderModel.getContactNumber(),
                                    bookingOrderModel.getPayID(),
                                    bookingOrderModel.getPaySave(),
                                    bookingOrderModel.getCardID(),
                                    bookingOrderModel.getNote()
                            );


                        }
                    }

                });

        addSubscription(btnPaySub);

    }

    @SuppressWarnings({"ConstantConditions"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen view is reported once each time the fragment is created.
        GATool.sendGAScreen(this, "\u641c\u5c0b-\u4fe1\u7528\u5361");

        // With no arguments both flags stay false, and setPaymentArea later hides the total and
        // the pay button.
        if (getArguments() != null) {
            mFromOrder = getArguments().getBoolean(ARG_FROM_ORDER);
            mBookingOrder = getArguments().getBoolean(ARG_FROM_BOOKIKING_ORDER);
        }

    }

    @SuppressWarnings({"ConstantConditions"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_credit_list_new, container, false);
        // Binding has to come first, because initRvCreditCard and the click handlers use the bound
        // views.
        ButterKnife.bind(this, rootView);

        initRvCreditCard();
        // The RxBus delete listener is registered here, tied to the view being created.
        recycleViewOnItemLongClickListener();

        return rootView;
    }

    /**
     * Only the layout manager is set here; the adapter is attached later in updateCreditCardList
     * once the card data arrives.
     */
    private void initRvCreditCard() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvCreditCard.setLayoutManager(layoutManager);
        rvCreditCard.setNestedScrollingEnabled(false);
    }

    /**
     * The total and the pay button show only in an order flow, and the empty placeholder replaces
     * the list when there are no cards. For example, from an order with 0 cards, the total and a
     * light gray, unclickable pay button are shown above the empty view.
     */
    private void setPaymentArea(int CardSize) {
        if (!mFromOrder && !mBookingOrder) {
            rlPayTotal.setVisibility(View.GONE);
            btnPayNow.setVisibility(View.GONE);
        } else {
            rlPayTotal.setVisibility(View.VISIBLE);
            btnPayNow.setVisibility(View.VISIBLE);
        }

        if (CardSize == 0) {
            rlEmpty.setVisibility(View.VISIBLE);
            rvCreditCard.setVisibility(View.GONE);

            btnPayNow.setBackgroundColor(getResources().getColor(R.color.Light_gray));
            btnPayNow.setClickable(false);

        } else {
            rlEmpty.setVisibility(View.GONE);
            rvCreditCard.setVisibility(View.VISIBLE);

            btnPayNow.setBackgroundColor(getResources().getColor(R.color.Pale_gold_1));
            btnPayNow.setClickable(true);

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fetch starts each time the view is created, and its result arrives in
        // updateCreditCardList.
        mPresenter.callApiGetUserAllApiData();

        // The order amount is shown as it is, while the booking price is turned into a string by
        // concatenating it with "".
        if (mFromOrder) {
            mFrom = FROM_ORDER_INFO;
            tvPrice.setText(orderModel.getAmount());

        } else if (mBookingOrder) {
            mFrom = FROM_BOOKING_ORDER;
            tvPrice.setText("" + bookingOrderModel.getPrice());

        }
    }

    @Override
    public void updateCreditCardList(List<CreditCardDetailBean> beans) {
        // Visibility is set from the card count before the adapter changes. A new adapter replaces
        // the old one on every result, including the reload after a deletion.
        setPaymentArea(beans.size());

        CreditCardListAdapter adapter = new CreditCardListAdapter(this.getContext());
        adapter.setData(mBookingOrder || mFromOrder, (ArrayList<CreditCardDetailBean>) beans); //是否顯示"刪除"、“checkbox勾勾”的 icon
        rvCreditCard.setAdapter(adapter);

    }

    /**
     * Only return code 1 reloads the list so the deleted card disappears; any other code leaves
     * the screen as it was, with no message.
     */
    @Override
    public void delUsrCCInfoBack(int rtnCode) {
        if (rtnCode == 1)
            mPresenter.callApiGetUserAllApiData();
    }

    @Override
    public void updOrderBack(HttpResult_obj<UpdOrder> resultObj) {
        // On success the server's order ID is stored in the OrderModel singleton before moving to
        // the success screen; otherwise the server message is shown in a failure dialog.
        if (resultObj.getRtnCode() == 1) {
            OrderModel.getInstance().setOrderId(resultObj.getObj().getOrderId());
            replaceFragment(PaymentSuccessFragment.newInstance("", ""));

        } else {
            showNormalDialog(getString(R.string.dialog_payment_fail), resultObj.getRtnMsg(), "OK", null, null, null);
        }

    }

    @Override
    public void confirmOrderBack(HttpResult_obj<ConfirmOrderBean> result) {
        // On success a purchase event is recorded with the booking price and order ID before the
        // success screen opens; failures show the server message.
        if (result.getRtnCode() == 1) {
            FoxTool.setFoxPurchaseEvent("付費", 9745, MyInfo.getInstance().getUniqeAct(),
                    bookingOrderModel.getPrice(), bookingOrderModel.getOrderId());

            replaceFragment(PaymentSuccessFragment.newInstance("", ""));
        } else {
            showNormalDialog(getString(R.string.dialog_payment_fail), result.getRtnMsg(), "OK", null, null, null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reacts to each AdapterItemClickEvent posted on RxBus: after the user confirms, the event's
     * position is used as an index into the current adapter to find the card ID to delete.
     */
    public void recycleViewOnItemLongClickListener() {
        Subscription rxSubRecycleItemClick = RxBus.getInstance()
                .toObservable(RxBusEvent.AdapterItemClickEvent.class)
                .subscribe((itemClickEvent) -> {

                            CreditCardListFragment.this.showNormalDialog("", getString(R.string.credit_list_del_confirm), getString(R.string.common_ok), getString(R.string.common_cancel),
                                    (dialog, which) -> {
                                        mPresenter.callApiDelUsrCCInfo(((CreditCardListAdapter) rvCreditCard.getAdapter()).getItem(itemClickEvent.position).getID());
                                    },
                                    null);

                        }
                );

        addSubscription(rxSubRecycleItemClick);
    }

    @Override
    public boolean canGoBack() {
        // Back presses from the system also pass through here, so the cancel event is logged
        // before the base class decides whether leaving is allowed.
        GATool.sendGAEvent(this, "\u8ffd\u8e64\u53d6\u6d88", "\u641c\u5c0b-\u4fe1\u7528\u5361-\u8fd4\u56de");

        return super.canGoBack();
    }

}
