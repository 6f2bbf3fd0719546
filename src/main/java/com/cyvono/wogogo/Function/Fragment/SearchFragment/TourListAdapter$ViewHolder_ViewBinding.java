/*
 * Puts the four item views of a tour-list row into the holder's fields when it is constructed, and
 * clears those fields again on unbind; only one unbind call is allowed per binding.
 */
package com.cyvono.wogogo.Function.Fragment.SearchFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

public class TourListAdapter$ViewHolder_ViewBinding<T extends TourListAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  @UiThread
  public TourListAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // Each lookup throws if the layout lacks the id or the view is of another type, so the row
    // layout must contain all four views.
    target.ivPlanPic = Utils.findRequiredViewAsType(source, R.id.iv_plan_pic, "field 'ivPlanPic'", ImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", WogogoTextView.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", WogogoTextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // unbind nulls target at its end, so a second call reaches this throw.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.ivPlanPic = null;
    target.tvDay = null;
    target.tvPlanName = null;
    target.llItem = null;
    this.target = null;
  }
}
