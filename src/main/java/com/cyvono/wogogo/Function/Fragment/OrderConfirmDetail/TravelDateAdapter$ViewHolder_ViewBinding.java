/*
 * Binds the nine views of one travel-date row to the fields of TravelDateAdapter.ViewHolder, and
 * releases them again. The constructor looks up each id in the row view and checks its class.
 * unbind nulls every field and the target, and calling it twice throws IllegalStateException.
 */
package com.cyvono.wogogo.Function.Fragment.OrderConfirmDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

public class TravelDateAdapter$ViewHolder_ViewBinding<T extends TravelDateAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Runs for each view holder that RecyclerView creates, through ButterKnife.bind in the
   * ViewHolder constructor.
   */
  @UiThread
  public TravelDateAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If item_travel_date lacks an id, or holds a view of another class, construction throws with
    // the quoted field text in the message.
    target.lineUp = Utils.findRequiredViewAsType(source, R.id.line_up, "field 'lineUp'", ImageView.class);
    target.lineDown = Utils.findRequiredViewAsType(source, R.id.line_down, "field 'lineDown'", ImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", WogogoTextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", WogogoTextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", WogogoTextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", WogogoTextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", WogogoTextView.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", WogogoTextView.class);
    target.tvHourText = Utils.findRequiredViewAsType(source, R.id.tv_hour_text, "field 'tvHourText'", WogogoTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lineUp = null;
    target.lineDown = null;
    target.tvDay = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvHours = null;
    target.tvHourText = null;

    // Nulling the target is what makes a second unbind fail the check above.
    this.target = null;
  }
}
