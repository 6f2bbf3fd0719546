/*
 * Binds CollectionGuidesFragment's rvGuide to the RecyclerView with id rv_guide, and releases it
 * on unbind. The lookup fails if the layout lacks that id or holds another view type there.
 */
package com.cyvono.wogogo.Function.Fragment.CollectionGuide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;

public class CollectionGuidesFragment_ViewBinding<T extends CollectionGuidesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionGuidesFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvGuide = Utils.findRequiredViewAsType(source, R.id.rv_guide, "field 'rvGuide'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvGuide = null;
    this.target = null;
  }
}
