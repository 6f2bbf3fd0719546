/*
 * Ties each view in a guide-list row layout to the matching field of a
 * GuideListAdapter.ViewHolder, then releases those links. The constructor looks up every view by
 * id under source and assigns it to the holder field with its declared type. unbind sets the same
 * fields back to null and drops the target, so calling it a second time throws.
 */
package com.cyvono.wogogo.Function.Fragment.CollectionGuide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GuideListAdapter$ViewHolder_ViewBinding<T extends GuideListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields get filled in; it is set to null by unbind, and that null is how the
   * cleared state is detected.
   */
  protected T target;

  @UiThread
  public GuideListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: the quoted text names the field in the error raised when the id is
    // missing from source or the view there has a different type.
    target.tvGuideSlogen = Utils.findRequiredViewAsType(source, R.id.tv_guide_slogen, "field 'tvGuideSlogen'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", ImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", ImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'star3'", ImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'star4'", ImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'star5'", ImageView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvLang1 = Utils.findRequiredViewAsType(source, R.id.tv_lang1, "field 'tvLang1'", TextView.class);
    target.tvLang2 = Utils.findRequiredViewAsType(source, R.id.tv_lang2, "field 'tvLang2'", TextView.class);
    target.tvLang3 = Utils.findRequiredViewAsType(source, R.id.tv_lang3, "field 'tvLang3'", TextView.class);
    target.tvLangMore = Utils.findRequiredViewAsType(source, R.id.tv_lang_more, "field 'tvLangMore'", TextView.class);
    target.btnFavorite = Utils.findRequiredViewAsType(source, R.id.btn_favorite, "field 'btnFavorite'", ImageView.class);
    target.rlLangs = Utils.findRequiredViewAsType(source, R.id.rl_langs, "field 'rlLangs'", RelativeLayout.class);
    // The photo field is typed as CircleImageView, so the view with this id has to be that class
    // for the typed lookup to succeed.
    target.ivGuidePhoto = Utils.findRequiredViewAsType(source, R.id.iv_guide_photo, "field 'ivGuidePhoto'", CircleImageView.class);
    // The row container is looked up by the id item, not by an id matching the field name.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.item, "field 'llItem'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this check, because the first call left target as null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled in the same set as they were bound, so the holder keeps no references
    // to views after unbind.
    target.tvGuideSlogen = null;
    target.tvName = null;
    target.ivUp = null;
    target.ivDown = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.tvRate = null;
    target.tvLang1 = null;
    target.tvLang2 = null;
    target.tvLang3 = null;
    target.tvLangMore = null;
    target.btnFavorite = null;
    target.rlLangs = null;
    target.ivGuidePhoto = null;
    target.llItem = null;

    // Clearing the target last means the holder fields are already null by the time the guard
    // above can trip.
    this.target = null;
  }
}
