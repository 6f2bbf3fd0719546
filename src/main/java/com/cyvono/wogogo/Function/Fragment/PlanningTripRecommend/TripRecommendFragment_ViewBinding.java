/*
 * Binds the lvPlans ListView of a TripRecommendFragment to a view found by id, and clears it again
 * in unbind.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningTripRecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;

public class TripRecommendFragment_ViewBinding<T extends TripRecommendFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TripRecommendFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if lv_plans is missing from source
        // or is not a ListView.
        target.lvPlans = Utils.findRequiredViewAsType(source, R.id.lv_plans, "field 'lvPlans'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvPlans = null;

        this.target = null;
    }
}
