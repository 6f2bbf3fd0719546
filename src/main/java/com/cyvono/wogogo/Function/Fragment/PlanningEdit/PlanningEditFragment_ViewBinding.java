/*
 * Connects the plan editor's views (trip name box, day count, photo, add-day button and place
 * list) to PlanningEditFragment's fields when constructed. unbind sets every one of them back to
 * null.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningEdit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.CustomView.MaxHeightListView;
import com.cyvono.wogogo.R;

public class PlanningEditFragment_ViewBinding<T extends PlanningEditFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PlanningEditFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Despite its name, tvTripName is looked up as an EditText, so the view at this id must be
        // editable text.
        target.tvTripName = Utils.findRequiredViewAsType(source, R.id.tv_trip_name, "field 'tvTripName'", EditText.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.llAddDay = Utils.findRequiredViewAsType(source, R.id.ll_add_day, "field 'llAddDay'", LinearLayout.class);
        // The place list must be the project's MaxHeightListView; any other class makes this
        // lookup throw.
        target.lvPlace = Utils.findRequiredViewAsType(source, R.id.lv_place, "field 'lvPlace'", MaxHeightListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTripName = null;
        target.tvDays = null;
        target.ivPhoto = null;
        target.llAddDay = null;
        target.lvPlace = null;

        // Dropping the reference keeps the binder from holding the fragment.
        this.target = null;
    }
}
