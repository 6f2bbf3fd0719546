/*
 * Edit text that takes font, size and colour from a style resource when constructed in code, or
 * only a font asset from layout attributes when inflated.
 */
package com.cyvono.wogogo.WogogoTextType;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.StyleRes;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.cyvono.wogogo.CustomView.CalendarPicker.LoadStyle;
import com.cyvono.wogogo.R;

public class WogogoEditText extends AppCompatEditText {

    /**
     * WogogoStyle
     */
    public WogogoEditText(Context context, @StyleRes int styleID) {
        super(context);
        setWogogoEditTextStyle(styleID);
    }

    /**
     * Reads the three text properties from LoadStyle for one style id; the font is loaded without
     * a catch, so a bad asset path throws to the constructor's caller.
     */
    private void setWogogoEditTextStyle(@StyleRes int styleID){
        String fonts = LoadStyle.textTypefaceStyle(getContext(), styleID);
        int textSize = LoadStyle.textSizeStyle(getContext(), styleID);
        int textColor = LoadStyle.textColorStyle(getContext(), styleID);

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), fonts);

        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setTextColor(textColor);
        setTypeface(typeface);
    }

    /**
     * 外部xml所設置的font
     */
    public WogogoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Any failure reading index 3 or loading that asset is swallowed below, so inflation never
        // fails over the font.
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SympliTextView);

        try {//查看XML 是否有設定font
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), styledAttrs.getString(3));
            setTypeface(typeface);
        } catch (Exception e){

        } finally {
            styledAttrs.recycle();
        }
    }

    /**
     * Passes straight to the superclass; no font from attributes is applied on this path.
     */
    public WogogoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
