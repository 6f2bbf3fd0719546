/*
 * Looks up CollectTripFragment's list of collected places when constructed, and sets that field
 * back to null on unbind.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningCollectTrip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;

public class CollectTripFragment_ViewBinding<T extends CollectTripFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CollectTripFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the layout has no ListView with this id.
        target.lvCollect = Utils.findRequiredViewAsType(source, R.id.lv_collect, "field 'lvCollect'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvCollect = null;

        this.target = null;
    }
}
