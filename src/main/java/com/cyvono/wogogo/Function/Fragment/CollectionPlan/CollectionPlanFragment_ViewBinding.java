/*
 * Puts the ListView with id lv_plans into CollectionPlanFragment's lvPlans, and unbind sets it and
 * the stored target back to null. A missing or mistyped view makes construction fail.
 */
package com.cyvono.wogogo.Function.Fragment.CollectionPlan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;

public class CollectionPlanFragment_ViewBinding<T extends CollectionPlanFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CollectionPlanFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.lvPlans = Utils.findRequiredViewAsType(source, R.id.lv_plans, "field 'lvPlans'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a repeated unbind, which would otherwise find no target to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvPlans = null;

        this.target = null;
    }
}
