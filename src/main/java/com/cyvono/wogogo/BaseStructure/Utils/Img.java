/*
 * Bitmap helpers for cropping to a centered square, rounding corners, encoding as JPEG Base64, and
 * turning a photo upright from its EXIF tag. Two methods load through Glide. One hands the loaded
 * bitmap to listeners over RxBus. The other crops it to a square and draws it into an ImageView as
 * a circle inside a ring.
 */
package com.cyvono.wogogo.BaseStructure.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.ExifInterface;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Img {

    public static Bitmap squareBitmap(Bitmap source) {
        // Crops the middle: a 300x200 bitmap gives size 200 at x offset 50 and y offset 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        return Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap source, int radiusPx) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A CLAMP shader paints each source pixel at its own position, so the rounded rectangle
        // reveals the image and leaves the corners transparent.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radiusPx, radiusPx, paint);
        return output;
    }

    /**
     * Loads the image in the background and posts it as RxBusEvent.WebUriToBitmap.
     */
    public static void getBmpFromWebUri(Context context, String url) {
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Posts only from onResourceReady, so a failed load posts nothing; listeners
                // subscribe with toObservable for RxBusEvent.WebUriToBitmap.
                RxBus.getInstance().post(new RxBusEvent.WebUriToBitmap(resource));
            }
        });
    }

    public static String setPhotoToBase64(Bitmap bitmap, int quality) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        // Base64.DEFAULT wraps the output with line breaks; quality runs from 0 to 100, as for
        // Bitmap.compress.
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Turns the bitmap upright by the EXIF orientation of the file it came from.
     */
    public static Bitmap setPicRotate(Bitmap bitmap, String path) {
        int degree = 0;
        try {
            // Flipped or transposed orientations match no case and leave degree at 0, so the
            // bitmap comes back unchanged; an unreadable file is logged and treated the same way.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            TLog.e("Img", "setPicRotate", e);
        }
        if (degree == 0 || bitmap == null) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // A 90 or 270 degree turn swaps width and height; filter true smooths the resampled
        // pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Shows the image as a circle with a white ring.
     */
    public static void UrlToStrokeCircleImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                Bitmap square = squareBitmap(resource);
                int size = square.getWidth();
                float stroke = GeneralTools.dp2px(context, 2);
                Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                // The image radius stops one stroke width inside the edge, and the ring's center
                // line sits half a stroke in, so the ring fills the band between them. For
                // example, size 100 with a 6 px stroke gives an image radius of 44 and a ring from
                // 44 to 50.
                canvas.drawCircle(size / 2f, size / 2f, size / 2f - stroke, paint);
                Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
                ring.setStyle(Paint.Style.STROKE);
                ring.setColor(Color.WHITE);
                ring.setStrokeWidth(stroke);
                canvas.drawCircle(size / 2f, size / 2f, size / 2f - stroke / 2, ring);
                super.setResource(output);
            }
        });
    }
}
