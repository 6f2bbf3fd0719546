/*
 * Circular image view built on CircleImageView; setBitmap only hands the bitmap to setImageBitmap,
 * so callers can set the picture from code.
 */
package com.cyvono.wogogo.CustomView;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleView extends CircleImageView {

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
