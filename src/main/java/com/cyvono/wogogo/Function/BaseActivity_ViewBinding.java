/*
 * Connects the view fields of a BaseActivity, or of any subclass, to views in its inflated layout,
 * and clears them again later. The constructor looks up each required id under the source view and
 * assigns it with the expected type; unbind nulls every field and drops the target, so bindings
 * can be cleared only once.
 */
package com.cyvono.wogogo.Function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each lookup throws, with a message naming the field, when the id is absent or the view has a
   * different type, so the layout must contain all fifteen ids.
   */
  @UiThread
  public BaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rlTitleBar, "field 'rlTitleBar'", RelativeLayout.class);
    target.ivTitleBarShadow = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_shadow, "field 'ivTitleBarShadow'", ImageView.class);
    target.rfLeft10 = Utils.findRequiredViewAsType(source, R.id.rfLeft10, "field 'rfLeft10'", RelativeLayout.class);
    target.btnLeft10 = Utils.findRequiredViewAsType(source, R.id.btnLeft10, "field 'btnLeft10'", ImageView.class);
    target.rfLeft01 = Utils.findRequiredViewAsType(source, R.id.rfLeft01, "field 'rfLeft01'", RelativeLayout.class);
    target.btnLeft01 = Utils.findRequiredViewAsType(source, R.id.btnLeft01, "field 'btnLeft01'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.imgTitle, "field 'imgTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", WogogoTextView.class);
    target.rfRight01 = Utils.findRequiredViewAsType(source, R.id.rfRight01, "field 'rfRight01'", RelativeLayout.class);
    target.btnRight01 = Utils.findRequiredViewAsType(source, R.id.btnRight01, "field 'btnRight01'", ImageView.class);
    target.rfRight10 = Utils.findRequiredViewAsType(source, R.id.rfRight10, "field 'rfRight10'", RelativeLayout.class);
    target.btnRight10 = Utils.findRequiredViewAsType(source, R.id.btnRight10, "field 'btnRight10'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.llFooterLayout = Utils.findRequiredViewAsType(source, R.id.llFooterLayout, "field 'llFooterLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlTitleBar = null;
    target.ivTitleBarShadow = null;
    target.rfLeft10 = null;
    target.btnLeft10 = null;
    target.rfLeft01 = null;
    target.btnLeft01 = null;
    target.llTitle = null;
    target.imgTitle = null;
    target.tvTitle = null;
    target.rfRight01 = null;
    target.btnRight01 = null;
    target.rfRight10 = null;
    target.btnRight10 = null;
    target.content = null;
    target.llFooterLayout = null;

    // Cleared last, after the fields, so that any later call hits the check above.
    this.target = null;
  }
}
