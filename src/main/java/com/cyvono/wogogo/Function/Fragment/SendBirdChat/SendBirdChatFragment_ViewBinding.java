/*
 * Binds the chat list, input field and send button into a SendBirdChatFragment, and unbind clears
 * them again. unbind may run only once.
 */
package com.cyvono.wogogo.Function.Fragment.SendBirdChat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;

public class SendBirdChatFragment_ViewBinding<T extends SendBirdChatFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SendBirdChatFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view has
    // another class.
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvChat = null;
    target.etMessage = null;
    target.btnSend = null;

    // Dropping the target last makes a second unbind throw at the check above.
    this.target = null;
  }
}
