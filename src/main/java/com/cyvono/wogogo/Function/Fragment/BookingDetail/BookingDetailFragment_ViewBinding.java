/*
 * Binds the booking-detail fragment's view fields to the views in its layout and later clears
 * them. The constructor looks each view up by resource id inside source and writes it straight
 * into a field on target, so every one of those fields must be visible from this package. An id
 * that is missing, or whose view has the wrong class, makes the lookup throw and stops the
 * constructor at that field. unbind then sets the same fields back to null and drops the target,
 * and it may run only once per binding.
 */
package com.cyvono.wogogo.Function.Fragment.BookingDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.cyvono.wogogo.CustomView.MaxHeightListView;
import com.cyvono.wogogo.CustomView.RefundableView;
import com.cyvono.wogogo.R;

/**
 * The type parameter lets the same binding serve BookingDetailFragment or a subclass of it, while
 * every field it touches is reached through T.
 */
public class BookingDetailFragment_ViewBinding<T extends BookingDetailFragment> implements Unbinder {
    /**
     * Held only until unbind; it becomes null there, and that null is what marks this binding as
     * already cleared.
     */
    protected T target;

    /**
     * Must run after the layout is inflated, since source is searched for every id; the UiThread
     * annotation marks it for the main thread, where Android view work belongs.
     */
    @UiThread
    public BookingDetailFragment_ViewBinding(T target, View source) {
        // Stored first so unbind can later reach the same fragment after the constructor has
        // returned.
        this.target = target;

        // Each lookup calls findViewById on source; if it returns null, the call throws
        // IllegalStateException naming the resource and the quoted text, here field 'scRoot', so
        // the message points at the failing field.
        target.scRoot = Utils.findRequiredViewAsType(source, R.id.sc_root, "field 'scRoot'", ScrollView.class);
        target.tvStatusContent = Utils.findRequiredViewAsType(source, R.id.tv_status_content, "field 'tvStatusContent'", TextView.class);
        target.ivHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_header_icon, "field 'ivHeaderIcon'", ImageView.class);
        target.ivSubHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_sub_header_icon, "field 'ivSubHeaderIcon'", ImageView.class);
        target.tvSubHeaderText = Utils.findRequiredViewAsType(source, R.id.tv_sub_header_text, "field 'tvSubHeaderText'", TextView.class);
        target.llSubHeaderBg = Utils.findRequiredViewAsType(source, R.id.ll_sub_header_bg, "field 'llSubHeaderBg'", LinearLayout.class);
        target.llHeaderBg = Utils.findRequiredViewAsType(source, R.id.ll_header_bg, "field 'llHeaderBg'", LinearLayout.class);
        target.llTemp = Utils.findRequiredViewAsType(source, R.id.ll_temp, "field 'llTemp'", LinearLayout.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvPaidTime = Utils.findRequiredViewAsType(source, R.id.tv_paid_time, "field 'tvPaidTime'", TextView.class);
        target.llPaidTime = Utils.findRequiredViewAsType(source, R.id.ll_paid_time, "field 'llPaidTime'", LinearLayout.class);
        // Lookups run in the order written, so when one throws, the fields above it are already
        // set and those below it keep whatever they held before.
        target.tvPaidTotal = Utils.findRequiredViewAsType(source, R.id.tv_paid_total, "field 'tvPaidTotal'", TextView.class);
        target.llPaidTotal = Utils.findRequiredViewAsType(source, R.id.ll_paid_total, "field 'llPaidTotal'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.lrCoupon = Utils.findRequiredViewAsType(source, R.id.lr_coupon, "field 'lrCoupon'", RelativeLayout.class);
        target.llContactName = Utils.findRequiredViewAsType(source, R.id.ll_contact_name, "field 'llContactName'", LinearLayout.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.llContactEmail = Utils.findRequiredViewAsType(source, R.id.ll_contact_email, "field 'llContactEmail'", LinearLayout.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tvContactNumber'", TextView.class);
        target.llContactNumber = Utils.findRequiredViewAsType(source, R.id.ll_contact_number, "field 'llContactNumber'", LinearLayout.class);
        target.tvGuideName = Utils.findRequiredViewAsType(source, R.id.tv_guide_name, "field 'tvGuideName'", TextView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.llAddTime = Utils.findRequiredViewAsType(source, R.id.ll_add_time, "field 'llAddTime'", LinearLayout.class);
        // The layout must hold the app's own MaxHeightListView at this id; a plain ListView there
        // would fail the type check and throw instead of being assigned.
        target.lvGuideTime = Utils.findRequiredViewAsType(source, R.id.lv_guide_time, "field 'lvGuideTime'", MaxHeightListView.class);
        target.tvMeetAddress = Utils.findRequiredViewAsType(source, R.id.tv_meet_address, "field 'tvMeetAddress'", TextView.class);
        // Only the reference is taken here; nothing in this class calls the MapView's own
        // lifecycle methods.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.ivPlanPhoto = Utils.findRequiredViewAsType(source, R.id.iv_plan_photo, "field 'ivPlanPhoto'", ImageView.class);
        target.tvTripName = Utils.findRequiredViewAsType(source, R.id.tv_trip_name, "field 'tvTripName'", TextView.class);
        // The field is named name and holds a LinearLayout with id name; the quoted text keeps
        // that name for error messages.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", LinearLayout.class);
        target.rlPlanLayout = Utils.findRequiredViewAsType(source, R.id.rl_plan_layout, "field 'rlPlanLayout'", RelativeLayout.class);
        target.ivCarPhoto = Utils.findRequiredViewAsType(source, R.id.iv_car_photo, "field 'ivCarPhoto'", ImageView.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.tvCarCc = Utils.findRequiredViewAsType(source, R.id.tv_car_cc, "field 'tvCarCc'", TextView.class);
        target.tvCarPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_car_people_count, "field 'tvCarPeopleCount'", TextView.class);
        target.tvCarYear = Utils.findRequiredViewAsType(source, R.id.tv_car_year, "field 'tvCarYear'", TextView.class);
        target.tvCarChildSeat = Utils.findRequiredViewAsType(source, R.id.tv_car_child_seat, "field 'tvCarChildSeat'", TextView.class);
        target.tvCarLuggage = Utils.findRequiredViewAsType(source, R.id.tv_car_luggage, "field 'tvCarLuggage'", TextView.class);
        target.tvCarSmoking = Utils.findRequiredViewAsType(source, R.id.tv_car_smoking, "field 'tvCarSmoking'", TextView.class);
        target.tvCarMark = Utils.findRequiredViewAsType(source, R.id.tv_car_mark, "field 'tvCarMark'", TextView.class);
        // The quoted text for each lookup is the field name, such as tvRefoundable for
        // tv_refoundable; it only appears in error messages and has no effect on which view is
        // found.
        target.tvRefoundable = Utils.findRequiredViewAsType(source, R.id.tv_refoundable, "field 'tvRefoundable'", TextView.class);
        target.tvCrossPrice = Utils.findRequiredViewAsType(source, R.id.tv_cross_price, "field 'tvCrossPrice'", TextView.class);
        target.tvCrossPricePoint = Utils.findRequiredViewAsType(source, R.id.tv_cross_price_point, "field 'tvCrossPricePoint'", TextView.class);
        target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
        target.tvRealPricePoint = Utils.findRequiredViewAsType(source, R.id.tv_real_price_point, "field 'tvRealPricePoint'", TextView.class);
        target.tvRefoundPolicy = Utils.findRequiredViewAsType(source, R.id.tv_refound_policy, "field 'tvRefoundPolicy'", TextView.class);
        target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
        target.clickHere = Utils.findRequiredViewAsType(source, R.id.click_here, "field 'clickHere'", TextView.class);
        // These buttons, like btnBigCancel and btnRefund below, are only bound; no click listener
        // is attached in this class.
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.llTwoBtnLayout = Utils.findRequiredViewAsType(source, R.id.ll_two_btn_layout, "field 'llTwoBtnLayout'", LinearLayout.class);
        target.btnBigCancel = Utils.findRequiredViewAsType(source, R.id.btn_big_cancel, "field 'btnBigCancel'", Button.class);
        target.btnRefund = Utils.findRequiredViewAsType(source, R.id.btn_refund, "field 'btnRefund'", Button.class);
        target.llOneBtnLayout = Utils.findRequiredViewAsType(source, R.id.ll_one_btn_layout, "field 'llOneBtnLayout'", LinearLayout.class);
        target.llRefundLayout = Utils.findRequiredViewAsType(source, R.id.ll_refund_layout, "field 'llRefundLayout'", LinearLayout.class);
        // findRequiredView checks only that the id exists and skips the class check, so
        // includePlan and includeCar accept whatever view sits at those ids.
        target.includePlan = Utils.findRequiredView(source, R.id.include_plan, "field 'includePlan'");
        target.includeCar = Utils.findRequiredView(source, R.id.include_car, "field 'includeCar'");
        target.llBookingLayout = Utils.findRequiredViewAsType(source, R.id.ll_booking_layout, "field 'llBookingLayout'", LinearLayout.class);
        target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
        // refundView and nonRefundView both require the app's RefundableView class and are found
        // by separate ids, so each refers to its own instance.
        target.refundView = Utils.findRequiredViewAsType(source, R.id.refund_view, "field 'refundView'", RefundableView.class);
        target.nonRefundView = Utils.findRequiredViewAsType(source, R.id.non_refund_view, "field 'nonRefundView'", RefundableView.class);
        target.tvPayRefoundPolicy = Utils.findRequiredViewAsType(source, R.id.tv_pay_refound_policy, "field 'tvPayRefoundPolicy'", TextView.class);
        target.tvPayRefoundPolicyContent = Utils.findRequiredViewAsType(source, R.id.tv_pay_refound_policy_content, "field 'tvPayRefoundPolicyContent'", TextView.class);
        target.llBookingRefundableLayout = Utils.findRequiredViewAsType(source, R.id.ll_booking_refundable_layout, "field 'llBookingRefundableLayout'", LinearLayout.class);
        // The three EditText fields are bound like the rest; reading or checking what the user
        // typed is not done here.
        target.etPayName = Utils.findRequiredViewAsType(source, R.id.et_pay_name, "field 'etPayName'", EditText.class);
        target.etPayEmail = Utils.findRequiredViewAsType(source, R.id.et_pay_email, "field 'etPayEmail'", EditText.class);
        target.etPayNumber = Utils.findRequiredViewAsType(source, R.id.et_pay_number, "field 'etPayNumber'", EditText.class);
        target.tvPayCancel = Utils.findRequiredViewAsType(source, R.id.tv_pay_cancel, "field 'tvPayCancel'", TextView.class);
        target.tvPayCheckout = Utils.findRequiredViewAsType(source, R.id.tv_pay_checkout, "field 'tvPayCheckout'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // Three RadioButtons bound one by one; nothing in this class groups them or reads which is
        // checked.
        target.rbWalk = Utils.findRequiredViewAsType(source, R.id.rb_walk, "field 'rbWalk'", RadioButton.class);
        target.rbDriver = Utils.findRequiredViewAsType(source, R.id.rb_driver, "field 'rbDriver'", RadioButton.class);
        target.rbDriving = Utils.findRequiredViewAsType(source, R.id.rb_driving, "field 'rbDriving'", RadioButton.class);
        // Last lookup; reaching the end of the constructor means every field above was found and
        // had the required type.
        target.tvRefoundPolicyContent = Utils.findRequiredViewAsType(source, R.id.tv_refound_policy_content, "field 'tvRefoundPolicyContent'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this version, as CallSuper requires, or the fields
     * here stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the fields can be cleared through it before this.target itself is
        // dropped at the end.
        T target = this.target;
        // Calling unbind twice throws here, because the first call leaves this.target null;
        // callers must keep to one unbind per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting each field to null lets the views be garbage collected while the fragment object
        // is still kept; every field assigned in the constructor is cleared, in the same order,
        // and later fragment code that touches one gets null.
        target.scRoot = null;
        target.tvStatusContent = null;
        target.ivHeaderIcon = null;
        target.ivSubHeaderIcon = null;
        target.tvSubHeaderText = null;
        target.llSubHeaderBg = null;
        target.llHeaderBg = null;
        target.llTemp = null;
        target.tvOrderNumber = null;
        target.tvPaidTime = null;
        target.llPaidTime = null;
        target.tvPaidTotal = null;
        target.llPaidTotal = null;
        target.tvName = null;
        target.lrCoupon = null;
        target.llContactName = null;
        target.tvEmail = null;
        target.llContactEmail = null;
        target.tvContactNumber = null;
        target.llContactNumber = null;
        target.tvGuideName = null;
        target.ivPhoto = null;
        target.llAddTime = null;
        target.lvGuideTime = null;
        target.tvMeetAddress = null;
        // Clearing the field does not stop or destroy the MapView; it only drops this reference.
        target.mapView = null;
        target.ivPlanPhoto = null;
        target.tvTripName = null;
        target.name = null;
        target.rlPlanLayout = null;
        target.ivCarPhoto = null;
        target.tvCarName = null;
        target.tvCarCc = null;
        target.tvCarPeopleCount = null;
        target.tvCarYear = null;
        target.tvCarChildSeat = null;
        target.tvCarLuggage = null;
        target.tvCarSmoking = null;
        target.tvCarMark = null;
        target.tvRefoundable = null;
        target.tvCrossPrice = null;
        target.tvCrossPricePoint = null;
        target.tvRealPrice = null;
        target.tvRealPricePoint = null;
        target.tvRefoundPolicy = null;
        target.ivChat = null;
        target.clickHere = null;
        target.btnCancel = null;
        target.btnConfirm = null;
        target.llTwoBtnLayout = null;
        target.btnBigCancel = null;
        target.btnRefund = null;
        target.llOneBtnLayout = null;
        target.llRefundLayout = null;
        // includePlan and includeCar are cleared like the typed fields even though they were found
        // without a class check.
        target.includePlan = null;
        target.includeCar = null;
        target.llBookingLayout = null;
        target.rlCoupon = null;
        target.refundView = null;
        target.nonRefundView = null;
        target.tvPayRefoundPolicy = null;
        target.tvPayRefoundPolicyContent = null;
        target.llBookingRefundableLayout = null;
        target.etPayName = null;
        target.etPayEmail = null;
        target.etPayNumber = null;
        target.tvPayCancel = null;
        target.tvPayCheckout = null;
        target.tvCoupon = null;
        target.tvCouponName = null;
        target.llBottom = null;
        target.rbWalk = null;
        target.rbDriver = null;
        target.rbDriving = null;
        target.tvRefoundPolicyContent = null;

        // Cleared last; this null is what the guard above tests, so the binding cannot be reused
        // after unbind.
        this.target = null;
    }
}
