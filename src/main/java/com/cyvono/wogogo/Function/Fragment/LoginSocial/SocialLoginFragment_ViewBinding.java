/*
 * Connects the social login fragment's view fields to the inflated layout and clears them again.
 * The constructor looks up each of the five views by id, requires it to exist with the expected
 * type, and stores it on the target. unbind sets the same fields to null and drops the target, so
 * a second unbind throws IllegalStateException.
 */
package com.cyvono.wogogo.Function.Fragment.LoginSocial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.CustomView.FacebookBtn;
import com.cyvono.wogogo.CustomView.TwitterBtn;
import com.cyvono.wogogo.R;

public class SocialLoginFragment_ViewBinding<T extends SocialLoginFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SocialLoginFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type, and the quoted field name appears in that error.
    target.btnFacebookLogin = Utils.findRequiredViewAsType(source, R.id.btn_facebook_login, "field 'btnFacebookLogin'", FacebookBtn.class);
    target.btnTwitterLogin = Utils.findRequiredViewAsType(source, R.id.btn_twitter_login, "field 'btnTwitterLogin'", TwitterBtn.class);
    target.btnGoogleLogin = Utils.findRequiredViewAsType(source, R.id.btn_google_login, "field 'btnGoogleLogin'", Button.class);
    target.llEmailLogin = Utils.findRequiredViewAsType(source, R.id.ll_email_login, "field 'llEmailLogin'", LinearLayout.class);
    target.rlSocialGroup = Utils.findRequiredViewAsType(source, R.id.rl_social_group, "field 'rlSocialGroup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnFacebookLogin = null;
    target.btnTwitterLogin = null;
    target.btnGoogleLogin = null;
    target.llEmailLogin = null;
    target.rlSocialGroup = null;

    this.target = null;
  }
}
