/*
 * Ties ProfileFragment's profile page views to the layout. It binds the CircleView photo and text
 * views for email, first and last name, phone, gender, the three parts of the birth date, country
 * and password. It also binds the row containers that hold them and an arrow icon for five of the
 * rows. The constructor looks each view up by id and type; unbind nulls all twenty-two fields and
 * then the target.
 */
package com.cyvono.wogogo.Function.Fragment.DrawerProFile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.CustomView.CircleView;
import com.cyvono.wogogo.R;

public class ProfileFragment_ViewBinding<T extends ProfileFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProfileFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ivPhoto must be a CircleView, not just any ImageView, since the type is checked on lookup.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.tvLastName = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'tvLastName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    // The birth date is three separate text views, one each for year, month and day.
    target.tvBirthYear = Utils.findRequiredViewAsType(source, R.id.tv_birth_year, "field 'tvBirthYear'", TextView.class);
    target.tvBirthMonth = Utils.findRequiredViewAsType(source, R.id.tv_birth_month, "field 'tvBirthMonth'", TextView.class);
    target.tvBirthDay = Utils.findRequiredViewAsType(source, R.id.tv_birth_day, "field 'tvBirthDay'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    // From here the layouts that hold each entry are bound alongside the text views above; llBirth
    // is a LinearLayout and the rest are RelativeLayouts.
    target.llBirth = Utils.findRequiredViewAsType(source, R.id.ll_birth, "field 'llBirth'", LinearLayout.class);
    target.rlFromCountry = Utils.findRequiredViewAsType(source, R.id.rl_from_country, "field 'rlFromCountry'", RelativeLayout.class);
    target.rlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.rlGender = Utils.findRequiredViewAsType(source, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    // Five arrow icons match five rows: password, email, phone, gender and country. The birth row
    // has none.
    target.ivPasswordArrow = Utils.findRequiredViewAsType(source, R.id.iv_password_arrow, "field 'ivPasswordArrow'", ImageView.class);
    target.ivEmailArrow = Utils.findRequiredViewAsType(source, R.id.iv_email_arrow, "field 'ivEmailArrow'", ImageView.class);
    target.ivPhoneArrow = Utils.findRequiredViewAsType(source, R.id.iv_phone_arrow, "field 'ivPhoneArrow'", ImageView.class);
    target.ivGenderArrow = Utils.findRequiredViewAsType(source, R.id.iv_gender_arrow, "field 'ivGenderArrow'", ImageView.class);
    target.ivFromCountryArrow = Utils.findRequiredViewAsType(source, R.id.iv_from_country_arrow, "field 'ivFromCountryArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so a field added there must be added here
    // too.
    target.ivPhoto = null;
    target.tvEmail = null;
    target.tvFirstName = null;
    target.tvLastName = null;
    target.tvPhone = null;
    target.tvGender = null;
    target.tvBirthYear = null;
    target.tvBirthMonth = null;
    target.tvBirthDay = null;
    target.tvCountry = null;
    target.tvPassword = null;
    target.llBirth = null;
    target.rlFromCountry = null;
    target.rlEmail = null;
    target.rlPhone = null;
    target.rlGender = null;
    target.rlPassword = null;
    target.ivPasswordArrow = null;
    target.ivEmailArrow = null;
    target.ivPhoneArrow = null;
    target.ivGenderArrow = null;
    target.ivFromCountryArrow = null;

    // Clearing target last is what lets the null check above catch a repeated unbind.
    this.target = null;
  }
}
