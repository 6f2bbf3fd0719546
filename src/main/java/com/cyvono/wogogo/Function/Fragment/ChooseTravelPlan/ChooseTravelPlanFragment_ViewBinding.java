/*
 * Connects the fragment's four view fields to the views found by id in the inflated layout, and
 * later detaches them. The constructor assigns each field from source; unbind nulls the fields and
 * drops the target.
 */
package com.cyvono.wogogo.Function.Fragment.ChooseTravelPlan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoRadioButton;

public class ChooseTravelPlanFragment_ViewBinding<T extends ChooseTravelPlanFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ChooseTravelPlanFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.rbGuidePlan = Utils.findRequiredViewAsType(source, R.id.rb_guide_plan, "field 'rbGuidePlan'", WogogoRadioButton.class);
        target.rbMyPlan = Utils.findRequiredViewAsType(source, R.id.rb_my_plan, "field 'rbMyPlan'", WogogoRadioButton.class);
        target.rgPlanLabel = Utils.findRequiredViewAsType(source, R.id.rg_plan_label, "field 'rgPlanLabel'", RadioGroup.class);
        target.rvTravel = Utils.findRequiredViewAsType(source, R.id.rv_travel, "field 'rvTravel'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets resetPlans detect a response that arrives after the view is
        // gone.
        target.rbGuidePlan = null;
        target.rbMyPlan = null;
        target.rgPlanLabel = null;
        target.rvTravel = null;

        this.target = null;
    }
}
