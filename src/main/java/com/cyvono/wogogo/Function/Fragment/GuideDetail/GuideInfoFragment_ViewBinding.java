/*
 * Wires the guide detail fragment's view fields to widgets found by id in an inflated layout, and
 * clears them again on teardown. The constructor fills every listed field of the target in one
 * pass. unbind nulls the same fields and then drops its own reference, so a second unbind throws.
 * Each lookup is required: a missing id or a widget of another class makes the constructor fail
 * instead of leaving a field null. The fields are assigned directly from this class in the same
 * package, so the fragment cannot declare them private.
 */
package com.cyvono.wogogo.Function.Fragment.GuideDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.CustomView.PredicateLayout;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoRadioButton;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

/**
 * The type parameter lets a subclass of the fragment be bound through the same code while keeping
 * its concrete type.
 */
public class GuideInfoFragment_ViewBinding<T extends GuideInfoFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; it doubles as the flag that unbind checks to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Must run on the main thread, after the layout containing all these ids is inflated and before
   * the fragment reads any of the fields.
   */
  @UiThread
  public GuideInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each call looks the id up under source and casts it to the given class; the quoted text
    // names the field in the exception thrown when the id is absent or the widget has a different
    // class.
    target.ivGuidePhoto = Utils.findRequiredViewAsType(source, R.id.iv_guide_photo, "field 'ivGuidePhoto'", ImageView.class);
    target.tvGuideName = Utils.findRequiredViewAsType(source, R.id.tv_guide_name, "field 'tvGuideName'", WogogoTextView.class);
    target.plLangLayout = Utils.findRequiredViewAsType(source, R.id.pl_lang_layout, "field 'plLangLayout'", PredicateLayout.class);
    target.ivGuideStart = Utils.findRequiredViewAsType(source, R.id.iv_guide_start, "field 'ivGuideStart'", ImageView.class);
    target.tvGuideGrader = Utils.findRequiredViewAsType(source, R.id.tv_guide_grader, "field 'tvGuideGrader'", WogogoTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", WogogoTextView.class);
    target.tvDescriptionDetail = Utils.findRequiredViewAsType(source, R.id.tv_description_detail, "field 'tvDescriptionDetail'", WogogoTextView.class);
    target.tvDescriptionSub = Utils.findRequiredViewAsType(source, R.id.tv_description_sub, "field 'tvDescriptionSub'", WogogoTextView.class);
    target.ivReviewsPhoto = Utils.findRequiredViewAsType(source, R.id.iv_reviews_photo, "field 'ivReviewsPhoto'", ImageView.class);
    target.tvReviewUserName = Utils.findRequiredViewAsType(source, R.id.tv_review_user_name, "field 'tvReviewUserName'", WogogoTextView.class);
    target.tvReviewDate = Utils.findRequiredViewAsType(source, R.id.tv_review_date, "field 'tvReviewDate'", WogogoTextView.class);
    target.tvReviewContent = Utils.findRequiredViewAsType(source, R.id.tv_review_content, "field 'tvReviewContent'", WogogoTextView.class);
    target.tvReviewViewAll = Utils.findRequiredViewAsType(source, R.id.tv_review_view_all, "field 'tvReviewViewAll'", WogogoTextView.class);
    target.rvSpecialty = Utils.findRequiredViewAsType(source, R.id.rv_specialty, "field 'rvSpecialty'", RecyclerView.class);
    target.rvTours = Utils.findRequiredViewAsType(source, R.id.rv_tours, "field 'rvTours'", RecyclerView.class);
    target.rvJourney = Utils.findRequiredViewAsType(source, R.id.rv_journey, "field 'rvJourney'", RecyclerView.class);
    target.ibMinus = Utils.findRequiredViewAsType(source, R.id.ib_minus, "field 'ibMinus'", ImageButton.class);
    target.tvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'tvPeopleCount'", WogogoTextView.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    // The three radio buttons and their RadioGroup are bound as separate fields, so code can query
    // the group's checked id or work with a single button directly.
    target.rbTourGuide = Utils.findRequiredViewAsType(source, R.id.rb_tour_guide, "field 'rbTourGuide'", WogogoRadioButton.class);
    target.rbDriverGuide = Utils.findRequiredViewAsType(source, R.id.rb_driver_guide, "field 'rbDriverGuide'", WogogoRadioButton.class);
    target.rbGuideChauffeur = Utils.findRequiredViewAsType(source, R.id.rb_guide_chauffeur, "field 'rbGuideChauffeur'", WogogoRadioButton.class);
    target.rgTransport = Utils.findRequiredViewAsType(source, R.id.rg_transport, "field 'rgTransport'", RadioGroup.class);
    target.ivTravelStatus = Utils.findRequiredViewAsType(source, R.id.iv_travel_status, "field 'ivTravelStatus'", ImageView.class);
    target.ivTravelPhoto = Utils.findRequiredViewAsType(source, R.id.iv_travel_photo, "field 'ivTravelPhoto'", ImageView.class);
    target.rlTravelPlan = Utils.findRequiredViewAsType(source, R.id.rl_travel_plan, "field 'rlTravelPlan'", RelativeLayout.class);
    target.rlTravelPhoto = Utils.findRequiredViewAsType(source, R.id.rl_travel_photo, "field 'rlTravelPhoto'", RelativeLayout.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", WogogoTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", WogogoTextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", WogogoTextView.class);
    target.tvTravelName = Utils.findRequiredViewAsType(source, R.id.tv_travel_name, "field 'tvTravelName'", WogogoTextView.class);
    target.ibFab = Utils.findRequiredViewAsType(source, R.id.ib_fab, "field 'ibFab'", ImageButton.class);
    target.llSpecialty = Utils.findRequiredViewAsType(source, R.id.ll_specialty, "field 'llSpecialty'", LinearLayout.class);
    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'", WogogoTextView.class);
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", NestedScrollView.class);
    target.vpPhotos = Utils.findRequiredViewAsType(source, R.id.vp_photos, "field 'vpPhotos'", ViewPager.class);
  }

  /**
   * A subclass overriding unbind must call super, as the annotation demands, or these fields stay
   * set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, after the target was already cleared, throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the widgets, so the fragment no longer holds the old view tree;
    // any field read after this point is null.
    target.ivGuidePhoto = null;
    target.tvGuideName = null;
    target.plLangLayout = null;
    target.ivGuideStart = null;
    target.tvGuideGrader = null;
    target.tvDescription = null;
    target.tvDescriptionDetail = null;
    target.tvDescriptionSub = null;
    target.ivReviewsPhoto = null;
    target.tvReviewUserName = null;
    target.tvReviewDate = null;
    target.tvReviewContent = null;
    target.tvReviewViewAll = null;
    target.rvSpecialty = null;
    target.rvTours = null;
    target.rvJourney = null;
    target.ibMinus = null;
    target.tvPeopleCount = null;
    target.ibAdd = null;
    target.rbTourGuide = null;
    target.rbDriverGuide = null;
    target.rbGuideChauffeur = null;
    target.rgTransport = null;
    target.ivTravelStatus = null;
    target.ivTravelPhoto = null;
    target.rlTravelPlan = null;
    target.rlTravelPhoto = null;
    target.etNote = null;
    target.tvCurrency = null;
    target.tvPrice = null;
    target.tvNext = null;
    target.tvTravelName = null;
    target.ibFab = null;
    target.llSpecialty = null;
    target.tvRecommendTitle = null;
    target.svRoot = null;
    target.vpPhotos = null;

    // Cleared last, which arms the check above for any later call.
    this.target = null;
  }
}
