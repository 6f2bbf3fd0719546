/*
 * Connects ConfirmOrderFragment's view fields to the widgets of an inflated layout, and later
 * disconnects them. The constructor looks up each widget by id under the given root view and
 * assigns it to the matching field on the fragment. unbind sets those same fields to null and then
 * drops the fragment reference. Both lists must name the same fields, or a field would keep
 * pointing at a view from a discarded layout after unbinding.
 */
package com.cyvono.wogogo.Function.Fragment.ConfirmOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

public class ConfirmOrderFragment_ViewBinding<T extends ConfirmOrderFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, and a null value marks the binding as already
   * cleared.
   */
  protected T target;

  @UiThread
  public ConfirmOrderFragment_ViewBinding(T target, View source) {
    this.target = target;


    // findRequiredViewAsType throws when the id is missing under source or the view is not of the
    // given class; the quoted field name appears in that error message. Any such failure stops
    // binding partway, leaving later fields unset.
    target.rlMeetUpLocation = Utils.findRequiredViewAsType(source, R.id.rl_meet_up_location, "field 'rlMeetUpLocation'", RelativeLayout.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.rlContact = Utils.findRequiredViewAsType(source, R.id.rl_contact, "field 'rlContact'", RelativeLayout.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", WogogoTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", WogogoTextView.class);
    target.cbConfirmPolicy = Utils.findRequiredViewAsType(source, R.id.cb_confirm_policy, "field 'cbConfirmPolicy'", CheckBox.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", WogogoTextView.class);
    target.rgRefundPolicy = Utils.findRequiredViewAsType(source, R.id.rg_refund_policy, "field 'rgRefundPolicy'", RadioGroup.class);
    target.tvRefundContent = Utils.findRequiredViewAsType(source, R.id.tv_refund_content, "field 'tvRefundContent'", WogogoTextView.class);
    target.tvConfirmPolicy = Utils.findRequiredViewAsType(source, R.id.tv_confirm_policy, "field 'tvConfirmPolicy'", WogogoTextView.class);
    target.tvMeetUpAddress = Utils.findRequiredViewAsType(source, R.id.tv_meet_up_address, "field 'tvMeetUpAddress'", WogogoTextView.class);
    target.tvSummerSet = Utils.findRequiredViewAsType(source, R.id.tv_summer_set, "field 'tvSummerSet'", WogogoTextView.class);
    target.tvCouponHint = Utils.findRequiredViewAsType(source, R.id.tv_coupon_hint, "field 'tvCouponHint'", WogogoTextView.class);
    target.llConfirmPolicy = Utils.findRequiredViewAsType(source, R.id.ll_confirm_policy, "field 'llConfirmPolicy'", LinearLayout.class);
    // The MapView is only bound here; its lifecycle calls are left to the fragment.
    target.mvMeetUp = Utils.findRequiredViewAsType(source, R.id.mv_meet_up, "field 'mvMeetUp'", MapView.class);
    target.ivCouponArrow = Utils.findRequiredViewAsType(source, R.id.iv_coupon_arrow, "field 'ivCouponArrow'", ImageView.class);
  }

  /**
   * Any subclass that overrides unbind must call this version, so these fields are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Clearing each field lets the fragment drop its references to the old view tree once that
    // layout is gone.
    target.rlMeetUpLocation = null;
    target.rlCoupon = null;
    target.rlContact = null;
    target.tvCurrency = null;
    target.tvPrice = null;
    target.cbConfirmPolicy = null;
    target.tvConfirm = null;
    target.rgRefundPolicy = null;
    target.tvRefundContent = null;
    target.tvConfirmPolicy = null;
    target.tvMeetUpAddress = null;
    target.tvSummerSet = null;
    target.tvCouponHint = null;
    target.llConfirmPolicy = null;
    target.mvMeetUp = null;
    target.ivCouponArrow = null;

    // Clearing target last is what makes a repeated unbind hit the exception above.
    this.target = null;
  }
}
