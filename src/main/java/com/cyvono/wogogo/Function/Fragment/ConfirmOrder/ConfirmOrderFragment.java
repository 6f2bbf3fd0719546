/*
 * Shows the order confirmation screen: the meet-up place on a small fixed map, a contact summary,
 * a coupon row, a refund choice, the price and a confirm button. All order state lives in the
 * OrderModel singleton. The contact and coupon screens send their results back as sticky RxBus
 * events, which this fragment copies into that singleton; the place picker sends its result back
 * through onActivityResult. updateAllValues redraws the screen from OrderModel and asks the
 * presenter to reprice, and orderOperationBack stores the repriced amounts and redraws the price.
 * The MapView depends on the fragment's lifecycle callbacks being forwarded to it.
 */
package com.cyvono.wogogo.Function.Fragment.ConfirmOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.ContactDetail.ContactDetailFragment;
import com.cyvono.wogogo.Function.Fragment.CreditCardList.CreditCardListFragment;
import com.cyvono.wogogo.Function.Fragment.EnterCoupon.EnterCouponFragment;
import com.cyvono.wogogo.Function.Fragment.WebView.WebViewFragment;
import com.cyvono.wogogo.GA.GATool;
import com.cyvono.wogogo.GsonBean.OrderOperationBean;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;
import com.cyvono.wogogo.Model.JourneyDate;
import com.cyvono.wogogo.Model.OrderModel;
import com.cyvono.wogogo.wogogoUtils.LanguageConvert.LangConvert;

import java.util.ArrayList;
import java.util.Calendar;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Acts as the contract's View, as the single click handler for every tappable row, and as the
 * map-ready callback that lets updateAllValues place the marker.
 */
public class ConfirmOrderFragment extends BaseFragment<ConfirmOrderPresenter> implements ConfirmOrderContract.View, View.OnClickListener, OnMapReadyCallback {

