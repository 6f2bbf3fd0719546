/*
 * Wires the views of the order-confirmation fragment layout into the fragment's fields, and later
 * clears them. The constructor finds each view by resource id inside the given root view, checks
 * its class and stores it on the target. unbind sets each of those fields back to null and drops
 * the target. A binding is meant to be bound once and unbound once: a second unbind throws rather
 * than doing nothing.
 */
package com.cyvono.wogogo.Function.Fragment.OrderConfirmDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over the fragment type, so subclasses of OrderConfirmDetailFragment can use the same
 * binding; as an Unbinder it lets the owner release the views without knowing their names.
 */
public class OrderConfirmDetailFragment_ViewBinding<T extends OrderConfirmDetailFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; it becomes null after unbind, which is how
   * a repeated unbind is detected.
   */
  protected T target;

  /**
   * Reads views from an inflated hierarchy, so it runs on the main thread; source must be the root
   * that contains every id below.
   */
  @UiThread
  public OrderConfirmDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If the id is
    // missing or the class differs, Butter Knife throws with the quoted field text in its message,
    // so removing or retyping an id in the layout breaks construction.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", WogogoTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", WogogoTextView.class);
    target.wogogoTextView = Utils.findRequiredViewAsType(source, R.id.wogogoTextView, "field 'wogogoTextView'", WogogoTextView.class);
    target.ivGuidePhoto = Utils.findRequiredViewAsType(source, R.id.iv_guide_photo, "field 'ivGuidePhoto'", CircleImageView.class);
    target.rlBasic = Utils.findRequiredViewAsType(source, R.id.rl_basic, "field 'rlBasic'", RelativeLayout.class);
    target.imageView24 = Utils.findRequiredViewAsType(source, R.id.imageView24, "field 'imageView24'", ImageView.class);
    target.tvTravelDate = Utils.findRequiredViewAsType(source, R.id.tv_travel_date, "field 'tvTravelDate'", WogogoTextView.class);
    target.rvTravelDate = Utils.findRequiredViewAsType(source, R.id.rv_travel_date, "field 'rvTravelDate'", RecyclerView.class);
    target.rlTravelDate = Utils.findRequiredViewAsType(source, R.id.rl_travel_date, "field 'rlTravelDate'", RelativeLayout.class);
    target.divider01 = Utils.findRequiredViewAsType(source, R.id.divider_01, "field 'divider01'", ImageView.class);
    target.attending = Utils.findRequiredViewAsType(source, R.id.attending, "field 'attending'", WogogoTextView.class);
    target.tvPplNumber = Utils.findRequiredViewAsType(source, R.id.tv_ppl_number, "field 'tvPplNumber'", WogogoTextView.class);
    target.transportation = Utils.findRequiredViewAsType(source, R.id.transportation, "field 'transportation'", WogogoTextView.class);
    target.tvTransType = Utils.findRequiredViewAsType(source, R.id.tv_trans_type, "field 'tvTransType'", WogogoTextView.class);
    target.meetUp = Utils.findRequiredViewAsType(source, R.id.meet_up, "field 'meetUp'", WogogoTextView.class);
    target.tvMeetUpLocation = Utils.findRequiredViewAsType(source, R.id.tv_meet_up_location, "field 'tvMeetUpLocation'", WogogoTextView.class);
    target.mvMeetUp = Utils.findRequiredViewAsType(source, R.id.mv_meet_up, "field 'mvMeetUp'", MapView.class);
    target.travelPlan = Utils.findRequiredViewAsType(source, R.id.travel_plan, "field 'travelPlan'", WogogoTextView.class);
    target.ivPlanPic = Utils.findRequiredViewAsType(source, R.id.iv_plan_pic, "field 'ivPlanPic'", ImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", WogogoTextView.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", WogogoTextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.divider02 = Utils.findRequiredViewAsType(source, R.id.divider_02, "field 'divider02'", ImageView.class);
    target.imageView26 = Utils.findRequiredViewAsType(source, R.id.imageView26, "field 'imageView26'", ImageView.class);
    // The class passed must match the layout's view, here a LinearLayout, whatever the field's
    // prefix suggests.
    target.rlTravelDetail = Utils.findRequiredViewAsType(source, R.id.rl_travel_detail, "field 'rlTravelDetail'", LinearLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", WogogoTextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", WogogoTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", WogogoTextView.class);
    target.tvDayText = Utils.findRequiredViewAsType(source, R.id.tv_day_text, "field 'tvDayText'", WogogoTextView.class);
    target.cvTravel = Utils.findRequiredViewAsType(source, R.id.cv_travel, "field 'cvTravel'", CardView.class);
  }

  /**
   * CallSuper means any subclass that overrides unbind must still run this clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds this.target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected while the fragment object lives on; fragment
    // code that uses these fields afterwards sees null.
    target.tvScore = null;
    target.tvName = null;
    target.wogogoTextView = null;
    target.ivGuidePhoto = null;
    target.rlBasic = null;
    target.imageView24 = null;
    target.tvTravelDate = null;
    target.rvTravelDate = null;
    target.rlTravelDate = null;
    target.divider01 = null;
    target.attending = null;
    target.tvPplNumber = null;
    target.transportation = null;
    target.tvTransType = null;
    target.meetUp = null;
    target.tvMeetUpLocation = null;
    target.mvMeetUp = null;
    target.travelPlan = null;
    target.ivPlanPic = null;
    target.tvDay = null;
    target.tvPlanName = null;
    target.llItem = null;
    target.divider02 = null;
    target.imageView26 = null;
    target.rlTravelDetail = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.tvPrice = null;
    target.tvDayText = null;
    target.cvTravel = null;

    // Marks the binding as spent for the check at the top of this method.
    this.target = null;
  }
}
