/*
 * Connects the map screen's views to MyTravelPlanMapModeFragment's fields when constructed: the
 * Google MapView, the drawer and its toggle button, and the day list. unbind sets them all back to
 * null.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMapMode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;
import com.google.android.gms.maps.MapView;

public class MyTravelPlanMapModeFragment_ViewBinding<T extends MyTravelPlanMapModeFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MyTravelPlanMapModeFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the view at this id is not a Google Maps MapView.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rl_drawer, "field 'rlDrawer'", RelativeLayout.class);
        target.btnDrawer = Utils.findRequiredViewAsType(source, R.id.btn_drawer, "field 'btnDrawer'", ImageView.class);
        // The day list must be an ExpandableListView, matching the expandable adapter used for
        // days and stops.
        target.lvDay = Utils.findRequiredViewAsType(source, R.id.lv_day, "field 'lvDay'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mapView = null;
        target.rlDrawer = null;
        target.btnDrawer = null;
        target.lvDay = null;

        // Dropping the reference keeps the binder from holding the fragment.
        this.target = null;
    }
}
