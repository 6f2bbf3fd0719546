/*
 * Binds the chat list RecyclerView into a SendBirdChatListFragment, and unbind clears it; unbind
 * throws if run twice.
 */
package com.cyvono.wogogo.Function.Fragment.SendBirdChatList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;

public class SendBirdChatListFragment_ViewBinding<T extends SendBirdChatListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SendBirdChatListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if rv_chat_list is missing from source or is not a
    // RecyclerView.
    target.rvChatList = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rvChatList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvChatList = null;

    // Cleared last, so the null check rejects any later unbind.
    this.target = null;
  }
}
