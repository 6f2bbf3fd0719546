/*
 * Page adapter in which each page is an ImageView made on demand. Glide loads into it the URL
 * formed from MyInfo's picture domain name plus the stored relative path, and the view is removed
 * from the container when the pager destroys the page.
 */
package com.cyvono.wogogo.Function.Activity.PagerImgActivity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.MyInfo;

import java.util.ArrayList;

/**
 * Full-screen photo viewer. Extra "picList" holds "bundle" (the photo paths) and "position" (the
 * photo to show first).
 */
public class PagerImgActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager_img);

        // Precondition: both the extra and its "bundle" list must be present, or the reads below
        // fail with a NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("picList");
        ArrayList<String> picList = (ArrayList<String>) bundle.getSerializable("bundle");

        ViewPager vpPhotos = (ViewPager) findViewById(R.id.vp_photos);
        vpPhotos.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return picList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is keyed by its own ImageView, which instantiateItem returns as the
                // page object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PagerImgActivity.this);
                Glide.with(PagerImgActivity.this)
                        .load(MyInfo.getInstance().getPicDomainName() + picList.get(position))
                        .error(R.drawable.defaultimg_tourcover_l)
                        .fitCenter()
                        .into(imageView);
                // The view must be added to the container before it is returned, or the pager has
                // nothing to show.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // A missing "position" reads as 0, so the pager opens on the first photo.
        vpPhotos.setCurrentItem(bundle.getInt("position"));
    }
}
