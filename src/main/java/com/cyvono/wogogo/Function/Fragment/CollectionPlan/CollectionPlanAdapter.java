/*
 * Reuses PlanningAdapter's rows for collected plans and makes each row's favourite button visible.
 * A tap posts BtnFavoriteClick with the row's trip type and mid on the RxBus.
 */
package com.cyvono.wogogo.Function.Fragment.CollectionPlan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.Function.Fragment.Planning.PlanningAdapter;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;
import com.cyvono.wogogo.R;

/**
 * Collected plans; each row's favourite button asks to remove the plan from the collection.
 */
public class CollectionPlanAdapter extends PlanningAdapter {

    public CollectionPlanAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        UsrTravelPlanBean bean = getItem(position);
        View btnFavorite = view.findViewById(R.id.btn_favorite);
        // Visibility and the listener are set on every getView call, so a recycled convertView
        // always ends up with this row's bean rather than an earlier one.
        btnFavorite.setVisibility(View.VISIBLE);
        btnFavorite.setOnClickListener(v -> RxBus.getInstance().post(
                new RxBusEvent.BtnFavoriteClick(bean.getTripType(), bean.getMid())));
        return view;
    }
}
