/*
 * Connects PlanningCreateFragment's seven @BindView fields to views in the inflated layout and
 * clears them again. The constructor looks up each id in source and requires the view to exist
 * with the declared type. unbind nulls every field and then drops the target, so calling unbind a
 * second time throws IllegalStateException.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningCreate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.CustomView.CustomNumberPicker;
import com.cyvono.wogogo.R;

public class PlanningCreateFragment_ViewBinding<T extends PlanningCreateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PlanningCreateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view has another type.
    target.etPlanningName = Utils.findRequiredViewAsType(source, R.id.et_planning_name, "field 'etPlanningName'", EditText.class);
    target.rlSelectDays = Utils.findRequiredViewAsType(source, R.id.rl_select_days, "field 'rlSelectDays'", RelativeLayout.class);
    target.llNp = Utils.findRequiredViewAsType(source, R.id.ll_np, "field 'llNp'", LinearLayout.class);
    target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'btnCreate'", Button.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.npDay = Utils.findRequiredViewAsType(source, R.id.np_day, "field 'npDay'", CustomNumberPicker.class);
    target.svLayout = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'svLayout'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this guard rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPlanningName = null;
    target.rlSelectDays = null;
    target.llNp = null;
    target.btnCreate = null;
    target.tvDays = null;
    target.npDay = null;
    target.svLayout = null;

    // Clearing the reference releases the fragment and marks these bindings as cleared.
    this.target = null;
  }
}
