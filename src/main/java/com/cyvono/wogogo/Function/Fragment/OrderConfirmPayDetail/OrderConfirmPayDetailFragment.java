/*
 * Shows a booking's confirmation step. The user picks a refundable or non-refundable price, may
 * apply or remove a coupon, edits contact details, adds a note and must tick the policy box before
 * confirming. The OrderPayModel passed through newInstance is the shared state: listeners and
 * sticky RxBus subscriptions write the user's choices into it, and setPrice and setTvConfirmEnable
 * read it back to refresh the price and the confirm button. Applying a coupon goes out through the
 * presenter and the new prices return in adjustOrderCouponBack. Confirming opens the contract
 * screen, and its agreement event copies the model into the BookingOrderModel singleton before the
 * card list opens.
 */
package com.cyvono.wogogo.Function.Fragment.OrderConfirmPayDetail;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.ContactDetail.ContactDetailFragment;
import com.cyvono.wogogo.Function.Fragment.ContractFragment.ContractFragment;
import com.cyvono.wogogo.Function.Fragment.CreditCardList.CreditCardListFragment;
import com.cyvono.wogogo.Function.Fragment.EnterCoupon.EnterCouponFragment;
import com.cyvono.wogogo.Function.Fragment.WebView.WebViewFragment;
import com.cyvono.wogogo.GsonBean.AdjustOrderCouponBean;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoCheckBox;
import com.cyvono.wogogo.WogogoTextType.WogogoRadioButton;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;
import com.cyvono.wogogo.Model.BookingOrderModel;
import com.cyvono.wogogo.Model.OrderPayModel;
import com.cyvono.wogogo.wogogoUtils.LanguageConvert.LangConvert;

import java.util.ArrayList;

import rx.Subscription;

public class OrderConfirmPayDetailFragment extends BaseFragment<OrderConfirmPayDetailPresenter> implements OrderConfirmPayDetailContract.View, View.OnClickListener {

    private String TAG = getClass().getSimpleName();

    View rootView;
    Unbinder unbinder;
    /**
     * Bundle key under which newInstance stores the model and onCreate reads it back, so both
     * sides must use this same constant.
     */
    private static final String ARG_ORDER_PAY_MODEL = "OrderPayModel";

    OrderPayModel mOrderPayModel;
    ContactDetailAdapter mContactDetailAdapter;

    /**
     * displayAmount and displayRealPaid are the prices on screen, and tv_confirm writes them into
     * the model. A coupon replaces them, while the two original fields keep the values from the
     * arguments so that removing the coupon can restore them.
     */
    String displayAmount;
    String displayRealPaid;
    String originalAmount;
    String originalRealPaid;

    @BindView(R.id.tv_refund_content) WogogoTextView tvRefundContent;
    @BindView(R.id.et_note) EditText etNote;
    @BindView(R.id.rg_refund_policy) RadioGroup rgRefundPolicy;
    @BindView(R.id.rb_refund) WogogoRadioButton rbRefund;
    @BindView(R.id.rb_non_refund) WogogoRadioButton rbNonRefund;
    @BindView(R.id.coupon) WogogoTextView coupon;
    @BindView(R.id.tv_coupon_hint) WogogoTextView tvCouponHint;
    @BindView(R.id.iv_coupon_arrow) ImageView ivCouponArrow;
    @BindView(R.id.note) WogogoTextView note;
    @BindView(R.id.rl_coupon) RelativeLayout rlCoupon;
    @BindView(R.id.rl_note) RelativeLayout rlNote;
    @BindView(R.id.tv_confirm_policy) WogogoTextView tvConfirmPolicy;
    @BindView(R.id.cb_confirm_policy) WogogoCheckBox cbConfirmPolicy;
    @BindView(R.id.ll_confirm_policy) LinearLayout llConfirmPolicy;
    @BindView(R.id.tv_currency) WogogoTextView tvCurrency;
    @BindView(R.id.tv_price) WogogoTextView tvPrice;
    @BindView(R.id.tv_confirm) WogogoTextView tvConfirm;
    @BindView(R.id.rv_contact_detail) RecyclerView rvContactDetail;

