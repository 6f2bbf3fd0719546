/*
 * Connects the view fields of one row in the credit card list to the views of that row. The
 * constructor finds each view in the row by resource id, checks its type and assigns it to the
 * holder; unbind sets the same fields to null and drops the holder. The adapter's ViewHolder
 * constructor creates this binding through ButterKnife.bind. Calls must run in order, and unbind
 * may run only once.
 */
package com.cyvono.wogogo.Function.Fragment.CreditCardList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

public class CreditCardListAdapter$ViewHolder_ViewBinding<T extends CreditCardListAdapter.ViewHolder> implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  protected T target;

  @UiThread
  public CreditCardListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class makes the butterknife
    // Utils call throw, naming the quoted field. The row layout (item_credit_card_new in the
    // adapter) must contain all sixteen ids.
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", WogogoTextView.class);
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tvExpireDate'", WogogoTextView.class);
    target.expireDate = Utils.findRequiredViewAsType(source, R.id.expire_date, "field 'expireDate'", LinearLayout.class);
    target.ivCardType = Utils.findRequiredViewAsType(source, R.id.iv_card_type, "field 'ivCardType'", ImageView.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'cardType'", RelativeLayout.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", WogogoTextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", WogogoTextView.class);
    // Here name and number are LinearLayouts, so the row layout must declare them with that class,
    // or the type check fails.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", LinearLayout.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", WogogoTextView.class);
    target.tvCardNum1 = Utils.findRequiredViewAsType(source, R.id.tv_card_num1, "field 'tvCardNum1'", WogogoTextView.class);
    target.tvCardNum2 = Utils.findRequiredViewAsType(source, R.id.tv_card_num2, "field 'tvCardNum2'", WogogoTextView.class);
    target.tvCardNum3 = Utils.findRequiredViewAsType(source, R.id.tv_card_num3, "field 'tvCardNum3'", WogogoTextView.class);
    target.tvCardNum4 = Utils.findRequiredViewAsType(source, R.id.tv_card_num4, "field 'tvCardNum4'", WogogoTextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", LinearLayout.class);
    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
  }

  /**
   * Marked CallSuper: a subclass overriding unbind has to call this so the fields are still
   * cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind is called again after the fields and target were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Resets exactly the sixteen fields the constructor assigned, so the holder keeps no reference
    // to the row's views.
    target.textView5 = null;
    target.tvExpireDate = null;
    target.expireDate = null;
    target.ivCardType = null;
    target.cardType = null;
    target.ivSelected = null;
    target.textView4 = null;
    target.tvCardName = null;
    target.name = null;
    target.textView6 = null;
    target.tvCardNum1 = null;
    target.tvCardNum2 = null;
    target.tvCardNum3 = null;
    target.tvCardNum4 = null;
    target.number = null;
    target.rlBackground = null;

    // Setting the target to null last is what makes the guard above fire on a repeated call.
    this.target = null;
  }
}
