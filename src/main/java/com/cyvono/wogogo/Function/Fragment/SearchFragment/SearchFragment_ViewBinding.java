/*
 * Binds the search screen's views into a SearchFragment and clears them again. The constructor
 * looks up each view by id under source and writes it into the target's field. unbind nulls those
 * same fields and then drops the target, so a second unbind fails. Binding must happen after the
 * layout holding these ids is inflated.
 */
package com.cyvono.wogogo.Function.Fragment.SearchFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

/**
 * T lets this binding serve SearchFragment or any subclass of it.
 */
public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from source or the view has another class, so a layout change fails here at once rather than
    // later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Field names and ids differ here: llTitleOneLine takes ll_title and llThreeSearchCondition
    // takes ll_content.
    target.llTitleOneLine = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitleOneLine'", LinearLayout.class);
    target.llThreeSearchCondition = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llThreeSearchCondition'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.tvSearchTotal = Utils.findRequiredViewAsType(source, R.id.tv_search_total, "field 'tvSearchTotal'", TextView.class);
    target.tvTitleLocation = Utils.findRequiredViewAsType(source, R.id.tv_title_location, "field 'tvTitleLocation'", WogogoTextView.class);
    target.tvTitleLanguage = Utils.findRequiredViewAsType(source, R.id.tv_title_language, "field 'tvTitleLanguage'", WogogoTextView.class);
    target.tvTitleDate = Utils.findRequiredViewAsType(source, R.id.tv_title_date, "field 'tvTitleDate'", WogogoTextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.llRvLayout = Utils.findRequiredViewAsType(source, R.id.ll_rv_layout, "field 'llRvLayout'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be collected while the fragment object lives on.
    target.toolbar = null;
    target.llTitleOneLine = null;
    target.llThreeSearchCondition = null;
    target.appBar = null;
    target.coordinatorLayout = null;
    target.tvSearchTotal = null;
    target.tvTitleLocation = null;
    target.tvTitleLanguage = null;
    target.tvTitleDate = null;
    target.textView = null;
    target.llRvLayout = null;
    target.tablayout = null;
    target.textView7 = null;
    target.textView8 = null;
    target.viewPager = null;
    // Cleared last, after the fields, so the state check above catches any later call.
    this.target = null;
  }
}