    public OrderConfirmPayDetailFragment() {
    }

    /**
     * Puts the model in the arguments rather than a constructor parameter, so the framework can
     * recreate the fragment with the same data through the public no-argument constructor.
     */
    public static OrderConfirmPayDetailFragment newInstance(OrderPayModel orderPayModel) {
        OrderConfirmPayDetailFragment fragment = new OrderConfirmPayDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDER_PAY_MODEL, orderPayModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrderPayModel = (OrderPayModel) getArguments().getSerializable(ARG_ORDER_PAY_MODEL);
            // Display and original prices start equal. Later, only adjustOrderCouponBack and the
            // coupon-clearing branch of onClick change the display pair.
            displayAmount = mOrderPayModel.getAmount();
            displayRealPaid = mOrderPayModel.getRealPaid();
            originalAmount = displayAmount;
            originalRealPaid = displayRealPaid;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only the first time. When the fragment's view is created again, for
        // example on returning from a pushed screen, the same rootView is reused, so the entered
        // note, the radio choice and the checkbox keep their state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_booking_pay_detail, container, false);
        }

        // Binding repeats on every call, including with the reused view, so the bound fields and
        // the new unbinder refer to rootView each time.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The subscriptions are registered before updateAllValues and initRvContactDetail. A
        // contact or coupon result delivered while subscribing therefore updates the model before
        // the coupon view, confirm button, price and contact list read it.
        contactDetailFragmentBack();
        setPolicySpan();
        setTvConfirmEnable();
        subscribeCouponBack();
        subscribeContractBack();
        updateAllValues();

