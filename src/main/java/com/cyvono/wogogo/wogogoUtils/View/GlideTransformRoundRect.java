/*
 * Glide bitmap transformation that passes each loaded image through Img.squareBitmap and then
 * Img.getRoundedCornerBitmap, with the corner radius given in dp and converted to pixels via
 * tool.dp2px. The result comes from those helpers; the pool and target size Glide supplies are not
 * used.
 */
package com.cyvono.wogogo.wogogoUtils.View;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.cyvono.wogogo.BaseStructure.Utils.Img;
import com.cyvono.wogogo.BaseStructure.Utils.tool;

public class GlideTransformRoundRect extends BitmapTransformation {

    Context mContext;
    int mRadius;

    public GlideTransformRoundRect(Context context, int radius) {
        super(context);
        mContext = context;
        mRadius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        toTransform = Img.squareBitmap(toTransform);
        // mRadius is treated as dp and converted with the stored context, so the same value gives
        // a larger pixel radius on denser screens.
        Bitmap roundMap = Img.getRoundedCornerBitmap(toTransform, (int) tool.dp2px(mContext, mRadius));

        return roundMap;
    }

    /**
     * Including the radius keeps cached results for different radii apart.
     */
    @Override
    public String getId() {
        return "GlideTransformRoundRect" + mRadius;
    }
}
