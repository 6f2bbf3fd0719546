/*
 * Connects the order-confirm-pay-detail fragment to its layout. The constructor looks up eighteen
 * views by resource id in the given root view and stores each in a field of the target fragment,
 * and unbind later sets those same fields back to null. The two methods must run in that order,
 * and unbind may run only once, since a second call finds the target already cleared and throws.
 * Every lookup is required, so a layout that lacks one of these ids, or holds a view of another
 * type under it, fails at construction instead of leaving a null field.
 */
package com.cyvono.wogogo.Function.Fragment.OrderConfirmPayDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoCheckBox;
import com.cyvono.wogogo.WogogoTextType.WogogoRadioButton;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

public class OrderConfirmPayDetailFragment_ViewBinding<T extends OrderConfirmPayDetailFragment> implements Unbinder {
    /**
     * Set only between construction and unbind and null afterwards, which is how unbind detects a
     * repeated call.
     */
    protected T target;

    @UiThread
    public OrderConfirmPayDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field through its quoted
        // description, if the id is absent from source or the view found cannot be cast to the
        // requested class. Fields assigned by earlier lines stay set when a later lookup fails.
        target.rvContactDetail = Utils.findRequiredViewAsType(source, R.id.rv_contact_detail, "field 'rvContactDetail'", RecyclerView.class);
        target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", WogogoTextView.class);
        target.tvCouponHint = Utils.findRequiredViewAsType(source, R.id.tv_coupon_hint, "field 'tvCouponHint'", WogogoTextView.class);
        target.ivCouponArrow = Utils.findRequiredViewAsType(source, R.id.iv_coupon_arrow, "field 'ivCouponArrow'", ImageView.class);
        target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", WogogoTextView.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
        target.rlNote = Utils.findRequiredViewAsType(source, R.id.rl_note, "field 'rlNote'", RelativeLayout.class);
        target.rbRefund = Utils.findRequiredViewAsType(source, R.id.rb_refund, "field 'rbRefund'", WogogoRadioButton.class);
        target.rbNonRefund = Utils.findRequiredViewAsType(source, R.id.rb_non_refund, "field 'rbNonRefund'", WogogoRadioButton.class);
        target.rgRefundPolicy = Utils.findRequiredViewAsType(source, R.id.rg_refund_policy, "field 'rgRefundPolicy'", RadioGroup.class);
        target.tvRefundContent = Utils.findRequiredViewAsType(source, R.id.tv_refund_content, "field 'tvRefundContent'", WogogoTextView.class);
        target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", WogogoTextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", WogogoTextView.class);
        target.cbConfirmPolicy = Utils.findRequiredViewAsType(source, R.id.cb_confirm_policy, "field 'cbConfirmPolicy'", WogogoCheckBox.class);
        target.tvConfirmPolicy = Utils.findRequiredViewAsType(source, R.id.tv_confirm_policy, "field 'tvConfirmPolicy'", WogogoTextView.class);
        target.llConfirmPolicy = Utils.findRequiredViewAsType(source, R.id.ll_confirm_policy, "field 'llConfirmPolicy'", LinearLayout.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", WogogoTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call arrives here with target already null and fails loudly instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvContactDetail = null;
        target.coupon = null;
        target.tvCouponHint = null;
        target.ivCouponArrow = null;
        target.rlCoupon = null;
        target.note = null;
        target.etNote = null;
        target.rlNote = null;
        target.rbRefund = null;
        target.rbNonRefund = null;
        target.rgRefundPolicy = null;
        target.tvRefundContent = null;
        target.tvCurrency = null;
        target.tvPrice = null;
        target.cbConfirmPolicy = null;
        target.tvConfirmPolicy = null;
        target.llConfirmPolicy = null;
        target.tvConfirm = null;

        // Clearing the reference last drops this binding's hold on the fragment and arms the guard
        // above for any later call.
        this.target = null;
    }
}
