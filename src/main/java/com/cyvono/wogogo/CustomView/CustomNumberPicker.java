/*
 * NumberPicker with no added behaviour; the two-argument constructor lets layouts inflate it from
 * XML.
 */
package com.cyvono.wogogo.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class CustomNumberPicker extends NumberPicker {

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
