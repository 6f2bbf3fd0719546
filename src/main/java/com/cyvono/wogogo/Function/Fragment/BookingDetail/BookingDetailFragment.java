/*
 * Shows one booking order's details for the key passed in its arguments. For an awaiting order
 * whose payment did not go through, it also lets the user pick refundable or non-refundable
 * pricing, apply a coupon, enter contact details and go on to the contract and card payment
 * screens. The first detail request is sent from onMapReady, so the GoogleMap exists when
 * GetOderDetailBack runs upDateView. upDateView first calls setBookingStatusView to inflate the
 * status header and rebind its text fields, then fills the rest of the screen. Results from other
 * screens arrive as sticky RxBus events subscribed in onViewCreated: a coupon choice starts a
 * presenter repricing, and an agreed contract copies the order and chosen price into the shared
 * BookingOrderModel before the card list opens. Every cancel and refund button goes through one
 * confirmation dialog, whose success reloads the order, and the chat icon opens a SendBird channel
 * for the order's uuid.
 */
package com.cyvono.wogogo.Function.Fragment.BookingDetail;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.BaseStructure.Utils.date;
import com.cyvono.wogogo.BaseStructure.Utils.tool;
import com.cyvono.wogogo.CustomView.MaxHeightListView;
import com.cyvono.wogogo.CustomView.RefundableView;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.BookingCancel.BookingCancelFragment;
import com.cyvono.wogogo.Function.Fragment.ContractFragment.ContractFragment;
import com.cyvono.wogogo.Function.Fragment.CreditCardList.CreditCardListFragment;
import com.cyvono.wogogo.Function.Fragment.EnterCoupon.EnterCouponFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode.MyTravelPlanListModeFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode.PlanListExpandableDataProviderFragment;
import com.cyvono.wogogo.Function.Fragment.SendBirdChat.SendBirdChatFragment;
import com.cyvono.wogogo.GsonBean.AdjustOrderCouponBean;
import com.cyvono.wogogo.GsonBean.GetOrderByOrderIdBean;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.BookingOrderModel;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.wogogoUtils.Business.OrderStatus;
import com.cyvono.wogogo.wogogoUtils.LanguageConvert.LangConvert;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Serves as the presenter's view, the click handler for its own buttons and the map-ready
 * callback. The presenter is created by BaseFragment from getPresenterClass and reached as
 * mPresenter.
 */
public class BookingDetailFragment extends BaseFragment<BookingDetailPresenter> implements BookingDetailContract.View, View.OnClickListener, OnMapReadyCallback {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private final String TAG = getClass().getSimpleName();
    private String mParam1;
    private String mParam2;
    /**
     * Order key read from the "booking_key" argument; it is sent with both the detail request and
     * the cancel request.
     */
    private String mBookingKey;
    private GoogleMap mGoogleMap;
    /**
     * Last order returned by the presenter; null until the first detail response. Click handlers
     * and the RxBus callbacks read it and assume a load has already completed on this fragment
     * instance.
     */
    private GetOrderByOrderIdBean getOrderData;
    /**
     * Coupon picked on EnterCouponFragment; its id is copied into BookingOrderModel when the
     * contract is agreed, so it stays null there unless a coupon was chosen.
     */
    private String couponName;
    private String couponId;
    /**
     * Turns true only in adjustOrderCouponBack, together with couponPrice and couponRealPrice;
     * updateCouponViewData does nothing while it is false.
     */
    private boolean haveCoupon;
    private String couponPrice;
    private String couponRealPrice;
    /**
     * Which price card the user picked: true uses the full amount, false the real paid price. It
     * is sent to BookingOrderModel as "1" or "0" and survives view rebuilds because it lives on
     * the fragment instance.
     */
    private boolean isRefund = false;
    /**
     * Not bound by ButterKnife: these point into the status header that setBookingStatusView
     * inflates and are reassigned on each call. Each stays null until a status layout that
     * contains it has been inflated.
     */
    TextView tvCancelOrderTime;
    TextView tvOrderCancelReason;
    TextView tvOrderConfirmTime;
    TextView tvOrderFinishTime;
    ImageView ivQrcode;

