/*
 * Binds TripDetailFragment's annotated view fields to views looked up by id in the inflated
 * layout. Each lookup is required: Utils.findRequiredViewAsType throws if a view is missing or has
 * the wrong type, using the quoted field name in its message. unbind sets every field back to null
 * and drops the target, so views the fragment uses after unbinding are null.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningTripDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.cyvono.wogogo.R;

public class TripDetailFragment_ViewBinding<T extends TripDetailFragment> implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    @UiThread
    public TripDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.vpPic = Utils.findRequiredViewAsType(source, R.id.vp_pic, "field 'vpPic'", ViewPager.class);
        target.tvTripAddress = Utils.findRequiredViewAsType(source, R.id.tv_trip_address, "field 'tvTripAddress'", TextView.class);
        target.tvTripPhone = Utils.findRequiredViewAsType(source, R.id.tv_trip_phone, "field 'tvTripPhone'", TextView.class);
        target.tvTripWeb = Utils.findRequiredViewAsType(source, R.id.tv_trip_web, "field 'tvTripWeb'", TextView.class);
        target.tvTripOpenHours = Utils.findRequiredViewAsType(source, R.id.tv_trip_open_hours, "field 'tvTripOpenHours'", TextView.class);
        target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tvPicCount'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.llAddToTrip = Utils.findRequiredViewAsType(source, R.id.ll_add_to_trip, "field 'llAddToTrip'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.vpPic = null;
        target.tvTripAddress = null;
        target.tvTripPhone = null;
        target.tvTripWeb = null;
        target.tvTripOpenHours = null;
        target.tvPicCount = null;
        target.mapView = null;
        target.llAddToTrip = null;
        // Clearing the target last lets the check above catch any later call.
        this.target = null;
    }
}
