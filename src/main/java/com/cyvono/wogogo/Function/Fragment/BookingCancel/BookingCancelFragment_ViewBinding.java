/*
 * Binds BookingCancelFragment's cancel and confirm buttons, its one-button and two-button layouts
 * and its reason field from the fragment view, and sets them back to null in unbind.
 */
package com.cyvono.wogogo.Function.Fragment.BookingCancel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;

public class BookingCancelFragment_ViewBinding<T extends BookingCancelFragment> implements Unbinder {
    protected T target;

    @UiThread
    public BookingCancelFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing from source or the view has another type, so
        // the layout must define all six views.
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.llOneBtnLayout = Utils.findRequiredViewAsType(source, R.id.ll_one_btn_layout, "field 'llOneBtnLayout'", LinearLayout.class);
        target.llTwoBtnLayout = Utils.findRequiredViewAsType(source, R.id.ll_two_btn_layout, "field 'llTwoBtnLayout'", LinearLayout.class);
        target.btnBigCancel = Utils.findRequiredViewAsType(source, R.id.btn_big_cancel, "field 'btnBigCancel'", Button.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws here; a binder can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnCancel = null;
        target.llOneBtnLayout = null;
        target.llTwoBtnLayout = null;
        target.btnBigCancel = null;
        target.btnConfirm = null;
        target.tvReason = null;

        // Dropping target ends this binder's hold on the fragment.
        this.target = null;
    }
}
