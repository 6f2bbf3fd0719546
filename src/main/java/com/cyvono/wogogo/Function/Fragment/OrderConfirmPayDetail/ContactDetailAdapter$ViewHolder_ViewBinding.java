/*
 * Binds the three view fields of a contact row holder to views looked up by id in the row's view,
 * and clears them again on unbind. The constructor must run before unbind is called.
 */
package com.cyvono.wogogo.Function.Fragment.OrderConfirmPayDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

public class ContactDetailAdapter$ViewHolder_ViewBinding<T extends ContactDetailAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public ContactDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class; the quoted text
        // names the field in that error message.
        target.tvSummerSet = Utils.findRequiredViewAsType(source, R.id.tv_summer_set, "field 'tvSummerSet'", WogogoTextView.class);
        target.summerSunsetArrow = Utils.findRequiredViewAsType(source, R.id.summer_sunset_arrow, "field 'summerSunsetArrow'", ImageView.class);
        target.rlContact = Utils.findRequiredViewAsType(source, R.id.rl_contact, "field 'rlContact'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already nulled below and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvSummerSet = null;
        target.summerSunsetArrow = null;
        target.rlContact = null;

        this.target = null;
    }
}
