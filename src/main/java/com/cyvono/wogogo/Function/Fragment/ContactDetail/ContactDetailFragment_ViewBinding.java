/*
 * Connects ContactDetailFragment's contact form: the name, email, area and contact number
 * EditTexts and the confirm text view. The constructor finds all five by id in the layout. unbind
 * nulls them and the target, so the fragment stops holding the views.
 */
package com.cyvono.wogogo.Function.Fragment.ContactDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

public class ContactDetailFragment_ViewBinding<T extends ContactDetailFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ContactDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
        target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'etContactNumber'", EditText.class);
        // tvConfirm must be a WogogoTextView or a subclass of it, or the lookup fails.
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", WogogoTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Once unbound the target is null, so a second call throws IllegalStateException instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etName = null;
        target.etEmail = null;
        target.etArea = null;
        target.etContactNumber = null;
        target.tvConfirm = null;

        this.target = null;
    }
}
