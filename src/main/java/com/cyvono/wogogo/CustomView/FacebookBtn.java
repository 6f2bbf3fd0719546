/*
 * Facebook login button used without its label: every constructor runs init to blank the default
 * text, and onMeasure replaces the size chosen by the base class.
 */
package com.cyvono.wogogo.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.login.widget.LoginButton;

public class FacebookBtn extends LoginButton {

    public FacebookBtn(Context context) {
        super(context);
        init();
    }

    public FacebookBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FacebookBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // remove facebook default text
        setText("");
    }

    /**
     * onMeasure
     * Forces a fixed measured size of 207 regardless of the layout's constraints.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base measure runs first so the button's own measuring completes before its result is
        // overwritten below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only the modes of the incoming specs are kept; the sizes offered by the parent are
        // ignored.
        int wightSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);

        int height = View.MeasureSpec.makeMeasureSpec(207, wightSpecMode);
        int weight = View.MeasureSpec.makeMeasureSpec(207, heightSpecMode);

        setMeasuredDimension(weight, height);
    }
}
