/*
 * Binds the guide-list row views into a GuideListAdapter.ViewHolder and releases them again. The
 * constructor looks up each view by its id under the row root and writes it into the matching
 * holder field, so the holder is filled before the adapter binds any data. unbind clears those
 * same fields and drops the target. Construction must come first, and unbind works only once,
 * because the cleared target marks the binding as finished.
 */
package com.cyvono.wogogo.Function.Fragment.SearchFragment;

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
   * Holder whose fields get filled; unbind sets it to null to mark the binding as cleared.
   */
  protected T target;

  @UiThread
  public GuideListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required. A missing view, or one of another type, fails with an exception
    // whose message uses the quoted field description, so the layout and the holder must stay in
    // step.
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
    target.ivGuidePhoto = Utils.findRequiredViewAsType(source, R.id.iv_guide_photo, "field 'ivGuidePhoto'", CircleImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.item, "field 'llItem'", LinearLayout.class);
    target.langLayout = Utils.findRequiredViewAsType(source, R.id.lang_layout, "field 'langLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same fields the constructor set, so the holder no longer holds the row views.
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
    target.langLayout = null;

    // Clearing the target last is what sends a repeated call to the exception above.
    this.target = null;
  }
}
