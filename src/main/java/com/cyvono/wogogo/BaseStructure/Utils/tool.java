/*
 * Extends GeneralTools so its helpers can be reached through tool. It adds time formatting, sp
 * conversion, underlining, flag parsing, sampled decoding of image files, and rendering an
 * unattached view into a bitmap.
 */
package com.cyvono.wogogo.BaseStructure.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class tool extends GeneralTools {

    public static String timeToString(long timeMillis, String format) {
        return date.timeToString(timeMillis, format);
    }

    public static float sp2px(Context context, float sp) {
        // SP units follow the user's font-size setting as well as the screen density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static SpannableString underLine(String text) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * "1" and "true" (any case) are true.
     */
    public static boolean transStrToBoolean(String value) {
        // Null and any other text give false.
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * Decodes the file scaled down by a power of two so that it is no larger than needed for
     * reqWidth x reqHeight.
     */
    public static Bitmap getCompressBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Doubles while the next halving still meets both requested sizes. A 4000x3000 file asked
        // for at 1000x750 gives 2, then 4, then stops because 500 is under 1000, so it decodes at
        // 1000x750.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        // The first decode only filled outWidth and outHeight; this second pass reads the pixels.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap createDrawableFromView(Activity activity, View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Replaces the view's layout params; AT_MOST with the screen size lets the view wrap its
        // content up to the display size.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Uses at least 1 px per side, because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
