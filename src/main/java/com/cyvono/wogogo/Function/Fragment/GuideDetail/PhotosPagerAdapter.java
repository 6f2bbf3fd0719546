/*
 * Builds one ImageView per page on demand and loads the photo from the picture domain plus the
 * image path. The view is removed when the pager destroys the page. The page count is fixed at
 * LOOP_COUNT while the list has photos, and every page maps back into the list by modulo.
 */
package com.cyvono.wogogo.Function.Fragment.GuideDetail;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvono.wogogo.GsonBean.GetGuideInfoBean;
import com.cyvono.wogogo.MyApplication;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.MyInfo;

import java.util.ArrayList;

/**
 * Endless photo gallery: page p shows photo p % size, and a tap reports that photo's index.
 */
public class PhotosPagerAdapter extends PagerAdapter {

    /**
     * With 3 photos the pager has 1001 pages, and page 1000 shows photo 1000 % 3 = 1.
     */
    private static final int LOOP_COUNT = 1001;

    private Context mContext;
    private PhotoClickListener mPhotoClickListener;
    private ArrayList<GetGuideInfoBean.GuideImagesBean> imageList;

    public PhotosPagerAdapter(Context context, PhotoClickListener photoClickListener, ArrayList<GetGuideInfoBean.GuideImagesBean> imageList) {
        mContext = context;
        mPhotoClickListener = photoClickListener;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        // Returning 0 for an empty list keeps instantiateItem from taking a modulo by zero.
        return imageList.isEmpty() ? 0 : LOOP_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int index = position % imageList.size();
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(MyApplication.getAppContext())
                .load(MyInfo.getInstance().getPicDomainName() + imageList.get(index).getImgUrl())
                .error(R.drawable.defaultimg_tourcover_l)
                .centerCrop()
                .crossFade()
                .into(imageView);
        imageView.setOnClickListener(v -> mPhotoClickListener.onPhotoClick(v, index));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page made in instantiateItem; isViewFromObject relies on that same ImageView
        // being both the page view and its key.
        container.removeView((View) object);
    }

    interface PhotoClickListener {
        void onPhotoClick(View view, int position);
    }
}
