/*
 * Connects the fragment's nine view fields to views inside its inflated layout and later
 * disconnects them. The constructor looks up each id in the source view as a required view of the
 * stated class and writes it into the matching field of the target. unbind sets those fields and
 * the held target back to null, so the fragment no longer refers to the old views.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningTripList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;
import com.cyvono.wogogo.wogogoUtils.View.CustomSearchGeneralBar;

public class TripListFragment_ViewBinding<T extends TripListFragment> implements Unbinder {

  protected T target;

  @UiThread
  public TripListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking one of these ids, or holding a view of another
    // class there, fails here instead of leaving a null field.
    target.tvFilterBar = Utils.findRequiredViewAsType(source,
            R.id.tv_filter_bar, "field 'tvFilterBar'", TextView.class);
    target.ivFilterBar = Utils.findRequiredViewAsType(source,
            R.id.iv_filter_bar, "field 'ivFilterBar'", ImageView.class);
    target.llFilterBar = Utils.findRequiredViewAsType(source,
            R.id.ll_filter_bar, "field 'llFilterBar'", LinearLayout.class);
    target.etSearchPlace = Utils.findRequiredViewAsType(source,
            R.id.sb_base_search_search_bar, "field 'etSearchPlace'", CustomSearchGeneralBar.class);
    target.gvPlace = Utils.findRequiredViewAsType(source,
            R.id.gv_place, "field 'gvPlace'", GridView.class);
    target.lvTypeList = Utils.findRequiredViewAsType(source,
            R.id.lv_type_list, "field 'lvTypeList'", ListView.class);
    target.lvSearchNameList = Utils.findRequiredViewAsType(source,
            R.id.lv_search_name_list, "field 'lvSearchNameList'", ListView.class);
    target.llFilterList = Utils.findRequiredViewAsType(source,
            R.id.ll_filter_list, "field 'llFilterList'", LinearLayout.class);
    target.llSearchNameList = Utils.findRequiredViewAsType(source,
            R.id.ll_search_name_list, "field 'llSearchNameList'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.tvFilterBar = null;
    target.ivFilterBar = null;
    target.llFilterBar = null;
    target.etSearchPlace = null;
    target.gvPlace = null;
    target.lvTypeList = null;
    target.lvSearchNameList = null;
    target.llFilterList = null;
    target.llSearchNameList = null;

    this.target = null;
  }
}
