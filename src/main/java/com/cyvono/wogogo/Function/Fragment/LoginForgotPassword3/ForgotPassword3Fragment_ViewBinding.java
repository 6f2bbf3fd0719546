/*
 * Connects three views of the set-new-password layout to a ForgotPassword3Fragment's fields when
 * constructed, and sets those fields back to null on unbind so the fragment holds no views once
 * its view is gone.
 */
package com.cyvono.wogogo.Function.Fragment.LoginForgotPassword3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;

public class ForgotPassword3Fragment_ViewBinding<T extends ForgotPassword3Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public ForgotPassword3Fragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPassword = null;
    target.etConfirmPassword = null;
    target.llConfirm = null;

    this.target = null;
  }
}
