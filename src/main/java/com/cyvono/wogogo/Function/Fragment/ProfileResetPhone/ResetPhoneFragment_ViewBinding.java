/*
 * Connects etPhone, ibCancel, divider, btnPhoneArea, btnSend and pswPhone of a ResetPhoneFragment
 * to views found by id in the source view, and clears all six in unbind.
 */
package com.cyvono.wogogo.Function.Fragment.ProfileResetPhone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jungly.gridpasswordview.GridPasswordView;
import com.cyvono.wogogo.R;

public class ResetPhoneFragment_ViewBinding<T extends ResetPhoneFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ResetPhoneFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Lookup order matters only on failure: the first missing or mistyped view throws
    // IllegalStateException, and the fields after it stay unassigned.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ibCancel = Utils.findRequiredViewAsType(source, R.id.ib_cancel, "field 'ibCancel'", ImageButton.class);
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", LinearLayout.class);
    target.btnPhoneArea = Utils.findRequiredViewAsType(source, R.id.btn_phone_area, "field 'btnPhoneArea'", Button.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.pswPhone = Utils.findRequiredViewAsType(source, R.id.psw_phone, "field 'pswPhone'", GridPasswordView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once, because clearing target makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.ibCancel = null;
    target.divider = null;
    target.btnPhoneArea = null;
    target.btnSend = null;
    target.pswPhone = null;

    this.target = null;
  }
}