    /**
     * Request code that onActivityResult matches to pick up the place chosen in the PlacePicker.
     */
    private static final int REQUEST_PLACE_PICKER = 200;
    /**
     * Request code for the Play Services error dialog, whose result onActivityResult ignores.
     */
    private static final int REQUEST_PLAY_SERVICES = 201;
    @BindView(R.id.tv_summer_set)
    WogogoTextView tvSummerSet;
    @BindView(R.id.tv_meet_up_address)
    WogogoTextView tvMeetUpAddress;
    @BindView(R.id.tv_coupon_hint)
    WogogoTextView tvCouponHint;
    @BindView(R.id.tv_currency)
    WogogoTextView tvCurrency;
    @BindView(R.id.tv_price)
    WogogoTextView tvPrice;
    @BindView(R.id.tv_confirm_policy)
    WogogoTextView tvConfirmPolicy;
    @BindView(R.id.tv_confirm)
    WogogoTextView tvConfirm;
    @BindView(R.id.cb_confirm_policy)
    CheckBox cbConfirmPolicy;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView releases it, and after
     * that the bound view fields can no longer be used.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_coupon_arrow)
    ImageView ivCouponArrow;
    @BindView(R.id.mv_meet_up)
    MapView mvMeetUp;
    @BindView(R.id.tv_refund_content)
    WogogoTextView tvRefundContent;
    @BindView(R.id.rl_contact)
    RelativeLayout rlContact;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.ll_confirm_policy)
    LinearLayout llConfirmPolicy;
    @BindView(R.id.rl_meet_up_location)
    RelativeLayout rlMeetUpLocation;
    @BindView(R.id.rg_refund_policy)
    RadioGroup rgRefundPolicy;
    /**
     * Null until onMapReady delivers the map; updateAllValues skips all map work while it is null.
     */
    private GoogleMap mGoogleMap;
    /**
     * Holds the last pin added, so the next redraw can remove it and the map keeps a single
     * marker.
     */
    private Marker mMapMarker;

    /**
     * Creates the fragment with an empty argument bundle; all order data is read from OrderModel
     * rather than from arguments.
     */
    public static ConfirmOrderFragment newInstance() {
        ConfirmOrderFragment fragment = new ConfirmOrderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports this screen to analytics once each time the fragment is created.
        GATool.sendGAScreen(this, "搜尋-訂單明細頁");
    }

    @Override
    public void onStart() {
        super.onStart();
        // MapView does not track the fragment lifecycle on its own, so this callback and the
        // others below forward to the matching MapView method, as the Maps SDK requires.
        mvMeetUp.onStart();
    }

    @Override
    public void onResume() {
        mvMeetUp.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mvMeetUp.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mvMeetUp.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is destroyed before unbind, because unbind clears the bound view fields,
        // including mvMeetUp.
        mvMeetUp.onDestroy();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_order, container, false);
        // Binding must come first, because mvMeetUp and the other view fields are null until it
        // runs.
        unbinder = ButterKnife.bind(this, view);
        // MapView.onCreate has to run before getMapAsync; the map later reaches onMapReady, which
        // sets up the marker.
        mvMeetUp.onCreate(savedInstanceState);
        mvMeetUp.getMapAsync(this);
        // The coupon subscription starts here, so a coupon chosen on EnterCouponFragment is picked
        // up when this view is created again after returning.
        subscribeCouponBack();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Copies any stored contact details into OrderModel before the policy text, price and
        // button state are set up.
        contactDetailFragmentBack();
        setPolicySpan();
        setPrice();
        setTvConfirmEnable();
    }

    /**
     * Shows the price for the current refund choice: realPaid when non-refundable is checked,
     * otherwise amount, including when nothing is checked. Both go through the common_money
     * format. It runs again on every radio change and after every repricing result, and it reads
     * only stored values.
     */
    private void setPrice() {
        tvCurrency.setText(getString(R.string.common_us_dollars));
        TLog.d("ooxx", getClass().getSimpleName() + " rgRefundPolicy id : " + rgRefundPolicy.getId());

        if (rgRefundPolicy.getCheckedRadioButtonId() == R.id.rb_non_refund) {
            tvPrice.setText(String.format(getString(R.string.common_money), OrderModel.getInstance().getRealPaid()));
        } else {
            tvPrice.setText(String.format(getString(R.string.common_money), OrderModel.getInstance().getAmount()));
        }

    }

    /**
     * Makes the two policy phrases tappable by offsetting into the full sentence. The full string
     * must begin with policy_1 through policy_4 in that order. For example, with lengths 10, 8, 3
     * and 6, the terms span covers [10,18) and the privacy span covers [21,27).
     */
    private void setPolicySpan() {
        // Get String
        final String policy_1 = getString(R.string.confirm_order_service_policy1);
        final String policy_2 = getString(R.string.confirm_order_service_policy2);
        final String policy_3 = getString(R.string.confirm_order_service_policy3);
        final String policy_4 = getString(R.string.confirm_order_service_policy4);

        Spannable sp = new SpannableStringBuilder(getString(R.string.confirm_order_service_policy));
        // The terms link covers policy_2, starting right after policy_1.
        sp.setSpan(getTermsOfServiceClick(), policy_1.length(), policy_1.length() + policy_2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The privacy link covers policy_4, placed after policy_1, policy_2 and policy_3.
        sp.setSpan(getPrivacyPolicyClick(), (policy_1.length() + policy_2.length()) + policy_3.length()
                , (policy_1.length() + policy_2.length()) + policy_3.length() + policy_4.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvConfirmPolicy.setText(sp);
        // A transparent highlight stops the link text from flashing when tapped, and
        // LinkMovementMethod is what routes taps to the ClickableSpans at all.
        tvConfirmPolicy.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvConfirmPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected Class<ConfirmOrderPresenter> getPresenterClass() {
        return ConfirmOrderPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        // Casts the host to BaseActivity, so this fragment must be hosted by one. It shows only
        // the left title-bar icon as a back arrow.
        BaseActivity activity = ((BaseActivity) getActivity());
        activity.isShowTitleBar(true);
        activity.setTitleBarIconShown(true, false, false, false);
        activity.setTitleBarIconResource(R.drawable.ic_title_previous_grey, 0, 0, 0);
        activity.setContainerPadding56();
        activity.getTvTitle().setText(getString(R.string.confirm_order_title));
        // A tap on the back arrow logs the same cancel event as canGoBack and then goes back as
        // the system back key does.
        activity.getBtnLeft10().setOnClickListener(v -> {
            GATool.sendGAEvent(this, "追蹤取消", "搜尋-訂單明細頁-返回");
            getActivity().onBackPressed();
        });
    }

    @Override
    protected void initFooterBar() {
        BaseActivity activity = ((BaseActivity) getActivity());
        activity.isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        rlMeetUpLocation.setOnClickListener(this);
        rlCoupon.setOnClickListener(this);
        llConfirmPolicy.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        rlContact.setOnClickListener(this);
        ivCouponArrow.setOnClickListener(this);
        cbConfirmPolicy.setOnCheckedChangeListener(confirmPolicyListener());
        rgRefundPolicy.setOnCheckedChangeListener(getRefundRadioGroupListener());
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Coupon, contact and card screens replace this fragment, and the
        // meet-up row opens the PlacePicker for a result.
        switch (v.getId()) {
            case R.id.iv_coupon_arrow:
                // The arrow doubles as a cancel button while a coupon is applied. Clearing the id
                // and name and then repricing drops the discount. With no coupon it opens the
                // coupon screen.
                if (TextUtils.isEmpty(OrderModel.getInstance().getCouponName())) {
                    replaceFragment(EnterCouponFragment.newInstance());
                    break;
                }
                OrderModel.getInstance().setCouponId("");
                OrderModel.getInstance().setCouponName("");
                setCouponView();
                culPrice();
                break;
            case R.id.rl_meet_up_location:
                PlacePicker.IntentBuilder intentBuilder = new PlacePicker.IntentBuilder();
                Intent intent;
                try {
                    intent = intentBuilder.build(getActivity());
                    startActivityForResult(intent, REQUEST_PLACE_PICKER);
                } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                    // If Play Services is missing or needs repair, no picker opens and the user is
                    // shown the Play Services error dialog.
                    e.printStackTrace();
                    GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
                    apiAvailability.showErrorDialogFragment(getActivity(),
                            apiAvailability.isGooglePlayServicesAvailable(getActivity()), REQUEST_PLAY_SERVICES);
                }

                break;
            case R.id.rl_contact:
                // Passes the current contact fields, so ContactDetailFragment can show them for
                // editing.
                GATool.sendGAEvent(this, "填寫個人資料", "搜尋-訂單明細頁-填寫資料");
                Bundle bundle = new Bundle();
                bundle.putString("contact_name", OrderModel.getInstance().getContactName());
                bundle.putString("contact_email", OrderModel.getInstance().getContactEmail());
                bundle.putString("contact_number_area", OrderModel.getInstance().getContactNumberArea());
                bundle.putString("contact_number", OrderModel.getInstance().getContactNumber());
                replaceFragment(ContactDetailFragment.newInstance(bundle));
                break;
            case R.id.rl_coupon:
                // The coupon row only opens the coupon screen while no coupon is applied; removing
                // a coupon goes through the arrow instead.
                if (TextUtils.isEmpty(OrderModel.getInstance().getCouponName())) {
                    replaceFragment(EnterCouponFragment.newInstance());
                }
                break;
            case R.id.ll_confirm_policy:
                // Flips the checkbox, and the checkbox listener then re-evaluates the confirm
                // button.
                cbConfirmPolicy.setChecked(cbConfirmPolicy.isChecked() ? false : true);
                break;
            case R.id.tv_confirm:
                GATool.sendGAEvent(this, "追蹤下訂", "搜尋-訂單明細頁-下訂");
                // The Toast and return guard against a tap on confirm while the policy box is
                // unticked.
                if (!cbConfirmPolicy.isChecked()) {
                    Toast.makeText(getContext(), "uncheck", Toast.LENGTH_LONG).show();
                    return;
                }
                // Writes the refund key again from the current radio state, because the radio
                // listener only fires on a change, and a choice set from the layout would
                // otherwise leave the key unset.
                if (rgRefundPolicy.getCheckedRadioButtonId() == R.id.rb_non_refund) {
                    OrderModel.getInstance().setRefundKey("0");
                } else {
                    OrderModel.getInstance().setRefundKey("1");
                }
                replaceFragment(CreditCardListFragment.newInstance(true, false));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful picker result is handled; a cancelled picker leaves the meet place
        // unchanged.
        if (requestCode == REQUEST_PLACE_PICKER && resultCode == Activity.RESULT_OK) {
            Place place = PlacePicker.getPlace(data, getContext());
            // All four fields are required, because updateAllValues shows the name and centres the
            // map on the LatLng; if any is missing, the user is asked to pick again.
            if (!TextUtils.isEmpty(place.getName()) && !TextUtils.isEmpty(place.getId())
                    && !TextUtils.isEmpty(place.getAddress()) && place.getLatLng() != null) {
                GATool.sendGAEvent(this, "見面地點", "搜尋-訂單明細頁-見面地點");
                OrderModel.getInstance().setMeetPlaceName(place.getName().toString());
                OrderModel.getInstance().setMeetPlaceAddress(place.getAddress().toString());
                OrderModel.getInstance().setMeetPlaceLatLng(place.getLatLng());
                OrderModel.getInstance().setMeetPlaceId(place.getId());
                // Redraws everything, including the map pin, and triggers a new price request.
                updateAllValues();
            } else {
                toastShow(R.string.confirm_order_plz_reset);
            }
        }
    }

    @NonNull
    private ClickableSpan getTermsOfServiceClick() {
        // Builds the span for the terms phrase: a tap logs an analytics event and opens a
        // WebViewFragment for the terms page in the current web language, and the phrase is drawn
        // in gold and underlined.
        return new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                GATool.sendGAEvent(ConfirmOrderFragment.this,"條款","搜尋-訂單明細頁-服務條款");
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
        // Builds the span for the privacy phrase: it logs its own analytics event, then builds the
        // same WebViewFragment arguments as the terms span.
        return new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                GATool.sendGAEvent(ConfirmOrderFragment.this,"條款","搜尋-訂單明細頁-隱私條款");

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
        // Any change to the policy box, whether from a direct tap or from the row toggle,
        // re-evaluates whether confirm is enabled.
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setTvConfirmEnable();
            }
        };
    }

    @NonNull
    private RadioGroup.OnCheckedChangeListener getRefundRadioGroupListener() {
        // Stores "1" for refundable and "0" for non-refundable and swaps the explanation text. It
        // then redraws the price from the stored realPaid or amount without a new API call; any
        // other checked id changes nothing.
        return new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_refund:
                        OrderModel.getInstance().setRefundKey("1");

                        tvRefundContent.setText(getString(R.string.confirm_order_refund_content));
                        setPrice();
                        break;
                    case R.id.rb_non_refund:
                        OrderModel.getInstance().setRefundKey("0");
                        tvRefundContent.setText(getString(R.string.confirm_order_non_refund_content));
                        setPrice();
                        break;
                }
            }
        };
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // With scroll and zoom gestures off, the map is a static preview of the chosen place.
        mGoogleMap.getUiSettings().setScrollGesturesEnabled(false); // lock camera
        mGoogleMap.getUiSettings().setZoomGesturesEnabled(false);

        // Redraws at this point, because a meet place may already have been set before the map
        // finished loading.
        updateAllValues();
    }

    private void updateAllValues() {
        // The map is shown only once it is ready and a meet-place name exists; otherwise it is
        // hidden.
        if (mGoogleMap != null && !TextUtils.isEmpty(OrderModel.getInstance().getMeetPlaceName())) {

            if (mMapMarker != null) {
                // Removes the previous pin before adding the new one, so that repeated picks do
                // not stack markers.
                mMapMarker.remove();
            }
            mvMeetUp.setVisibility(View.VISIBLE);
            TLog.d("ooxx", getClass().getSimpleName() + " getMeetPlaceLatLng : " + OrderModel.getInstance().getMeetPlaceLatLng());
            // Centres the camera at zoom level 15 on the stored LatLng, then drops the pin there.
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(OrderModel.getInstance().getMeetPlaceLatLng(), 15));
            mMapMarker = mGoogleMap.addMarker(new MarkerOptions().position(OrderModel.getInstance().getMeetPlaceLatLng()));
        } else {
            mvMeetUp.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(OrderModel.getInstance().getMeetPlaceName())) {
            tvMeetUpAddress.setVisibility(View.VISIBLE);
            tvMeetUpAddress.setText(OrderModel.getInstance().getMeetPlaceName());
        } else {
            tvMeetUpAddress.setVisibility(View.GONE);
        }

        // Falls back to the prompt string until a contact name has been entered.
        if (TextUtils.isEmpty(OrderModel.getInstance().getContactName())) {
            tvSummerSet.setText(getString(R.string.confirm_order_summer_sunset));
        } else {
            tvSummerSet.setText(OrderModel.getInstance().getContactName());
        }

        setCouponView();


        setTvConfirmEnable();
        // Button state and repricing come last, after all the OrderModel-driven views are redrawn.
        culPrice();
    }

    /**
     * With no coupon, the row shows a gold next arrow and hint-styled edit text. With a coupon, it
     * shows a cancel icon and the coupon name in normal style; onClick reads the same empty check
     * to decide what the arrow does.
     */
    private void setCouponView() {
        if (TextUtils.isEmpty(OrderModel.getInstance().getCouponName())) {
            ivCouponArrow.setImageResource(R.drawable.btn_arrow_next_gold);
            tvCouponHint.setText(getString(R.string.confirm_order_edit));
            tvCouponHint.setWogogoStyle(R.style.Input_1_Text_Hint);
        } else {
            ivCouponArrow.setImageResource(R.drawable.btn_cancel);
            tvCouponHint.setWogogoStyle(R.style.Input_1);
            tvCouponHint.setText(OrderModel.getInstance().getCouponName());
        }
    }

    /**
     * Sends the travel windows, tid, traffic, people count and coupon id to the presenter for
     * repricing. After a coupon is cancelled, the id is empty, so the price comes back without a
     * discount.
     */
    private void culPrice() {
        ArrayList<String> dateList = getDateList();
        if (dateList != null) {
            mPresenter.callApiOrderOperationService(dateList, OrderModel.getInstance().getTid(), OrderModel.getInstance().getTraffic(),
                    OrderModel.getInstance().getPeopleCount(), OrderModel.getInstance().getCouponId());
        }

    }

    @Nullable
    private ArrayList<String> getDateList() {
        ArrayList<String> dateList = new ArrayList<>();
        ArrayList<JourneyDate> travelDateList = OrderModel.getInstance().getTravelDateList();
        for (int i = 0; i < travelDateList.size(); i++) {

            // Each calendar is cloned, so that adding the duration does not move the date stored
            // in OrderModel.
            Calendar dayStartCalendar = (Calendar) travelDateList.get(i).getCalendar().clone();
            Calendar dayEndCalendar = (Calendar) travelDateList.get(i).getCalendar().clone();
            // The end is the start plus getDurationInt hours. For example, a start at
            // 1000000000000 ms with duration 3 gives 1000028800~1000039600.
            dayEndCalendar.add(Calendar.HOUR_OF_DAY, travelDateList.get(i).getDurationInt());

            // timestamps shifted by 8 hours (UTC+8), in seconds
            dateList.add(((dayStartCalendar.getTimeInMillis() + 28800000L) / 1000)
                    + "~" + ((dayEndCalendar.getTimeInMillis() + 28800000L) / 1000));

        }
        return dateList;
    }

    /**
     * Confirm is enabled only when OrderModel reports both contact and location data done and the
     * policy box is ticked; any one missing disables it.
     */
    private void setTvConfirmEnable() {
        boolean contactDataDone = OrderModel.getInstance().isContactDataDone();
        boolean locationDataDone = OrderModel.getInstance().isLocationDataDone();
        boolean isPolicyChecked = cbConfirmPolicy.isChecked();

        TLog.d("ooxx", getClass().getSimpleName() + " contactDataDone : " + contactDataDone);
        TLog.d("ooxx", getClass().getSimpleName() + " locationDataDone : " + locationDataDone);
        TLog.d("ooxx", getClass().getSimpleName() + " isPolicyChecked : " + isPolicyChecked);

        if (contactDataDone && locationDataDone && isPolicyChecked) {
            tvConfirm.setEnabled(true);
        } else {
            tvConfirm.setEnabled(false);
        }
    }

    /**
     * Subscribes to sticky CouponBack events and copies msg into the coupon name and couponCode
     * into the coupon id. It then removes the stored event, so the same coupon is not applied
     * again on a later subscription. It does not redraw; the coupon shows at the next
     * updateAllValues.
     */
    public void subscribeCouponBack() {
        Subscription rxSubsCouponBack = RxBus.getInstance()
                .toObservableSticky(RxBusEvent.CouponBack.class)
                .subscribe(new Action1<RxBusEvent.CouponBack>() {
                    @Override
                    public void call(RxBusEvent.CouponBack contractFragmentBack) {
                        OrderModel.getInstance().setCouponName(contractFragmentBack.msg);
                        OrderModel.getInstance().setCouponId(contractFragmentBack.couponCode);
                        //reset
                        RxBus.getInstance().removeStickyEvent(RxBusEvent.CouponBack.class);
                    }
                });
        // The subscription is handed to the base class through addSubscription.
        addSubscription(rxSubsCouponBack);
    }

    /**
     * Does the same for ContactDetailFragmentBack: it copies the name, email, number and area code
     * into OrderModel and then removes the stored event. The summary row picks up the name at the
     * next updateAllValues.
     */
    public void contactDetailFragmentBack() {
        Subscription rxSubLangItemClick = RxBus.getInstance()
                .toObservableSticky(RxBusEvent.ContactDetailFragmentBack.class)
                .subscribe(backEvent -> {
                    OrderModel.getInstance().setContactName(backEvent.name);
                    OrderModel.getInstance().setContactEmail(backEvent.email);
                    OrderModel.getInstance().setContactNumber(backEvent.number);
                    OrderModel.getInstance().setContactNumberArea(backEvent.numberArea);
                    //reset
                    RxBus.getInstance().removeStickyEvent(RxBusEvent.ContactDetailFragmentBack.class);
                });
        addSubscription(rxSubLangItemClick);
    }

    @Override
    public void orderOperationBack(OrderOperationBean orderOperationBean) {
        OrderModel.getInstance().setRealPaid(orderOperationBean.getRealPaid());
        OrderModel.getInstance().setAmount(orderOperationBean.getAmount());
        setPrice();
    }

    @Override
    public boolean canGoBack() {
        GATool.sendGAEvent(this, "追蹤取消", "搜尋-訂單明細頁-返回");
        return super.canGoBack();
    }
}
