/*
 * Check box whose text styling comes from a style resource via LoadStyle when built in code, or
 * from a font asset named in layout attributes when inflated.
 */
package com.cyvono.wogogo.WogogoTextType;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.StyleRes;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.cyvono.wogogo.CustomView.CalendarPicker.LoadStyle;
import com.cyvono.wogogo.R;

public class WogogoCheckBox extends AppCompatCheckBox {

    public WogogoCheckBox(Context context, @StyleRes int styleID) {
        super(context);
        setCheckBoxStyle(styleID);
    }

    /**
     * Size is applied in raw pixels, so LoadStyle's value is used unscaled; unlike the XML
     * constructor, a failing font load here is not caught.
     */
    private void setCheckBoxStyle(@StyleRes int styleID){
        String fonts = LoadStyle.textTypefaceStyle(getContext(), styleID);
        int textSize = LoadStyle.textSizeStyle(getContext(), styleID);
        int textColor = LoadStyle.textColorStyle(getContext(), styleID);

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), fonts);

        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setTextColor(textColor);
        setTypeface(typeface);
    }

    public WogogoCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attribute index 3 of this styleable is used as the font asset path; any exception from
        // reading or loading it is swallowed, leaving the inherited typeface.
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SympliTextView);

        try {//查看XML 是否有設定font
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), styledAttrs.getString(3));
            setTypeface(typeface);
        } catch (Exception e){

        } finally {
            // Recycled in finally so the TypedArray is released even when font loading throws.
            styledAttrs.recycle();
        }
    }

    public WogogoCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
