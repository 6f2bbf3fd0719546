/*
 * Connects the payment-success fragment to its layout. The constructor looks up the contact,
 * shopping and view-order buttons by id and assigns them to the fragment's fields, and each lookup
 * fails at construction if its id is missing or the view has another type. unbind nulls the three
 * fields and then the target, so a second unbind throws.
 */
package com.cyvono.wogogo.Function.Fragment.OrderPaymentSuccess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

public class PaymentSuccessFragment_ViewBinding<T extends PaymentSuccessFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PaymentSuccessFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.btnContactGuide = Utils.findRequiredViewAsType(source, R.id.btn_contact_guide, "field 'btnContactGuide'", WogogoTextView.class);
        target.btnShopping = Utils.findRequiredViewAsType(source, R.id.btn_shopping, "field 'btnShopping'", WogogoTextView.class);
        target.btnViewOrder = Utils.findRequiredViewAsType(source, R.id.btn_view_order, "field 'btnViewOrder'", WogogoTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target here means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnContactGuide = null;
        target.btnShopping = null;
        target.btnViewOrder = null;

        this.target = null;
    }
}
