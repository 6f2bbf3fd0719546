/*
 * Connects VerifyPageFragment's six view fields to the views in its layout and clears them again.
 * The constructor looks each id up in the inflated root with findRequiredViewAsType, which throws
 * if a view is missing or has another type, and unbind nulls every field and then its own target.
 */
package com.cyvono.wogogo.Function.Fragment.DrawerVerifyPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;

public class VerifyPageFragment_ViewBinding<T extends VerifyPageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VerifyPageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMailStatus = Utils.findRequiredViewAsType(source, R.id.tv_mail_status, "field 'tvMailStatus'", TextView.class);
    target.btnVerifyMail = Utils.findRequiredViewAsType(source, R.id.btn_verify_mail, "field 'btnVerifyMail'", RelativeLayout.class);
    target.tvPhoneStatus = Utils.findRequiredViewAsType(source, R.id.tv_phone_status, "field 'tvPhoneStatus'", TextView.class);
    target.btnVerifyPhone = Utils.findRequiredViewAsType(source, R.id.btn_verify_phone, "field 'btnVerifyPhone'", RelativeLayout.class);
    target.tvPassportStatus = Utils.findRequiredViewAsType(source, R.id.tv_passport_status, "field 'tvPassportStatus'", TextView.class);
    target.btnVerifyPassport = Utils.findRequiredViewAsType(source, R.id.btn_verify_passport, "field 'btnVerifyPassport'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMailStatus = null;
    target.btnVerifyMail = null;
    target.tvPhoneStatus = null;
    target.btnVerifyPhone = null;
    target.tvPassportStatus = null;
    target.btnVerifyPassport = null;

    this.target = null;
  }
}
