/*
 * Restyles the Twitter SDK login button as a bare icon. Each of the three constructors calls init,
 * which clears the text and compound drawables and sets the ic_twitter background and 10-pixel
 * padding on every side, so the button looks the same whether it is created in code or from XML.
 */
package com.cyvono.wogogo.CustomView;

import android.content.Context;
import android.util.AttributeSet;

import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.cyvono.wogogo.R;

public class TwitterBtn extends TwitterLoginButton {

    public TwitterBtn(Context context) {
        super(context);
        init();
    }

    public TwitterBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TwitterBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setText("");
        setBackgroundResource(R.drawable.ic_twitter);
        setPadding(10, 10, 10, 10);
        setCompoundDrawablePadding(0);
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
}
