/*
 * AppCompatEditText with no added behaviour; the two-argument constructor lets layouts inflate it
 * from XML.
 */
package com.cyvono.wogogo.CustomView.CreditCardNumberEditText;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class CardEditText extends AppCompatEditText {

    public CardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
