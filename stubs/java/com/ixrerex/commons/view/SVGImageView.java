// Stand-in for the ixrerex document-scanning SDK SVGImageView (not served): shows SVG path data in one colour.
package com.ixrerex.commons.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.support.v4.graphics.PathParser;
import android.widget.ImageView;

public class SVGImageView extends ImageView {
    private int paintColor;

    public SVGImageView(Context context) {
        super(context);
        setAdjustViewBounds(true);
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    public void setPathString(String pathData) {
        Path path = PathParser.createPathFromPathData(pathData);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, bounds.right, bounds.bottom));
        drawable.setIntrinsicWidth((int) bounds.right);
        drawable.setIntrinsicHeight((int) bounds.bottom);
        drawable.getPaint().setColor(paintColor);
        setImageDrawable(drawable);
    }
}
