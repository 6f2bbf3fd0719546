/*
 * Binds the five widgets of one recommended-tour row to its holder's fields, and nulls them on
 * unbind. A second unbind throws. Every lookup is required, so a row layout missing any of these
 * ids fails when the holder is created.
 */
package com.cyvono.wogogo.Function.Fragment.GuideDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

public class RecommendTourRecycleAdapter$RecyclerViewHolder_ViewBinding<T extends RecommendTourRecycleAdapter.RecyclerViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendTourRecycleAdapter$RecyclerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivTourPhoto = Utils.findRequiredViewAsType(source, R.id.iv_tour_photo, "field 'ivTourPhoto'", ImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", WogogoTextView.class);
    target.ivTourStar = Utils.findRequiredViewAsType(source, R.id.iv_tour_star, "field 'ivTourStar'", ImageView.class);
    target.tvTourGuideGrader = Utils.findRequiredViewAsType(source, R.id.tv_tour_guide_grader, "field 'tvTourGuideGrader'", WogogoTextView.class);
    target.tvTourName = Utils.findRequiredViewAsType(source, R.id.tv_tour_name, "field 'tvTourName'", WogogoTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the cleared flag; it is set to null only after all five fields are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTourPhoto = null;
    target.tvDay = null;
    target.ivTourStar = null;
    target.tvTourGuideGrader = null;
    target.tvTourName = null;

    this.target = null;
  }
}
