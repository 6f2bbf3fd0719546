/*
 * Connects the add-card fragment's view fields to the views in its layout and disconnects them
 * again. The constructor finds each view under the given root by resource id, checks its type and
 * assigns it to the matching field of the target fragment. unbind sets those same fields to null
 * and drops the target. Calls must run in order: construct, then unbind once, since a second
 * unbind throws.
 */
package com.cyvono.wogogo.Function.Fragment.CreditAddNewCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.CustomView.CreditCardNumberEditText.CardEditText;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

public class CreditAddNewCardFragment_ViewBinding<T extends CreditAddNewCardFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null; a null here is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public CreditAddNewCardFragment_ViewBinding(T target, View source) {
    // Stored before the lookups so that unbind can later reach the same fragment.
    this.target = target;

    // Every lookup is required: if an id is missing from the source view, or its view is of
    // another class, the butterknife Utils call throws, and the quoted field name appears in the
    // error. The inflated layout must therefore contain all sixteen ids below.
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", CardEditText.class);
    target.tilCardNumber = Utils.findRequiredViewAsType(source, R.id.til_card_number, "field 'tilCardNumber'", TextInputLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", LinearLayout.class);
    target.etExpDate = Utils.findRequiredViewAsType(source, R.id.et_exp_date, "field 'etExpDate'", EditText.class);
    target.tilExpDate = Utils.findRequiredViewAsType(source, R.id.til_exp_date, "field 'tilExpDate'", TextInputLayout.class);
    target.etCcv = Utils.findRequiredViewAsType(source, R.id.et_ccv, "field 'etCcv'", EditText.class);
    target.tilCvv = Utils.findRequiredViewAsType(source, R.id.til_cvv, "field 'tilCvv'", TextInputLayout.class);
    target.cardDetail = Utils.findRequiredViewAsType(source, R.id.card_detail, "field 'cardDetail'", RelativeLayout.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    target.tilFirstName = Utils.findRequiredViewAsType(source, R.id.til_first_name, "field 'tilFirstName'", TextInputLayout.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    target.tilLastName = Utils.findRequiredViewAsType(source, R.id.til_last_name, "field 'tilLastName'", TextInputLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RelativeLayout.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", WogogoTextView.class);
    target.cardData = Utils.findRequiredViewAsType(source, R.id.card_data, "field 'cardData'", LinearLayout.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must still call this version for the
   * fields to be cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is reset, so the fragment keeps no reference to views of
    // the old layout.
    target.ivCard = null;
    target.etCardNumber = null;
    target.tilCardNumber = null;
    target.number = null;
    target.etExpDate = null;
    target.tilExpDate = null;
    target.etCcv = null;
    target.tilCvv = null;
    target.cardDetail = null;
    target.etFirstName = null;
    target.tilFirstName = null;
    target.etLastName = null;
    target.tilLastName = null;
    target.name = null;
    target.btnOk = null;
    target.cardData = null;

    // Clearing the target last is what arms the guard above for any later call.
    this.target = null;
  }
}
