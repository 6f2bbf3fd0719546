/*
 * Butter Knife binding for RefundableView.ViewHolder: the constructor fills each annotated field
 * from the inflated view, and unbind clears them all so the holder no longer references views.
 */
package com.cyvono.wogogo.CustomView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;

public class RefundableView$ViewHolder_ViewBinding<T extends RefundableView.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public RefundableView$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, with the quoted
    // field name in the message, instead of leaving the field null.
    target.tvRefoundable = Utils.findRequiredViewAsType(source, R.id.tv_refoundable, "field 'tvRefoundable'", TextView.class);
    target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
    target.tvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tv_total_payment, "field 'tvTotalPayment'", TextView.class);
    target.tvUsd = Utils.findRequiredViewAsType(source, R.id.tv_usd, "field 'tvUsd'", TextView.class);
    target.tvCrossPrice = Utils.findRequiredViewAsType(source, R.id.tv_cross_price, "field 'tvCrossPrice'", TextView.class);
    target.tvCrossPricePoint = Utils.findRequiredViewAsType(source, R.id.tv_cross_price_point, "field 'tvCrossPricePoint'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    target.tvRealPricePoint = Utils.findRequiredViewAsType(source, R.id.tv_real_price_point, "field 'tvRealPricePoint'", TextView.class);
    target.llContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'llContentLayout'", LinearLayout.class);
    target.rlCrossPrice = Utils.findRequiredViewAsType(source, R.id.rl_cross_price, "field 'rlCrossPrice'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared through it while the target field itself is nulled
    // only at the end.
    T target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRefoundable = null;
    target.llTitleLayout = null;
    target.tvTotalPayment = null;
    target.tvUsd = null;
    target.tvCrossPrice = null;
    target.tvCrossPricePoint = null;
    target.tvRealPrice = null;
    target.tvRealPricePoint = null;
    target.llContentLayout = null;
    target.rlCrossPrice = null;

    // Dropping the target last lets the check above catch any later unbind.
    this.target = null;
  }
}
