/*
 * Wires views from a layout into fields of a MyInfoPageFragment and later releases them. The
 * constructor looks up each id under source and assigns the cast view to the matching target
 * field. unbind clears those same fields and the stored target, so it can succeed only once per
 * binding.
 */
package com.cyvono.wogogo.Function.Fragment.MyInfoPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInfoPageFragment_ViewBinding<T extends MyInfoPageFragment> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public MyInfoPageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", WogogoTextView.class);
    target.tvViewMyProfile = Utils.findRequiredViewAsType(source, R.id.tv_view_my_profile, "field 'tvViewMyProfile'", WogogoTextView.class);
    target.ivEmailVerify = Utils.findRequiredViewAsType(source, R.id.iv_email_verify, "field 'ivEmailVerify'", ImageView.class);
    target.ivPhoneVerify = Utils.findRequiredViewAsType(source, R.id.iv_phone_verify, "field 'ivPhoneVerify'", ImageView.class);
    target.ivPassportVerify = Utils.findRequiredViewAsType(source, R.id.iv_passport_verify, "field 'ivPassportVerify'", ImageView.class);
    // Bound as CircleImageView, so the layout must use that class for iv_my_photo.
    target.ivMyPhoto = Utils.findRequiredViewAsType(source, R.id.iv_my_photo, "field 'ivMyPhoto'", CircleImageView.class);
    target.rlBasicData = Utils.findRequiredViewAsType(source, R.id.rl_basic_data, "field 'rlBasicData'", RelativeLayout.class);
    // The button fields are RelativeLayout containers, so their layout entries must be
    // RelativeLayout too.
    target.btnCollection = Utils.findRequiredViewAsType(source, R.id.btn_collection, "field 'btnCollection'", RelativeLayout.class);
    target.btnCreditCard = Utils.findRequiredViewAsType(source, R.id.btn_credit_card, "field 'btnCreditCard'", RelativeLayout.class);
    target.btnLang = Utils.findRequiredViewAsType(source, R.id.btn_lang, "field 'btnLang'", RelativeLayout.class);
    target.btnHelp = Utils.findRequiredViewAsType(source, R.id.btn_help, "field 'btnHelp'", RelativeLayout.class);
    target.btnTerms = Utils.findRequiredViewAsType(source, R.id.btn_terms, "field 'btnTerms'", RelativeLayout.class);
    target.btnVersion = Utils.findRequiredViewAsType(source, R.id.btn_version, "field 'btnVersion'", RelativeLayout.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", WogogoTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of nulling fields of an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references into the view tree, so those views can be
    // collected once nothing else holds them.
    target.tvName = null;
    target.tvViewMyProfile = null;
    target.ivEmailVerify = null;
    target.ivPhoneVerify = null;
    target.ivPassportVerify = null;
    target.ivMyPhoto = null;
    target.rlBasicData = null;
    target.btnCollection = null;
    target.btnCreditCard = null;
    target.btnLang = null;
    target.btnHelp = null;
    target.btnTerms = null;
    target.btnVersion = null;
    target.btnLogout = null;
    target.tvVersion = null;

    this.target = null;
  }
}
