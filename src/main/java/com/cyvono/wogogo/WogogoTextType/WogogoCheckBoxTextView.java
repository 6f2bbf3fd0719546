package com.cyvono.wogogo.WogogoTextType;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.StyleRes;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.cyvono.wogogo.CustomView.CalendarPicker.LoadStyle;
import com.cyvono.wogogo.R;

/**
 * Checked text view styled from a style resource through LoadStyle when created in code, or given
 * a font asset from layout attributes when inflated.
 */
public class WogogoCheckBoxTextView extends AppCompatCheckedTextView {

    /**
     * WogogoStyle
     */
    public WogogoCheckBoxTextView(Context context, @StyleRes int styleID) {
        super(context);
        setCheckBoxTextView(styleID);
    }

    /**
     * Font path, pixel size and colour all come from the same style id; the size is set with
     * COMPLEX_UNIT_PX, so no further density scaling applies.
     */
    private void setCheckBoxTextView(@StyleRes int styleID){
        String fonts = LoadStyle.textTypefaceStyle(getContext(), styleID);
        int textSize = LoadStyle.textSizeStyle(getContext(), styleID);
        int textColor = LoadStyle.textColorStyle(getContext(), styleID);

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), fonts);

        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setTextColor(textColor);
        setTypeface(typeface);
    }

    public WogogoCheckBoxTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // getString(3) is used as an asset path; if it is absent or cannot be loaded, the empty
        // catch keeps the default typeface and inflation continues.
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
     * This constructor applies no custom font, size or colour.
     */
    public WogogoCheckBoxTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
