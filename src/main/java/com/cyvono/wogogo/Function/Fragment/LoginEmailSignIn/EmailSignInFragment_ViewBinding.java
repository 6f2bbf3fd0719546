/*
 * Binds EmailSignInFragment's ten sign-in views: the social, remember me, forgot password,
 * sign-up, login and password-incorrect layouts, the remember-me check box, the account and
 * password fields and the logo. The constructor looks each one up by id and type. unbind nulls
 * them and the target, after which it cannot run again.
 */
package com.cyvono.wogogo.Function.Fragment.LoginEmailSignIn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.AppCompatCheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;

public class EmailSignInFragment_ViewBinding<T extends EmailSignInFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EmailSignInFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.llSocialGroup = Utils.findRequiredViewAsType(source, R.id.ll_social_group, "field 'llSocialGroup'", LinearLayout.class);
    target.llRememberMe = Utils.findRequiredViewAsType(source, R.id.ll_remember_me, "field 'llRememberMe'", LinearLayout.class);
    target.llForgotPassword = Utils.findRequiredViewAsType(source, R.id.ll_forgot_password, "field 'llForgotPassword'", LinearLayout.class);
    target.llSignUp = Utils.findRequiredViewAsType(source, R.id.ll_sign_up, "field 'llSignUp'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    // The view at cb_remember_me must be an AppCompatCheckBox or a subclass of it, or the lookup
    // fails.
    target.cbRememberMe = Utils.findRequiredViewAsType(source, R.id.cb_remember_me, "field 'cbRememberMe'", AppCompatCheckBox.class);
    // The password-incorrect notice is bound as a LinearLayout, like the buttons, not as a text
    // view.
    target.llPasswordIncorrect = Utils.findRequiredViewAsType(source, R.id.ll_password_incorrect, "field 'llPasswordIncorrect'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSocialGroup = null;
    target.llRememberMe = null;
    target.llForgotPassword = null;
    target.llSignUp = null;
    target.llLogin = null;
    target.cbRememberMe = null;
    target.llPasswordIncorrect = null;
    target.etAccount = null;
    target.etPassword = null;
    // Each field nulled here matches one set in the constructor.
    target.ivLogo = null;

    this.target = null;
  }
}