    public BookingDetailFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param args Parameter 1.
     * @return A new instance of fragment BookingDetailFragment.
     */
    public static BookingDetailFragment newInstance(Bundle args) {
        // The bundle should carry the order key under "booking_key"; onCreate reads nothing else
        // from it.
        BookingDetailFragment fragment = new BookingDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBookingKey = getArguments().getString("booking_key");
        }
        // Clears the shared order model so that contact, price or coupon values from an earlier
        // booking do not carry into this booking's checkout.
        BookingOrderModel.getInstance().resetData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking_detail, container, false);
        // Binding must come before initMap, because mapView is a bound field; the unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initMap(savedInstanceState);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // MapView needs the host's lifecycle calls forwarded; this and the following overrides
        // each pass on the matching call.
        mapView.onStart();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscriptions are made here, after binding, so an event left on the bus by a screen that
        // just closed is handled as soon as this view exists again.
        rxCancelBookingEvent();
        subscribeContractBack();
        subscribeCouponBack();
        initView();
    }

    @Override
    protected Class<BookingDetailPresenter> getPresenterClass() {
        return BookingDetailPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        // Reuses the host activity's shared title bar with only the left icon shown, a back arrow
        // that triggers back navigation.
        final BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowTitleBar(true);
        activity.setTitleBarIconShown(true, false,
                false, false);
        activity.setTitleBarIconResource(R.drawable.icon_back, 0, 0, 0);
        activity.getTvTitle().setText(getString(R.string.booking_detail_title));
        activity.getBtnLeft10().setOnClickListener(view -> {
            getActivity().onBackPressed();
        });
    }

    @Override
    protected void initFooterBar() {
        ((BaseActivity) getActivity()).isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        // refundView, nonRefundView and rlCoupon are not wired here; upDateView gives them
        // listeners, and only for the awaiting-payment layout.
        btnBigCancel.setOnClickListener(this);
        btnRefund.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        ivChat.setOnClickListener(this);
        rlPlanLayout.setOnClickListener(this);
        tvPayCancel.setOnClickListener(this);
        tvPayCheckout.setOnClickListener(this);
    }

    private void initMap(Bundle savedInstanceState) {
        // MapView must receive onCreate before getMapAsync; the map then arrives in onMapReady.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    private void rxCancelBookingEvent() {
        // Only consumes and clears the cancel event; it starts no reload or navigation in this
        // fragment.
        Subscription rxSubscription = RxBus.getInstance().toObservableSticky(RxBusEvent.CancelBookingBackEvent.class)
                .subscribe(new Action1<RxBusEvent.CancelBookingBackEvent>() {
                    @Override
                    public void call(RxBusEvent.CancelBookingBackEvent ev) {
                        RxBus.getInstance().removeStickyEvent(RxBusEvent.CancelBookingBackEvent.class);
                    }
                });
        addSubscription(rxSubscription);
    }

    /**
     * Handles the result of ContractFragment, which is opened by the checkout button in onClick.
     */
    public void subscribeContractBack() {
        Subscription rxSubsContractBack = RxBus.getInstance().toObservableSticky(RxBusEvent.ContractFragmentBack.class)
                .subscribe(new Action1<RxBusEvent.ContractFragmentBack>() {
                    @Override
                    public void call(RxBusEvent.ContractFragmentBack ev) {
                        // Only an agreed contract proceeds to payment; a declined one is just
                        // removed from the bus.
                        if (ev.agree) {
                            // Completes the shared order model that checkout began with the
                            // contact fields: type is fixed at "1" and refund follows isRefund.
                            BookingOrderModel.getInstance().setCouponId(couponId);
                            BookingOrderModel.getInstance().setUuid(getOrderData.getUuid());
                            BookingOrderModel.getInstance().setOrderId(getOrderData.getOrderId());
                            BookingOrderModel.getInstance().setRefund(isRefund?"1":"0");
                            BookingOrderModel.getInstance().setType("1");
                            if (isRefund) {
                                // The price is built by joining whole and fractional parts as
                                // text, e.g. amount "120" and point "5" give "120.5", parsed to
                                // 120.5. A non-numeric part makes parseDouble throw
                                // NumberFormatException.
                                BookingOrderModel.getInstance().setPrice(Double.parseDouble(getOrderData.getAmount() + "." + getOrderData.getAmountPoint()));
                            } else {
                                BookingOrderModel.getInstance().setPrice(Double.parseDouble(getOrderData.getRealPaid() + "." + getOrderData.getRealPaidPoint()));
                            }
                            replaceFragment(CreditCardListFragment.newInstance(false,true));
                        }
                        // Removing the sticky event after handling keeps a later subscription from
                        // receiving the same result again.
                        RxBus.getInstance().removeStickyEvent(RxBusEvent.ContractFragmentBack.class);
                    }
                });
        addSubscription(rxSubsContractBack);
    }

    /**
     * Handles the coupon chosen on EnterCouponFragment, which is opened from rlCoupon in onClick.
     */
    public void subscribeCouponBack() {
        Subscription rxSubsCouponBack = RxBus.getInstance().toObservableSticky(RxBusEvent.CouponBack.class)
                .subscribe(new Action1<RxBusEvent.CouponBack>() {
                    @Override
                    public void call(RxBusEvent.CouponBack ev) {
                        // Records the coupon locally and on getOrderData and shows its message at
                        // once. The presenter then reprices the order, and the new prices come
                        // back in adjustOrderCouponBack.
                        couponName = ev.msg;
                        couponId = ev.couponCode;
                        getOrderData.setCouponId(ev.couponCode);
                        tvCoupon.setText(ev.msg);
                        mPresenter.callApiAdjustOrderCoupon(getOrderData.getOrderId(), ev.couponCode);
                        RxBus.getInstance().removeStickyEvent(RxBusEvent.CouponBack.class);
                    }
                });
        addSubscription(rxSubsCouponBack);
    }

    /**
     * Each detail response replaces the whole order and redraws the screen; this also happens
     * after a successful cancel.
     */
    @Override
    public void GetOderDetailBack(GetOrderByOrderIdBean okayData) {
        getOrderData = okayData;
        upDateView();
    }

    @Override
    public void GetTravelDataBack(String okayData) {
        // The travel data request answers with a plan id string, which opens the plan screen.
        replaceToPlanFragment(okayData);
    }

    /**
     * Return code 1 reloads the order so the screen shows its new status. Any other code toasts
     * the response object, but only while the fragment still has a context.
     */
    @Override
    public void CancelOrderBack(HttpResult_obj<String> okayData) {
        if (okayData.getRtnCode() == 1) {
            mPresenter.callApiGetOderDetail(mBookingKey);
            TLog.d("ooxx", getClass().getSimpleName() + " String : " + okayData);
        } else {
            if (getContext() != null) {
                Toast.makeText(getContext(), "error :" + okayData.getObj(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The returned amount becomes the refundable card's price and realPaid the non-refundable
     * card's price, both shown by updateCouponViewData.
     */
    @Override
    public void adjustOrderCouponBack(AdjustOrderCouponBean okayData) {
        haveCoupon = true;
        TLog.d("ooxx", getClass().getSimpleName() + " couponPrice : " + couponPrice);
        TLog.d("ooxx", getClass().getSimpleName() + " couponRealPrice : " + couponRealPrice);
        couponPrice = okayData.getAmount();
        couponRealPrice = okayData.getRealPaid();
        updateCouponViewData();
    }

    private void initView() {
        lvGuideTime.setAdapter(new GuideTimeAdapter());
    }

    /**
     * Redraws the whole screen from getOrderData; it is called on every detail response, so every
     * view it touches is set again from the current order.
     */
    private void upDateView() {

        // OrderStatus maps the API's raw mStatus to the screen codes handled below. A dStatus of 0
        // selects the payment-success banner in the awaiting and canceled cases.
        int status = OrderStatus.getStatus(Integer.parseInt(getOrderData.getMStatus()));
        int dStatus = Integer.parseInt(getOrderData.getDStatus());
        Integer.parseInt(getOrderData.getMStatus());
        // Resets the three sections that only some statuses change, so a reload after cancelling
        // starts from the default layout.
        llBookingLayout.setVisibility(View.VISIBLE);
        llBookingRefundableLayout.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        // Must run before the switch, because it inflates the status header and assigns
        // tvOrderTime and the other unbound text views that the cases fill.
        setBookingStatusView(getContext(), status, dStatus, getOrderData.getMStatus());
        TLog.d("ooxx", getClass().getSimpleName() + " upDateView status : " + status);
        switch (status) {
            case 9000: // awaiting confirmation
                llSubHeaderBg.setVisibility(View.VISIBLE);
                ivHeaderIcon.setImageResource(R.drawable.ic_order_confirming);
                tvStatusContent.setText(getString(R.string.booking_list_confirming));
                // When payment succeeded only the success banner shows. Otherwise the checkout
                // section replaces the booking section so the user can complete payment.
                if (dStatus == 0) {
                    ivSubHeaderIcon.setImageResource(R.drawable.ic_pay_checked);
                    tvSubHeaderText.setText(getString(R.string.booking_detail_payment_success));
                } else {
                    llBookingLayout.setVisibility(View.GONE);
                    llBookingRefundableLayout.setVisibility(View.VISIBLE);
                    // Contact fields are prefilled from MyInfo; checkout later requires all three
                    // to be non-empty.
                    etPayName.setText(MyInfo.getInstance().getUserNameFirst() + " " + MyInfo.getInstance().getUsrName());
                    etPayEmail.setText(MyInfo.getInstance().getEmail());
                    etPayNumber.setText(MyInfo.getInstance().getPhoneNumber());
                    rlPlanLayout.setOnClickListener(this);
                    // The refundable card shows the full amount. The non-refundable card shows the
                    // real paid price with the full amount as its crossed price.
                    refundView.setPrice(String.format(getString(R.string.common_money), getOrderData.getAmount()));
                    refundView.setPricePoint(tool.underLine("." + getOrderData.getAmountPoint()));
                    refundView.setRefundable(true);
                    refundView.setOnClickListener(this);

                    nonRefundView.setPrice(String.format(getString(R.string.common_money), getOrderData.getRealPaid()));
                    nonRefundView.setPricePoint(tool.underLine("." + getOrderData.getRealPaidPoint()));
                    nonRefundView.setCrossPrice(String.format(getString(R.string.common_money), getOrderData.getAmount()));
                    nonRefundView.setCrossPricePoint(tool.underLine("." + getOrderData.getAmountPoint()));
                    nonRefundView.setRefundable(false);
                    nonRefundView.setOnClickListener(this);

                    // Restores the earlier pick when the view is rebuilt, for example on returning
                    // from the coupon or contract screen.
                    if (isRefund) {
                        refundView.isSelect(true);
                        nonRefundView.isSelect(false);
                    } else {
                        refundView.isSelect(false);
                        nonRefundView.isSelect(true);
                    }
                    // The policy text always starts as non-refundable here, whatever isRefund is;
                    // only a card click in onClick changes it.
                    tvPayRefoundPolicy.setText(getString(R.string.booking_detail_not_refoundable));
                    tvPayRefoundPolicyContent.setText(getString(R.string.booking_detail_non_refund_content));
                    llBottom.setVisibility(View.VISIBLE);
                    tvPayCheckout.setOnClickListener(this);
                    tvPayCancel.setOnClickListener(this);
                    rlCoupon.setOnClickListener(this);
                    // When a coupon was already applied, its repriced values overwrite the card
                    // prices just set.
                    updateCouponViewData();
                }
                tvOrderTime.setText(getOrderData.getOrderTime());
                llContactName.setVisibility(View.GONE);
                llContactEmail.setVisibility(View.GONE);
                llContactNumber.setVisibility(View.GONE);
                break;
            case 9001: // confirmed
                // A payment status of "1" shows the success banner; any other value shows the
                // failure banner.
                if (getOrderData.getPaymentStatus().equals("1")) {
                    tvSubHeaderText.setText(getString(R.string.booking_detail_payment_success));
                    ivSubHeaderIcon.setImageResource(R.drawable.ic_pay_checked);
                } else {
                    tvSubHeaderText.setText(getString(R.string.booking_detail_payment_not_success));
                    ivSubHeaderIcon.setImageResource(R.drawable.ic_pay_failed);
                }
                tvStatusContent.setText(getString(R.string.booking_detail_confirmed));
                llSubHeaderBg.setVisibility(View.VISIBLE);
                ivHeaderIcon.setImageResource(R.drawable.ic_order_confirmed);
                tvOrderTime.setText(getOrderData.getOrderTime());
                tvOrderConfirmTime.setText(getOrderData.getConfirmTime());
                llContactName.setVisibility(View.GONE);
                llContactEmail.setVisibility(View.GONE);
                llContactNumber.setVisibility(View.GONE);
                // The QR image is built from the order's qrcode text. On a WriterException the
                // image view keeps whatever the inflated layout gave it.
                Bitmap bitmap = null;
                try {
                    bitmap = generateQrCode(getOrderData.getQrcode());
                    if (bitmap != null) {
                        ivQrcode.setImageBitmap(bitmap);
                    }
                } catch (WriterException e) {
                    // the QR code image is left empty
                }
                break;
            case 9003: // finished
                tvStatusContent.setText(getString(R.string.booking_list_finish));
                llSubHeaderBg.setVisibility(View.GONE);
                ivHeaderIcon.setImageResource(R.drawable.ic_order_confirmed);
                tvOrderTime.setText(getOrderData.getOrderTime());
                tvOrderConfirmTime.setText(getOrderData.getConfirmTime());
                tvOrderFinishTime.setText(getOrderData.getFinishTime());
                // Finished orders show the contact details stored with the order instead of the
                // editable checkout fields.
                tvEmail.setText(getOrderData.getContactEmail());
                tvName.setText(getOrderData.getContactName());
                tvContactNumber.setText(getOrderData.getContactNumber());
                llContactName.setVisibility(View.VISIBLE);
                llContactEmail.setVisibility(View.VISIBLE);
                llContactNumber.setVisibility(View.VISIBLE);
                break;
            case 9002: // canceled
                tvStatusContent.setText(getString(R.string.booking_detail_canceled));
                llSubHeaderBg.setVisibility(View.VISIBLE);
                tvOrderCancelReason.setText(getOrderData.getCancelReason());
                tvCancelOrderTime.setText(getOrderData.getCancelTime());
                tvOrderTime.setText(getOrderData.getOrderTime());
                if (dStatus == 0) {
                    tvSubHeaderText.setText(getString(R.string.booking_detail_payment_success));
                    ivSubHeaderIcon.setImageResource(R.drawable.ic_pay_checked);
                } else {
                    tvSubHeaderText.setText(getString(R.string.booking_detail_payment_not_success));
                    ivSubHeaderIcon.setImageResource(R.drawable.ic_pay_failed);
                }
                llContactName.setVisibility(View.GONE);
                llContactEmail.setVisibility(View.GONE);
                llContactNumber.setVisibility(View.GONE);
                break;
        }
        tvOrderNumber.setText(getOrderData.getOrderId());
        TLog.d("ooxx", getClass().getSimpleName() + " stringToTime : " + date.stringToTime(getOrderData.getPayTime(), "yyyy-MM-dd HH:mm:ss"));
        // A non-positive parsed pay time hides the paid-time row; otherwise the raw pay-time
        // string is shown.
        if (date.stringToTime(getOrderData.getPayTime(), "yyyy-MM-dd HH:mm:ss") <= 0) {
            llPaidTime.setVisibility(View.GONE);
        } else {
            llPaidTime.setVisibility(View.VISIBLE);
            tvPaidTime.setText(getOrderData.getPayTime());
        }

        // The paid total follows the refund flag stored on the order: "1" shows amount.point and
        // anything else realPaid.point, e.g. "80" and "00" show "80.00".
        if(getOrderData.getRefund().equals("1")){
            String realPay = getOrderData.getAmount() + "." + getOrderData.getAmountPoint();
            tvPaidTotal.setText(realPay);
        }else{
            String realPay = getOrderData.getRealPaid() + "." + getOrderData.getRealPaidPoint();
            tvPaidTotal.setText(realPay);
        }

        tvGuideName.setText(getOrderData.getGuideFirstName() + " " + getOrderData.getGuideName());
        // The guide image path is relative and gets MyInfo's picture domain as a prefix; the
        // default guide image shows if loading fails.
        Glide.with(getContext()).load(MyInfo.getInstance().getPicDomainName() + getOrderData.getGuideImg())
                .error(R.drawable.img_guide_default)
                .centerCrop()
                .fitCenter()
                .into(ivPhoto);
        addTimesToView(getOrderData.getTimeList());
        tvMeetAddress.setText(getOrderData.getMeetAddr());
        // meetPlaceX is used as latitude and meetPlaceY as longitude; the camera centers on the
        // meeting point at zoom 15 and a marker is placed there.
        LatLng lanlon = new LatLng(Double.parseDouble(getOrderData.getMeetPlaceX()), Double.parseDouble(getOrderData.getMeetPlaceY()));
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lanlon, 15));
        mGoogleMap.addMarker(new MarkerOptions().position(lanlon));

        // The plan card shows only when the order has a travel plan id, while the car section is
        // always shown.
        if (TextUtils.isEmpty(getOrderData.getTravelPlanID())) {
            isShowPlanInfo(false);
        } else {
            isShowPlanInfo(true);
            setPlanData();
        }
        isShowCarInfo(true);
        setCarData();

        // A coupon id of "0" counts as no coupon, the same as an empty id.
        if (!TextUtils.isEmpty(getOrderData.getCouponId()) && !getOrderData.getCouponId().equals("0")) {
            lrCoupon.setVisibility(View.VISIBLE);
            tvCouponName.setText(getOrderData.getCouponMsg());
        } else {
            lrCoupon.setVisibility(View.GONE);
        }

        // With refund "1" both the real and the crossed price are the full amount. Otherwise the
        // real price is realPaid and the crossed price is the amount.
        if (getOrderData.getRefund().equals("1")) {
            tvRefoundable.setText(getString(R.string.booking_detail_Refoundable));
            tvRefoundPolicy.setText(getString(R.string.booking_detail_refoundable_policy));
            tvRefoundPolicyContent.setText(getString(R.string.booking_detail_refund_content));
            tvRealPrice.setText(getOrderData.getAmount());
            tvRealPricePoint.setText(tool.underLine("." + getOrderData.getAmountPoint()));
            tvCrossPrice.setText(getOrderData.getAmount());
            tvCrossPricePoint.setText(tool.underLine("." + getOrderData.getAmountPoint()));
        } else {
            tvRefoundable.setText(getString(R.string.booking_detail_not_refoundable));
            tvRefoundPolicy.setText(getString(R.string.booking_detail_not_refoundable_policy));
            tvRefoundPolicyContent.setText(getString(R.string.booking_detail_non_refund_content));
            tvRealPrice.setText(getOrderData.getRealPaid());
            tvRealPricePoint.setText(tool.underLine("." + getOrderData.getRealPaidPoint()));
            tvCrossPrice.setText(getOrderData.getAmount());
            tvCrossPricePoint.setText(tool.underLine("." + getOrderData.getAmountPoint()));
        }
    }

    /**
     * Does nothing until adjustOrderCouponBack has set haveCoupon. The presenter's splitPrice
     * result supplies the price from its first element and, when a second element exists, a part
     * shown after a dot; without one the dot is left out.
     */
    private void updateCouponViewData(){
        if (haveCoupon){
            tvCoupon.setText(couponName);
            String[] realPrice = mPresenter.splitPrice(couponRealPrice);
            String[] amountPrice = mPresenter.splitPrice(couponPrice);
            // couponPrice goes to the refundable card and couponRealPrice to the non-refundable
            // card, matching the card prices set in upDateView.
            refundView.setPrice(amountPrice[0]);
            if (amountPrice.length > 1) {
                TLog.e(TAG, "JJJ ____amountPrice[1]____ = " + amountPrice[1]);
                refundView.setPricePoint(tool.underLine("." + amountPrice[1]));
            } else {
                refundView.setPricePoint(tool.underLine(""));
            }
            nonRefundView.setPrice(realPrice[0]);
            if (realPrice.length > 1) {
                TLog.e(TAG, "JJJ ____realPrice[1]____ = " + realPrice[1]);
                nonRefundView.setPricePoint(tool.underLine("." + realPrice[1]));
            } else {
                nonRefundView.setPricePoint(tool.underLine(""));
            }
        }
    }

    /**
     * 根據當前狀態設定不同view 至
     *
     * @param bookingStatus
     * @param dStatus
     * @param apiBookingStatus
     */
    public void setBookingStatusView(Context context, int bookingStatus, int dStatus, String apiBookingStatus) {
        // For each of the four screen codes this picks a header layout and color, points the
        // unbound text fields at views inside that layout and chooses which button row shows. Any
        // other code leaves statusView null and bgRes 0.
        View statusView = null;
        int bgRes = 0;
        int layoutRes = 0;
        TLog.d("ooxx", getClass().getSimpleName() + " view set status : " + bookingStatus);
        TLog.d("ooxx", getClass().getSimpleName() + " apiBookingStatus : " + apiBookingStatus);

        LayoutInflater inflater = LayoutInflater.from(context);

        switch (bookingStatus) {
            case 9000:
                layoutRes = R.layout.item_booking_status_completed;
                bgRes = R.color.aa_status_yellow_FFD500;
                // Inflated with no parent; it is attached to llTemp at the end of the method.
                statusView = inflater.inflate(layoutRes, null);
                tvOrderTime = statusView.findViewById(R.id.tv_order_time);
                if (dStatus == 0) {
                    ////  付款成功
                    llTwoBtnLayout.setVisibility(View.GONE);
                    llOneBtnLayout.setVisibility(View.VISIBLE);
                    llRefundLayout.setVisibility(View.GONE);
                } else {
                    /// 付款失敗
                    llTwoBtnLayout.setVisibility(View.GONE);
                    llOneBtnLayout.setVisibility(View.VISIBLE);
                    llRefundLayout.setVisibility(View.GONE);
                }
                break;
            case 9001:
                layoutRes = R.layout.item_booking_status_confirmed;
                statusView = inflater.inflate(layoutRes, null);
                bgRes = R.color.aa_status_green_6CB639;
                tvOrderTime = statusView.findViewById(R.id.tv_order_time);
                tvOrderConfirmTime = statusView.findViewById(R.id.tv_order_confirm_time);
                // Only the confirmed layout provides a QR image view, which upDateView fills in
                // its 9001 case.
                ivQrcode = statusView.findViewById(R.id.iv_qrcode);
                llTwoBtnLayout.setVisibility(View.GONE);
                llOneBtnLayout.setVisibility(View.GONE);
                /// 退款中訂單
                if (getOrderData.getRefund().equals("1")) {
                    llRefundLayout.setVisibility(View.VISIBLE);
                } else {
                    llRefundLayout.setVisibility(View.GONE);
                }
                break;
            case 9003:
                layoutRes = R.layout.item_booking_status_finished;
                statusView = inflater.inflate(layoutRes, null);
                bgRes = R.color.aa_status_blue_45BCFF;
                tvOrderTime = statusView.findViewById(R.id.tv_order_time);
                tvOrderConfirmTime = statusView.findViewById(R.id.tv_order_confirm_time);
                tvOrderFinishTime = statusView.findViewById(R.id.tv_order_finish_time);
                llTwoBtnLayout.setVisibility(View.GONE);
                llOneBtnLayout.setVisibility(View.GONE);
                llRefundLayout.setVisibility(View.GONE);
                break;
            case 9002:
                layoutRes = R.layout.item_booking_status_cancel;
                statusView = inflater.inflate(layoutRes, null);
                bgRes = R.color.aa_status_red_FF0000;
                tvOrderTime = statusView.findViewById(R.id.tv_order_time);
                tvCancelOrderTime = statusView.findViewById(R.id.tv_cancel_order_time);
                tvOrderCancelReason = statusView.findViewById(R.id.tv_order_cancel_reason);
                llTwoBtnLayout.setVisibility(View.GONE);
                llOneBtnLayout.setVisibility(View.GONE);
                llRefundLayout.setVisibility(View.GONE);
                break;

        }
        llHeaderBg.setBackgroundColor(context.getResources().getColor(bgRes));
        // llTemp is emptied first, so each reload shows a single status header.
        llTemp.removeAllViews();
        llTemp.addView(statusView);
    }

    private void setCarData() {
        // Traffic codes "1", "2" and "3" each check exactly one of the three radio buttons; any
        // other value leaves the buttons as they were.
        switch (getOrderData.getTraffic()) {
            case "1": /// 步行
                rbWalk.setChecked(true);
                rbDriver.setChecked(false);
                rbDriving.setChecked(false);
                break;
            case "2": /// 搭車
                rbWalk.setChecked(false);
                rbDriver.setChecked(true);
                rbDriving.setChecked(false);
                break;
            case "3": /// 自駕
                rbWalk.setChecked(false);
                rbDriver.setChecked(false);
                rbDriving.setChecked(true);
                break;
            default:
                break;
        }
        ///  車種
        if (TextUtils.isEmpty(getOrderData.getCarLabel()) && TextUtils.isEmpty(getOrderData.getCarName())) {
            tvCarName.setVisibility(View.GONE);
        } else {
            tvCarName.setVisibility(View.VISIBLE);
            tvCarName.setText(getOrderData.getCarLabel() + " " + getOrderData.getCarName());
        }
        /// cc
        if (TextUtils.isEmpty(getOrderData.getCarCC())) {
            tvCarCc.setVisibility(View.GONE);
        } else {
            tvCarCc.setVisibility(View.VISIBLE);
        }

        ///  人數
        if (TextUtils.isEmpty(getOrderData.getCarPeople())) {
            tvCarPeopleCount.setVisibility(View.GONE);
        } else {
            tvCarPeopleCount.setVisibility(View.VISIBLE);
        }

        ///  年份
        if (TextUtils.isEmpty(getOrderData.getCarYear())) {
            tvCarYear.setVisibility(View.GONE);
        } else {
            tvCarYear.setVisibility(View.VISIBLE);
        }

        ///  行李
        if (TextUtils.isEmpty(getOrderData.getCarBaggage1())) {
            tvCarLuggage.setVisibility(View.GONE);
        } else {
            tvCarLuggage.setVisibility(View.VISIBLE);
        }


        if (TextUtils.isEmpty(getOrderData.getCarSmoke())) {
            tvCarSmoking.setVisibility(View.GONE);
        } else {
            tvCarSmoking.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(getOrderData.getCarSave())) {
            tvCarChildSeat.setVisibility(View.GONE);
        } else {
            tvCarChildSeat.setVisibility(View.VISIBLE);
        }
        // The remark row is hidden whatever the order contains.
        tvCarMark.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the schedule rows from scratch, so a reload does not duplicate them. Each row shows
     * the date and "start~end", e.g. "09:00~12:00".
     */
    public void addTimesToView(List<GetOrderByOrderIdBean.TimeListBean> schedule) {
        Context context = llTemp.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        llAddTime.removeAllViews();
        for (GetOrderByOrderIdBean.TimeListBean subView : schedule) {
            View v = inflater.inflate(R.layout.item_guide_time, null);
            TextView date = v.findViewById(R.id.tv_date);
            TextView time = v.findViewById(R.id.tv_time);
            date.setText(subView.getDate());
            time.setText(subView.getStartTime() + "~" + subView.getEndTime());

            llAddTime.addView(v);
        }
    }

    public void isShowPlanInfo(boolean show) {
        if (show) {
            includePlan.setVisibility(View.VISIBLE);
        } else {
            includePlan.setVisibility(View.GONE);
        }
    }

    public void isShowCarInfo(boolean show) {
        if (show) {
            includeCar.setVisibility(View.VISIBLE);
        } else {
            includeCar.setVisibility(View.GONE);
        }
    }

    private void setPlanData() {
        // Uses the same picture-domain prefix as the guide photo, with the car placeholder image
        // on failure.
        Glide.with(getContext()).load(MyInfo.getInstance().getPicDomainName() + getOrderData.getTravelImg())
                .error(R.drawable.img_car_default)
                .centerCrop()
                .fitCenter()
                .into(ivPlanPhoto);
        tvTripName.setText(getOrderData.getTravelName());
    }

    @Override
    public void onDestroyView() {
        // Ends the MapView lifecycle and releases the ButterKnife bindings. Bound fields stay null
        // afterwards until the next onCreateView binds them again.
        super.onDestroyView();
        mapView.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only views given this listener in setListeners or upDateView
        // arrive here.
        switch (v.getId()) {
            case R.id.rl_coupon:
                replaceFragment(EnterCouponFragment.newInstance());
                break;
            case R.id.refund_view:
                // Picking a card only records the choice and updates the policy text. The price
                // reaches BookingOrderModel only when the contract is agreed.
                isRefund = true;
                refundView.isSelect(true);
                nonRefundView.isSelect(false);
                tvPayRefoundPolicy.setText(getString(R.string.booking_detail_refoundable));
                tvPayRefoundPolicyContent.setText(getString(R.string.booking_detail_refund_content));
                break;
            case R.id.non_refund_view:
                isRefund = false;
                refundView.isSelect(false);
                nonRefundView.isSelect(true);
                tvPayRefoundPolicy.setText(getString(R.string.booking_detail_not_refoundable));
                tvPayRefoundPolicyContent.setText(getString(R.string.booking_detail_non_refund_content));
                break;
            case R.id.tv_pay_cancel:
                cancelBookingDialog();
                break;
            case R.id.tv_pay_checkout:
                // All three contact fields must be non-empty; otherwise a dialog explains what is
                // missing and the scroll view is asked to scroll.
                if (TextUtils.isEmpty(etPayName.getText()) ||
                        TextUtils.isEmpty(etPayEmail.getText()) ||
                        TextUtils.isEmpty(etPayNumber.getText())) {
                    showNormalDialog(null, getString(R.string.booking_detail_dialog_content),
                            getString(R.string.common_ok), null,
                            null, null);
                    scRoot.smoothScrollTo(etPayName.getScrollX(), etPayName.getScrollY());
                } else {
                    // Contact data goes into the shared order model now; the rest is added when
                    // ContractFragment reports agreement through the ContractFragmentBack event.
                    BookingOrderModel.getInstance().setContactName(etPayName.getText().toString());
                    BookingOrderModel.getInstance().setContactEmail(etPayEmail.getText().toString());
                    BookingOrderModel.getInstance().setContactNumber(etPayNumber.getText().toString());
                    Bundle bundle = new Bundle();
                    // The contract page address is picked per language using LangConvert's web
                    // language code.
                    bundle.putString("contract_url", "http://docs.example/terms/terms_" + LangConvert.getWogogoWebLang() + ".html");
                    ((BaseActivity) getActivity()).replaceFragment(ContractFragment.newInstance(bundle));
                }
                break;
            // The cancel, big cancel and refund buttons all open the same confirmation dialog as
            // the checkout cancel.
            case R.id.btn_cancel:
                cancelBookingDialog();
                break;
            case R.id.btn_big_cancel:
                cancelBookingDialog();
                break;
            case R.id.btn_refund:
                cancelBookingDialog();

                break;
            case R.id.iv_chat:
                initChat();
                break;
            case R.id.rl_plan_layout:
                // The plan screen opens only after the presenter returns travel data to
                // GetTravelDataBack.
                mPresenter.callApiGetTravelData(getOrderData.getTravelPlanID());
                break;
        }
    }

    /**
     * Only the OK button sends the cancel request, with an empty second argument; the result
     * arrives in CancelOrderBack.
     */
    private void cancelBookingDialog() {
        showNormalDialog(null, getString(R.string.booking_detail_make_sure_cancel),
                getString(R.string.common_ok),
                getString(R.string.common_Cancel)
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.callApiCancelOrder(mBookingKey, "");
                    }
                }, null);
    }

    private void initChat() {
        List<String> ids = new ArrayList<>();
        // The channel's member list holds only the order's uuid.
        ids.add(getOrderData.getUuid());
        TLog.d("ooxx", getClass().getSimpleName() + " getUuid : " + getOrderData.getUuid());
        // With distinct set to true, SendBird reuses an existing channel with the same members
        // instead of creating a new one. On error its message is shown.
        GroupChannel.createChannelWithUserIds(ids, true, new GroupChannel.GroupChannelCreateHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                // The callback can arrive after the fragment has left its activity; then nothing
                // is done.
                if (getActivity() == null) {
                    return;
                }
                if (e == null) {
                    Bundle bundle = new Bundle();
                    // The chat screen receives the channel's URL under "Channel_Url".
                    bundle.putString("Channel_Url", groupChannel.getUrl());
                    ((MainActivity) getActivity()).replaceFragment(SendBirdChatFragment.newInstance(bundle));
                } else {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The data-provider fragment is added under its tag before MyTravelPlanListModeFragment
     * replaces this screen; the list fragment gets the plan id along with "4" and false.
     */
    private void replaceToPlanFragment(String planId) {
        TLog.e("ooxx", "JJJ ____planId____ = " + planId);
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(new PlanListExpandableDataProviderFragment(), "FRAGMENT_TAG_DATA_PROVIDER2")
                .commit();
        ((BaseActivity) getActivity()).replaceFragment(MyTravelPlanListModeFragment.newInstance(planId, "4", false));
    }

    /**
     * Opens BookingCancelFragment with the order id under "orderId"; it needs getOrderData to be
     * loaded.
     */
    private void replaceToCancelFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", getOrderData.getOrderId());
        ((BaseActivity) getActivity()).replaceFragment(BookingCancelFragment.newInstance(bundle));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Scroll and zoom gestures are off, so the map stays on the meeting point that upDateView
        // sets.
        mGoogleMap.getUiSettings().setScrollGesturesEnabled(false);
        mGoogleMap.getUiSettings().setZoomGesturesEnabled(false);
        // Starts the first detail load only now that the map exists; a successful cancel later
        // reloads through the same request.
        mPresenter.callApiGetOderDetail(mBookingKey);
    }

    /**
     * Encodes text as a QR code at the lowest error-correction level with 450 px requested on each
     * side, then copies the BitMatrix into an RGB_565 bitmap, black for set cells and white
     * otherwise. It is static and uses no fragment state, and encoding failures reach the caller
     * as WriterException.
     */
    public static Bitmap generateQrCode(String myCodeText) throws WriterException {
        Hashtable<EncodeHintType, ErrorCorrectionLevel> hintMap = new Hashtable<>();
        hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);

        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        int size = 450; //pixels
        BitMatrix bitMatrix = qrCodeWriter.encode(myCodeText, BarcodeFormat.QR_CODE, size, size, hintMap);
        // The bitmap side is taken from the matrix, since ZXing may return a size other than the
        // one requested.
        int width = bitMatrix.getWidth();
        // Height also uses the width, relying on the square matrix that equal requested sides
        // produce.
        Bitmap bmp = Bitmap.createBitmap(width, width, Bitmap.Config.RGB_565);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < width; y++) {
                bmp.setPixel(y, x, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }

        return bmp;
    }

    /**
     * Fields from here down are injected by ButterKnife.bind in onCreateView and are usable until
     * onDestroyView.
     */
    @BindView(R.id.tv_status_content)
    TextView tvStatusContent;
    @BindView(R.id.ll_header_bg)
    LinearLayout llHeaderBg;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_refoundable)
    TextView tvRefoundable;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_one_btn_layout)
    LinearLayout llOneBtnLayout;
    @BindView(R.id.ll_two_btn_layout)
    LinearLayout llTwoBtnLayout;
    @BindView(R.id.btn_refund)
    Button btnRefund;
    @BindView(R.id.btn_big_cancel)
    Button btnBigCancel;
    @BindView(R.id.ll_refund_layout)
    LinearLayout llRefundLayout;
    @BindView(R.id.ll_booking_layout)
    LinearLayout llBookingLayout;
    @BindView(R.id.ll_booking_refundable_layout)
    LinearLayout llBookingRefundableLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_contact_name)
    LinearLayout llContactName;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.ll_contact_email)
    LinearLayout llContactEmail;
    @BindView(R.id.tv_contact_number)
    TextView tvContactNumber;
    @BindView(R.id.ll_contact_number)
    LinearLayout llContactNumber;
    @BindView(R.id.iv_chat)
    ImageView ivChat;

    @BindView(R.id.ll_temp)
    LinearLayout llTemp;
    @BindView(R.id.ll_sub_header_bg)
    LinearLayout llSubHeaderBg;
    @BindView(R.id.iv_sub_header_icon)
    ImageView ivSubHeaderIcon;
    @BindView(R.id.tv_sub_header_text)
    TextView tvSubHeaderText;
    /**
     * Not bound by ButterKnife, like the fields at the top; setBookingStatusView points it into
     * the current status header.
     */
    TextView tvOrderTime;
    @BindView(R.id.ll_paid_time)
    LinearLayout llPaidTime;
    @BindView(R.id.tv_paid_time)
    TextView tvPaidTime;
    @BindView(R.id.tv_paid_total)
    TextView tvPaidTotal;
    @BindView(R.id.tv_guide_name)
    TextView tvGuideName;
    @BindView(R.id.tv_meet_address)
    TextView tvMeetAddress;
    @BindView(R.id.lv_guide_time)
    MaxHeightListView lvGuideTime;
    @BindView(R.id.rl_plan_layout)
    RelativeLayout rlPlanLayout;
    @BindView(R.id.iv_header_icon)
    ImageView ivHeaderIcon;
    @BindView(R.id.et_pay_name)
    EditText etPayName;
    @BindView(R.id.et_pay_email)
    EditText etPayEmail;
    @BindView(R.id.et_pay_number)
    EditText etPayNumber;
    @BindView(R.id.ll_paid_total)
    LinearLayout llPaidTotal;
    @BindView(R.id.rb_walk)
    RadioButton rbWalk;
    @BindView(R.id.rb_driver)
    RadioButton rbDriver;
    @BindView(R.id.rb_driving)
    RadioButton rbDriving;
    ImageView ivCarPhoto;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_car_cc)
    TextView tvCarCc;
    @BindView(R.id.tv_car_people_count)
    TextView tvCarPeopleCount;
    @BindView(R.id.tv_car_year)
    TextView tvCarYear;
    @BindView(R.id.tv_car_luggage)
    TextView tvCarLuggage;
    @BindView(R.id.tv_car_smoking)
    TextView tvCarSmoking;
    @BindView(R.id.tv_car_child_seat)
    TextView tvCarChildSeat;
    @BindView(R.id.tv_car_mark)
    TextView tvCarMark;
    @BindView(R.id.tv_trip_name)
    TextView tvTripName;
    @BindView(R.id.iv_plan_photo)
    ImageView ivPlanPhoto;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.ll_add_time)
    LinearLayout llAddTime;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    /**
     * Returned by ButterKnife.bind; unbind in onDestroyView clears these bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.sc_root)
    ScrollView scRoot;
    @BindView(R.id.tv_pay_cancel)
    TextView tvPayCancel;
    @BindView(R.id.tv_pay_checkout)
    TextView tvPayCheckout;
    @BindView(R.id.tv_refound_policy)
    TextView tvRefoundPolicy;
    @BindView(R.id.tv_refound_policy_content)
    TextView tvRefoundPolicyContent;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_real_price_point)
    TextView tvRealPricePoint;
    @BindView(R.id.tv_cross_price)
    TextView tvCrossPrice;
    @BindView(R.id.tv_cross_price_point)
    TextView tvCrossPricePoint;
    @BindView(R.id.tv_pay_refound_policy)
    TextView tvPayRefoundPolicy;
    @BindView(R.id.tv_pay_refound_policy_content)
    TextView tvPayRefoundPolicyContent;
    /**
     * The two price cards of the checkout section; clicks on them toggle isRefund in onClick.
     */
    @BindView(R.id.refund_view)
    RefundableView refundView;
    @BindView(R.id.non_refund_view)
    RefundableView nonRefundView;
    /**
     * The car and plan sections that isShowCarInfo and isShowPlanInfo show or hide.
     */
    @BindView(R.id.include_car)
    View includeCar;
    @BindView(R.id.include_plan)
    View includePlan;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.lr_coupon)
    RelativeLayout lrCoupon;
    @BindView(R.id.click_here)
    TextView clickHere;
    /**
     * Hosts the meeting-point map; this fragment's lifecycle overrides forward their calls to it.
     */
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.name)
    LinearLayout name;
}