        initRvContactDetail();
    }

    /**
     * Lists a single row holding the contact name. Tapping it opens the contact editor through
     * contactDetailItemListener.
     */
    private void initRvContactDetail(){
        LinearLayoutManager layoutManagerRvDate = new LinearLayoutManager(getContext());
        layoutManagerRvDate.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManagerRvDate.setSmoothScrollbarEnabled(true);
        mContactDetailAdapter = new ContactDetailAdapter(contactDetailItemListener());
        ArrayList<String> names = new ArrayList<>();
        names.add(mOrderPayModel.getContactName());
        mContactDetailAdapter.setData(names);
        rvContactDetail.setLayoutManager(layoutManagerRvDate);
        rvContactDetail.setAdapter(mContactDetailAdapter);
    }

    /**
     * 依退款選項顯示價格
     */
    private void setPrice() {
        tvCurrency.setText(getString(R.string.common_us_dollars));
        TLog.d("ooxx", getClass().getSimpleName()+" rgRefundPolicy id : "+rgRefundPolicy.getId());

        // Only the non-refund choice shows the real-paid price. The refundable choice, and the
        // state with no button checked, both show the amount.
        if(rgRefundPolicy.getCheckedRadioButtonId()==R.id.rb_non_refund) {
            tvPrice.setText(String.format(getString(R.string.common_money), displayRealPaid));
        } else {
            tvPrice.setText(String.format(getString(R.string.common_money), displayAmount));
        }
    }

    /**
     * 設定輸入政策的字體顏色
     */
    private void setPolicySpan() {
        // The four pieces must match, in order, the start of the full policy string, because the
        // span offsets are sums of their lengths. For example, pieces of length 10, 8, 5 and 6 put
        // the terms link at characters 10 to 18 and the privacy link at 23 to 29.
        String policy1 = getString(R.string.confirm_order_service_policy1);
        String policy2 = getString(R.string.confirm_order_service_policy2);
        String policy3 = getString(R.string.confirm_order_service_policy3);
        String policy4 = getString(R.string.confirm_order_service_policy4);
        Spannable sp = new SpannableStringBuilder(getString(R.string.confirm_order_service_policy));
        sp.setSpan(getTermsOfServiceClick(), policy1.length(), (policy1.length() + policy2.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(getPrivacyPolicyClick(), (policy1.length() + policy2.length() + policy3.length()), (policy1.length() + policy2.length() + policy3.length() + policy4.length()), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvConfirmPolicy.setText(sp);
        // A transparent highlight hides the background that would otherwise flash when a link is
        // pressed.
        tvConfirmPolicy.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // LinkMovementMethod is what passes touches to the ClickableSpans; without it the links
        // would not react.
        tvConfirmPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected Class<OrderConfirmPayDetailPresenter> getPresenterClass() {
        return OrderConfirmPayDetailPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowTitleBar(true);
        activity.setTitleBarIconShown(true, false, false, false);
        activity.setTitleBarIconResource(R.drawable.ic_title_previous_grey, 0, 0, 0);
        activity.setContainerPadding56();
        activity.getTvTitle().setText(getString(R.string.confirm_order_title));
        // The left title button behaves like the system back key.
        activity.getBtnLeft10().setOnClickListener(view -> getActivity().onBackPressed());
    }

    @Override
    protected void initFooterBar() {
        ((BaseActivity) getActivity()).isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        // ivCouponArrow gets its own click handling, so the arrow can remove a coupon while a tap
        // elsewhere on the row cannot.
        rlCoupon.setOnClickListener(this);
        llConfirmPolicy.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivCouponArrow.setOnClickListener(this);
        cbConfirmPolicy.setOnCheckedChangeListener(confirmPolicyListener());
        rgRefundPolicy.setOnCheckedChangeListener(getRefundRadioGroupListener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_coupon:
                // With a coupon applied, tapping the row does nothing; the coupon can be removed
                // only through the arrow.
                if (TextUtils.isEmpty(mOrderPayModel.getCouponName()))
                    replaceFragment(EnterCouponFragment.newInstance());
                break;

            case R.id.iv_coupon_arrow:
                // With no coupon the arrow opens the coupon screen. Otherwise it clears the coupon,
                // and the prices return to the original values read in onCreate, which
                // adjustOrderCouponBack never overwrites.
                if (TextUtils.isEmpty(mOrderPayModel.getCouponName())) {
                    replaceFragment(EnterCouponFragment.newInstance());
                    break;
                }
                mOrderPayModel.setCouponId("");
                mOrderPayModel.setCouponName("");
                setCouponView();
                displayRealPaid = originalRealPaid;
                displayAmount = originalAmount;
                setPrice();
                break;

            case R.id.ll_confirm_policy:
                // Toggling the checkbox here fires confirmPolicyListener, so a tap anywhere on the
                // row also refreshes the confirm button.
                cbConfirmPolicy.setChecked(!cbConfirmPolicy.isChecked());
                break;

            case R.id.tv_confirm:
                // The refund flag is written again here even though the radio listener also sets
                // it. This way the model holds "0" or "1" even when the user never touched the
                // radio group, and with no selection it becomes "1".
                if(rgRefundPolicy.getCheckedRadioButtonId()==R.id.rb_non_refund) {
                    mOrderPayModel.setRefund("0");
                } else {
                    mOrderPayModel.setRefund("1");
                }
                mOrderPayModel.setNote(etNote.getText().toString());
                // Stores the prices shown on screen, coupon-adjusted or original, because
                // subscribeContractBack computes the charge from these model fields.
                mOrderPayModel.setAmount(displayAmount);
                mOrderPayModel.setRealPaid(displayRealPaid);
                Bundle bundle = new Bundle();
                bundle.putString("contract_url", "http://docs.example/terms/terms_" + LangConvert.getWogogoWebLang() + ".html");
                ((BaseActivity) getActivity()).replaceFragment(ContractFragment.newInstance(bundle));
                break;
        }
    }

    @NonNull
    private ContactDetailAdapter.ContactDetailListener contactDetailItemListener() {
        return new ContactDetailAdapter.ContactDetailListener() {
            @Override
            public void contactDetailOnClick(int position) {
                // Passes the current contact fields so the editor starts prefilled. Edited values
                // return through contactDetailFragmentBack.
                Bundle bundle = new Bundle();
                bundle.putString("contact_name", mOrderPayModel.getContactName());
                bundle.putString("contact_email", mOrderPayModel.getContactEmail());
                bundle.putString("contact_number_area", mOrderPayModel.getContactNumberArea());
                bundle.putString("contact_number", mOrderPayModel.getContactNumber());
                replaceFragment(ContactDetailFragment.newInstance(bundle));
            }
        };
    }

    @NonNull
    private ClickableSpan getTermsOfServiceClick() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://docs.example/terms/terms_" + LangConvert.getWogogoWebLang() + ".html");
                bundle.putString("title_text", getString(R.string.drawer_item_service));
                bundle.putInt("page_style", 300);
                replaceFragment(WebViewFragment.newInstance(bundle));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.Vegas_gold));
                ds.setUnderlineText(true);
            }
        };
    }

    @NonNull
    private ClickableSpan getPrivacyPolicyClick() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://docs.example/terms/terms_" + LangConvert.getWogogoWebLang() + ".html");
                bundle.putString("title_text", getString(R.string.drawer_item_service));
                bundle.putInt("page_style", 300);
                replaceFragment(WebViewFragment.newInstance(bundle));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.Vegas_gold));
                ds.setUnderlineText(true);
            }
        };
    }

    @NonNull
    private CompoundButton.OnCheckedChangeListener confirmPolicyListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each check change re-evaluates both conditions, contact data and policy, not
                // just the checkbox.
                setTvConfirmEnable();
            }
        };
    }

    @NonNull
    private RadioGroup.OnCheckedChangeListener getRefundRadioGroupListener() {
        return new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Updates the model's refund flag, the explanation text and the shown price
                // together. Ids other than the two buttons are ignored.
                switch (checkedId) {
                    case R.id.rb_refund:
                        mOrderPayModel.setRefund("1");
                        tvRefundContent.setText(getString(R.string.confirm_order_refund_content));
                        setPrice();
                        break;
                    case R.id.rb_non_refund:
                        mOrderPayModel.setRefund("0");
                        tvRefundContent.setText(getString(R.string.confirm_order_non_refund_content));
                        setPrice();
                        break;
                }
            }
        };
    }

    /**
     * 初始化各元件的值
     */
    private void updateAllValues() {
        setCouponView();
        setTvConfirmEnable();
        setPrice();
    }

    private void setCouponView() {
        // The icon tells the user what the iv_coupon_arrow branch of onClick will do. The next
        // arrow opens coupon entry, and the cancel icon removes the applied coupon.
        if (TextUtils.isEmpty(mOrderPayModel.getCouponName())){
            ivCouponArrow.setImageResource(R.drawable.btn_arrow_next_gold);
            tvCouponHint.setText(getString(R.string.confirm_order_edit));
            tvCouponHint.setWogogoStyle(R.style.Input_1_Text_Hint);
        } else {
            ivCouponArrow.setImageResource(R.drawable.btn_cancel);
            tvCouponHint.setWogogoStyle(R.style.Input_1);
            tvCouponHint.setText(mOrderPayModel.getCouponName());
        }
    }

    private void setTvConfirmEnable() {
        // Confirm is enabled only when the model reports complete contact data and the policy box
        // is ticked. Contact changes arriving from the bus show up the next time this runs.
        boolean contactDataDone = mOrderPayModel.isContactDataDone();
        boolean isPolicyChecked = cbConfirmPolicy.isChecked();

        TLog.d("ooxx", getClass().getSimpleName() + " contactDataDone : " + contactDataDone);
        TLog.d("ooxx", getClass().getSimpleName() + " isPolicyChecked : " + isPolicyChecked);

        if (contactDataDone && isPolicyChecked) {
            tvConfirm.setEnabled(true);
        } else {
            tvConfirm.setEnabled(false);
        }
    }

    public void subscribeContractBack() {
        Subscription rxSubsContractBack = RxBus.getInstance().toObservableSticky(RxBusEvent.ContractFragmentBack.class)
                .subscribe(contractFragmentBack -> {
                    // The sticky event is removed after handling whether or not the user agreed,
                    // so a later subscription does not replay the same answer.
                    if (contractFragmentBack.agree) {
                        //供使用者最後刷卡的金額
                        if(mOrderPayModel.getRefund().equals("1")) {
                            mOrderPayModel.setPrice(Double.parseDouble(mOrderPayModel.getAmount()));
                        } else {
                            mOrderPayModel.setPrice(Double.parseDouble(mOrderPayModel.getRealPaid()));
                        }

                        // resetData runs first so that no value from an earlier booking remains in
                        // the shared singleton before these fields are copied in.
                        BookingOrderModel.getInstance().resetData();
                        BookingOrderModel.getInstance().setOrderId(mOrderPayModel.getOrderId());
                        BookingOrderModel.getInstance().setRefund(mOrderPayModel.getRefund());
                        BookingOrderModel.getInstance().setType(mOrderPayModel.getType());
                        BookingOrderModel.getInstance().setContactName(mOrderPayModel.getContactName());
                        BookingOrderModel.getInstance().setContactEmail(mOrderPayModel.getContactEmail());
                        // Area code and number are joined without a separator; for example, "886"
                        // and "912345678" give "886912345678".
                        BookingOrderModel.getInstance().setContactNumber(mOrderPayModel.getContactNumberArea() + mOrderPayModel.getContactNumber());
                        BookingOrderModel.getInstance().setCouponId(mOrderPayModel.getCouponId());
                        BookingOrderModel.getInstance().setNote(mOrderPayModel.getNote());
                        BookingOrderModel.getInstance().setPrice(mOrderPayModel.getPrice());
                        BookingOrderModel.getInstance().setUuid(mOrderPayModel.getUuid());
                        replaceFragment(CreditCardListFragment.newInstance(false, true));
                    }
                    RxBus.getInstance().removeStickyEvent(RxBusEvent.ContractFragmentBack.class);
                });
        addSubscription(rxSubsContractBack);
    }

    public void subscribeCouponBack() {
        Subscription rxSubsCouponBack = RxBus.getInstance().toObservableSticky(RxBusEvent.CouponBack.class)
                .subscribe(contractFragmentBack -> {
                    // The coupon code is stored before the presenter call because the call reads
                    // it from the model. The recalculated prices come back in
                    // adjustOrderCouponBack, and the event is removed so it is not applied twice.
                    mOrderPayModel.setCouponName(contractFragmentBack.msg);
                    mOrderPayModel.setCouponId(contractFragmentBack.couponCode);
                    mPresenter.callApiAdjustOrderCoupon(mOrderPayModel.getOrderId(),mOrderPayModel.getCouponId());
                    RxBus.getInstance().removeStickyEvent(RxBusEvent.CouponBack.class);
                });
        addSubscription(rxSubsCouponBack);
    }

    public void contactDetailFragmentBack() {
        Subscription rxSubLangItemClick = RxBus.getInstance().toObservableSticky(RxBusEvent.ContactDetailFragmentBack.class)
                .subscribe(backEvent -> {
                    // Overwrites all four contact fields, which feed isContactDataDone in
                    // setTvConfirmEnable and the contact details passed to the editor.
                    mOrderPayModel.setContactName(backEvent.name);
                    mOrderPayModel.setContactEmail(backEvent.email);
                    mOrderPayModel.setContactNumber(backEvent.number);
                    mOrderPayModel.setContactNumberArea(backEvent.numberArea);
                    RxBus.getInstance().removeStickyEvent(RxBusEvent.ContactDetailFragmentBack.class);
                });
        addSubscription(rxSubLangItemClick);
    }

    @Override
    public void adjustOrderCouponBack(AdjustOrderCouponBean orderOperationBean) {
        // Replaces both display prices. setPrice then shows whichever matches the current refund
        // choice, while the original prices stay untouched for a later coupon removal.
        displayAmount = orderOperationBean.getAmount();
        displayRealPaid = orderOperationBean.getRealPaid();
        setPrice();
    }

}
