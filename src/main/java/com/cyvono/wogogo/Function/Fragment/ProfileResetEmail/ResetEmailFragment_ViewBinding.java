/*
 * Connects btnSend, divider, etEmail, pswEmail, tvWasSend, ibCancel and email of a
 * ResetEmailFragment to views found by id in the source view, and releases them all in unbind.
 * Both the binding and the unbind are marked to run on the UI thread.
 */
package com.cyvono.wogogo.Function.Fragment.ProfileResetEmail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jungly.gridpasswordview.GridPasswordView;
import com.cyvono.wogogo.R;

public class ResetEmailFragment_ViewBinding<T extends ResetEmailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ResetEmailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is absent from source or the view has a
    // different type. Fields after the failing lookup stay unassigned.
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", LinearLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.pswEmail = Utils.findRequiredViewAsType(source, R.id.psw_email, "field 'pswEmail'", GridPasswordView.class);
    target.tvWasSend = Utils.findRequiredViewAsType(source, R.id.tv_was_send, "field 'tvWasSend'", TextView.class);
    target.ibCancel = Utils.findRequiredViewAsType(source, R.id.ib_cancel, "field 'ibCancel'", ImageButton.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Every field and target are set to null so the fragment no longer holds the views. Calling
    // unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSend = null;
    target.divider = null;
    target.etEmail = null;
    target.pswEmail = null;
    target.tvWasSend = null;
    target.ibCancel = null;
    target.email = null;

    this.target = null;
  }
}
