/*
 * Reads four values from a style resource through the SympliTextView styleable: a color, a pixel
 * dimension, a float and a string. Each method obtains its own TypedArray and recycles it before
 * returning.
 */
package com.cyvono.wogogo.CustomView.CalendarPicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.StyleRes;

import com.cyvono.wogogo.R;

public class LoadStyle {
    public static int textColorStyle(Context context, @StyleRes int style) {
        TypedArray ta = context.obtainStyledAttributes(style, R.styleable.SympliTextView);
        // Falls back to the colorAccent resource when index 1 is not set in the style.
        int color = ta.getColor(1, context.getResources().getColor(R.color.colorAccent));
        ta.recycle();
        return color;
    }

    public static int textSizeStyle(Context context, @StyleRes int style) {
        TypedArray ta = context.obtainStyledAttributes(style, R.styleable.SympliTextView);
        // Falls back to 100 pixels when index 0 is not set.
        int size = ta.getDimensionPixelSize(0, 100);
        ta.recycle();
        return size;
    }

    public static float textAlphaStyle(Context context, @StyleRes int style) {
        TypedArray ta = context.obtainStyledAttributes(style, R.styleable.SympliTextView);
        // Falls back to 0 when index 2 is not set.
        float alpha = ta.getFloat(2, 0f);
        ta.recycle();
        return alpha;
    }

    public static String textTypefaceStyle(Context context, @StyleRes int style) {
        TypedArray ta = context.obtainStyledAttributes(style, R.styleable.SympliTextView);
        // Null when index 3 is not defined in the style.
        String typeface = ta.getString(3);
        ta.recycle();
        return typeface;
    }
}
