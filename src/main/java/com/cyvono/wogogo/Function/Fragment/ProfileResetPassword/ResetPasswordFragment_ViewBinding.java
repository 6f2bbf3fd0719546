/*
 * Connects etPasswordConfirm, etNewPassword and btnSend of a ResetPasswordFragment to views found
 * by id in the source view, and sets them back to null in unbind.
 */
package com.cyvono.wogogo.Function.Fragment.ProfileResetPassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;

public class ResetPasswordFragment_ViewBinding<T extends ResetPasswordFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ResetPasswordFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, makes findRequiredViewAsType throw
    // IllegalStateException.
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPasswordConfirm = null;
    target.etNewPassword = null;
    target.btnSend = null;

    this.target = null;
  }
}
