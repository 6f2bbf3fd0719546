/*
 * Looks up the grid, confirm and resend views in the inflated layout and assigns them to the
 * fragment's fields, failing with a descriptive error if a required id is missing. unbind sets
 * those fields to null and may run only once.
 */
package com.cyvono.wogogo.Function.Fragment.LoginForgotPassword2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jungly.gridpasswordview.GridPasswordView;
import com.cyvono.wogogo.R;

public class ForgotPassword2Fragment_ViewBinding<T extends ForgotPassword2Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public ForgotPassword2Fragment_ViewBinding(T target, View source) {
    this.target = target;

    target.pswView = Utils.findRequiredViewAsType(source, R.id.pswView, "field 'pswView'", GridPasswordView.class);
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    target.llResend = Utils.findRequiredViewAsType(source, R.id.ll_resend, "field 'llResend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also marks whether the binding is still live, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pswView = null;
    target.llConfirm = null;
    target.llResend = null;

    this.target = null;
  }
}
