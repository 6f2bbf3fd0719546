/*
 * Binds ContractFragment's WebView, accept CheckBox and confirm Button from the layout by id, and
 * clears them on unbind. Each lookup checks the view's type, so changing a widget in the layout
 * must be matched in the field types.
 */
package com.cyvono.wogogo.Function.Fragment.ContractFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;

public class ContractFragment_ViewBinding<T extends ContractFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ContractFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.wvContract = Utils.findRequiredViewAsType(source, R.id.wv_contract, "field 'wvContract'", WebView.class);
    target.cbAccept = Utils.findRequiredViewAsType(source, R.id.cb_accept, "field 'cbAccept'", CheckBox.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvContract = null;
    target.cbAccept = null;
    target.btnConfirm = null;

    this.target = null;
  }
}
