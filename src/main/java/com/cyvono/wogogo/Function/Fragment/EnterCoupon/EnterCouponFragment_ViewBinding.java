/*
 * Finds the three views of EnterCouponFragment by id in the source view and stores them in its
 * fields, and unbind sets those fields back to null. Each lookup uses findRequiredViewAsType, so
 * an id missing from the layout or a view of the wrong type fails at binding time.
 */
package com.cyvono.wogogo.Function.Fragment.EnterCoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoEditText;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

public class EnterCouponFragment_ViewBinding<T extends EnterCouponFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EnterCouponFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.etCouponCode = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'etCouponCode'", WogogoEditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", WogogoTextView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etCouponCode = null;
    target.tvSend = null;
    target.rvCoupon = null;

    this.target = null;
  }
}
