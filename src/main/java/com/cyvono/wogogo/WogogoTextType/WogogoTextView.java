/*
 * Text view that takes font, pixel size and colour from a style resource when built in code, or a
 * font asset from layout attributes when inflated.
 */
package com.cyvono.wogogo.WogogoTextType;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.StyleRes;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.cyvono.wogogo.CustomView.CalendarPicker.LoadStyle;
import com.cyvono.wogogo.R;

public class WogogoTextView extends AppCompatTextView{

    public WogogoTextView(Context context, @StyleRes int styleID) {
        super(context);
        setWogogoStyle(styleID);
    }

    /**
     * Public, unlike the matching helpers of the sibling views, so callers can restyle an existing
     * view; each call overrides size, colour and typeface at once.
     */
    public void setWogogoStyle(@StyleRes int styleID){
        String fonts = LoadStyle.textTypefaceStyle(getContext(), styleID);
        int textSize = LoadStyle.textSizeStyle(getContext(), styleID);
        int textColor = LoadStyle.textColorStyle(getContext(), styleID);

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), fonts);

        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setTextColor(textColor);
        setTypeface(typeface);
    }

    public WogogoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attribute index 3 is read as an asset path; any failure is swallowed, so the inherited
        // typeface remains.
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SympliTextView);

        try {//查看XML 是否有設定font
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), styledAttrs.getString(3));
            setTypeface(typeface);
        } catch (Exception e){

        } finally {
            // Recycled in finally so it is released on both the success and failure paths.
            styledAttrs.recycle();
        }
    }

    public WogogoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
