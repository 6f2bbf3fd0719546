/*
 * Shows places from a search result as rows with a name and a photo; setData replaces the rows and
 * addData appends more. Photos are fetched with Glide from the place photo path.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningTripList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvono.wogogo.Function.Fragment.Planning.BasePlanListAdapter;
import com.cyvono.wogogo.GsonBean.GooglePlaceListBean;
import com.cyvono.wogogo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of places from a nearby or text search: photo and name. addData appends the next page.
 */
public class TripListAdapter extends BasePlanListAdapter<GooglePlaceListBean.ResultsBean> {

    public TripListAdapter(Context context) {
        super(context);
    }

    public void setData(List<GooglePlaceListBean.ResultsBean> data) {
        // setList receives a fresh copy, never the caller's own list object.
        setList(new ArrayList<>(data));
    }

    public void addData(List<GooglePlaceListBean.ResultsBean> data) {
        // Appends to the current list in place and then redraws every row.
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflate(convertView, parent, R.layout.item_trip_list);
        GooglePlaceListBean.ResultsBean place = getItem(position);
        ((TextView) view.findViewById(R.id.tv_trip_name)).setText(place.getName());
        ImageView ivPhoto = (ImageView) view.findViewById(R.id.iv_photo);
        // Only the first photo is shown, requested up to 400 px wide. A place whose photo list is
        // null or empty, or whose load fails, shows the default guide image.
        if (place.getPhotos() != null && place.getPhotos().size() > 0) {
            Glide.with(mContext).load(mContext.getString(R.string.google_api_base_url)
                    + "maps/api/place/photo?maxwidth=400&photoreference=" + place.getPhotos().get(0).getPhoto_reference()
                    + "&key=YOUR_GOOGLE_API_KEY")
                    .error(R.drawable.img_guide_default).centerCrop().into(ivPhoto);
        } else {
            ivPhoto.setImageResource(R.drawable.img_guide_default);
        }
        return view;
    }
}
