/*
 * Binds the nine view fields of the create-plan fragment to views found by id under the given root
 * view, and clears them on unbind. Each field is looked up with Utils.findRequiredViewAsType and
 * checked against the widget class it is declared as. unbind nulls all nine fields and then the
 * target reference. A second unbind therefore throws an IllegalStateException. The field list must
 * stay in step with the fragment's layout, because every id is required.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanNew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;

/**
 * 建立行程規劃版型
 */
public class MyTravelPlanNewFragment_ViewBinding<T extends MyTravelPlanNewFragment> implements Unbinder {
    /**
     * Held until unbind; null means the bindings are already cleared.
     */
    protected T target;
    
    @UiThread
    public MyTravelPlanNewFragment_ViewBinding(T target, View source) {
        this.target = target;
        
        target.lvPlanList = Utils.findRequiredViewAsType(source, R.id.lv_plan_list, "field 'lvPlanList'", RecyclerView.class);
        target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", ImageView.class);
        target.ivPlanPic = Utils.findRequiredViewAsType(source, R.id.iv_plan_pic, "field 'ivPlanPic'", ImageView.class);
        target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
        target.planDays = Utils.findRequiredViewAsType(source, R.id.plan_days, "field 'planDays'", TextView.class);
        target.tvPlanDays = Utils.findRequiredViewAsType(source, R.id.tv_plan_days, "field 'tvPlanDays'", TextView.class);
        target.llCopyPlan = Utils.findRequiredViewAsType(source, R.id.ll_copy_plan, "field 'llCopyPlan'", LinearLayout.class);
        target.tvCopyPlan = Utils.findRequiredViewAsType(source, R.id.tv_copy_plan, "field 'tvCopyPlan'", TextView.class);
        target.tvAddCollectPlan = Utils.findRequiredViewAsType(source, R.id.tv_add_collect_plan, "field 'tvAddCollectPlan'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind instead of clearing a fragment's fields twice.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        
        target.lvPlanList = null;
        target.divider = null;
        target.ivPlanPic = null;
        target.tvPlanName = null;
        target.planDays = null;
        target.tvPlanDays = null;
        target.llCopyPlan = null;
        target.tvCopyPlan = null;
        target.tvAddCollectPlan = null;
        
        this.target = null;
    }
}
