/*
 * Radio button styled from a style resource or an XML font attribute, which can also show a short
 * toast when a disabled button is tapped. The hint text is set through setEnableFalseOnClickHint
 * and checked on each touch release in onTouchEvent.
 */
package com.cyvono.wogogo.WogogoTextType;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.StyleRes;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.Toast;

import com.cyvono.wogogo.CustomView.CalendarPicker.LoadStyle;
import com.cyvono.wogogo.R;

public class WogogoRadioButton extends AppCompatRadioButton {
    /**
     * Null until set; a null or empty value turns the toast off.
     */
    String mEnableFalseHint;

    public WogogoRadioButton(Context context, @StyleRes int styleID) {
        super(context);
        setRadioButtonStyle(styleID);
    }

    /**
     * Size is set in pixels as given by LoadStyle; a missing font asset here is not caught.
     */
    private void setRadioButtonStyle(@StyleRes int styleID){
        String fonts = LoadStyle.textTypefaceStyle(getContext(), styleID);
        int textSize = LoadStyle.textSizeStyle(getContext(), styleID);
        int textColor = LoadStyle.textColorStyle(getContext(), styleID);

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), fonts);

        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setTextColor(textColor);
        setTypeface(typeface);
    }

    public WogogoRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Exceptions while reading attribute index 3 or loading that font are swallowed, keeping
        // the default typeface.
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SympliTextView);

        try {//查看XML 是否有設定font
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), styledAttrs.getString(3));
            setTypeface(typeface);
        } catch (Exception e){

        } finally {
            styledAttrs.recycle();
        }
    }

    public WogogoRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked, so one tap shows at most one toast; other actions skip
        // straight to the superclass.
        switch (event.getAction()){
            case MotionEvent.ACTION_UP:{
                if(getContext() != null && !TextUtils.isEmpty(mEnableFalseHint)){
                    if(!isEnabled()){
                        Toast.makeText(
                                getContext(),
                                mEnableFalseHint,
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                }
                break;
            }
        }
        // Always delegates, so the superclass still handles the touch whether or not a toast was
        // shown.
        return super.onTouchEvent(event);
    }

    public void setEnableFalseOnClickHint(String hint) {
        mEnableFalseHint = hint;
    }
}
