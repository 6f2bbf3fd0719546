/*
 * Pages through a list of photo references, showing each as a center-cropped image loaded with
 * Glide. setPhotoReference replaces the list and refreshes the pager. Each page's ImageView is
 * both the view added to the container and the key object the pager tracks, which is why
 * isViewFromObject compares identity.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningTripDetail;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvono.wogogo.R;

import java.util.ArrayList;

/**
 * One page per place photo, loaded from the Place Photo web API by its photo_reference.
 */
public class PhotoPagerAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<String> mPhotoReference = new ArrayList<>();

    public PhotoPagerAdapter(Context context) {
        mContext = context;
    }

    public void setPhotoReference(ArrayList<String> photoReference) {
        // Keeps the caller's list itself rather than a copy, so the page count follows that list's
        // size.
        mPhotoReference = photoReference;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPhotoReference.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The URL is the base URL resource plus the place photo path, asking for images up to 800
        // px wide. A failed load shows the default guide image.
        Glide.with(mContext).load(mContext.getString(R.string.google_api_base_url)
                + "maps/api/place/photo?maxwidth=800&photoreference=" + mPhotoReference.get(position)
                + "&key=YOUR_GOOGLE_API_KEY")
                .error(R.drawable.img_guide_default).centerCrop().into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
