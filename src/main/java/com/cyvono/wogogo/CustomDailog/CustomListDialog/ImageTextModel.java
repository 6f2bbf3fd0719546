/*
 * Holds one row of the image-and-text list. The adapter ignores a resource id of 0 and a null
 * bitmap, and when both a resource id and a bitmap are set, the resource is what shows.
 */
package com.cyvono.wogogo.CustomDailog.CustomListDialog;

import android.graphics.Bitmap;

public class ImageTextModel {

    private int imageSource;
    private Bitmap imageBitmap;
    private String text;

    public void setImageSource(int imageSource) {
        this.imageSource = imageSource;
    }

    public int getImageSource() {
        return imageSource;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
