/*
 * Wires the fragment's annotated view fields to the views in its inflated layout and clears them
 * again. The constructor looks up each required ID and assigns the view to the matching
 * package-visible field; unbind sets every field to null and forgets the target.
 */
package com.cyvono.wogogo.Function.Fragment.CreditCardList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

public class CreditCardListFragment_ViewBinding<T extends CreditCardListFragment> implements Unbinder {
  /**
   * Held until unbind so the same fragment's fields can be cleared.
   */
  protected T target;

  @UiThread
  public CreditCardListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has another
    // type, and the field name is given for the error message.
    target.rvCreditCard = Utils.findRequiredViewAsType(source, R.id.rv_credit_card, "field 'rvCreditCard'", RecyclerView.class);
    target.totalPayment = Utils.findRequiredViewAsType(source, R.id.total_payment, "field 'totalPayment'", WogogoTextView.class);
    target.tvPricePic = Utils.findRequiredViewAsType(source, R.id.tv_price_pic, "field 'tvPricePic'", WogogoTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", WogogoTextView.class);
    target.rlPayTotal = Utils.findRequiredViewAsType(source, R.id.rl_pay_total, "field 'rlPayTotal'", RelativeLayout.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.btnPayNow = Utils.findRequiredViewAsType(source, R.id.btn_pay_now, "field 'btnPayNow'", RelativeLayout.class);
    target.btnAddNewCard = Utils.findRequiredViewAsType(source, R.id.btn_add_new_card, "field 'btnAddNewCard'", RelativeLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field stops the fragment from keeping references to a view hierarchy that has
    // been torn down.
    target.rvCreditCard = null;
    target.totalPayment = null;
    target.tvPricePic = null;
    target.tvPrice = null;
    target.rlPayTotal = null;
    target.textView3 = null;
    target.btnPayNow = null;
    target.btnAddNewCard = null;
    target.rlEmpty = null;

    this.target = null;
  }
}
