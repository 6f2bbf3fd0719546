// Stand-in for the ixrerex document-scanning SDK ScaleableImageView (not served): an image view.
package com.ixrerex.commons.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaleableImageView extends ImageView {

    public ScaleableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
