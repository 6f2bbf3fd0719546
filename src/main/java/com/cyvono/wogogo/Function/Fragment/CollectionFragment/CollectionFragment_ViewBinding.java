/*
 * Binds three RelativeLayout buttons from an inflated view onto a CollectionFragment's fields, and
 * clears them again on unbind. The constructor needs a root view that contains all three ids.
 * Unbind may be called only once.
 */
package com.cyvono.wogogo.Function.Fragment.CollectionFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;

public class CollectionFragment_ViewBinding <T extends CollectionFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CollectionFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Find required fields
        target.btnGuideCollection = Utils.findRequiredViewAsType(source, R.id.btn_guide_collection, "field 'btnGuideCollection'", RelativeLayout.class);
        target.btnPlansCollection = Utils.findRequiredViewAsType(source, R.id.btn_plans_collection, "field 'btnPlansCollection'", RelativeLayout.class);
        target.btnLanscapeCollection = Utils.findRequiredViewAsType(source, R.id.btn_lanscape_collection, "field 'btnLanscapeCollection'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here, so each binding must be paired
        // with exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnGuideCollection = null;
        target.btnPlansCollection = null;
        target.btnLanscapeCollection = null;
        this.target = null;
    }
}
