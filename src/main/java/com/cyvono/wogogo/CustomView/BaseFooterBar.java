/*
 * Horizontal tab bar whose tabs are built in steps. Call setFooterImage and setFooterText first,
 * then setFooterNumber to build that many buttons, then setTextColor before setBtnClick marks one
 * tab active. Each button is paired with the image arrays by its position in footerBtnList.
 */
package com.cyvono.wogogo.CustomView;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvono.wogogo.R;

import java.util.ArrayList;

/**
 * A row of equal tab buttons with ids R.id.footer_btn1..N; each is an icon over a label. The
 * subclass describes the tabs in setFooterInfo, which every constructor runs.
 */
public abstract class BaseFooterBar extends LinearLayout {

    /**
     * Sets the upper bound: setFooterNumber can build at most five buttons, each with its own id.
     */
    private static final int[] FOOTER_BTN_IDS = new int[]{
            R.id.footer_btn1, R.id.footer_btn2, R.id.footer_btn3, R.id.footer_btn4, R.id.footer_btn5};

    Context context;
    ArrayList<LinearLayout> footerBtnList = new ArrayList<>();
    private int[] normalImages;
    private int[] activeImages;
    private String[] texts;
    private int normalColor;
    private int activeColor;

    public BaseFooterBar(Context context) {
        super(context);
        init(context);
    }

    public BaseFooterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseFooterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseFooterBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
        // Runs inside the superclass constructor, so subclass fields and their initializers are
        // not yet set when setFooterInfo runs; context, however, is already assigned.
        setFooterInfo();
    }

    abstract void setFooterInfo();

    public void setFooterImage(int[] normalImages, int[] activeImages) {
        this.normalImages = normalImages;
        this.activeImages = activeImages;
    }

    public void setFooterText(String[] texts) {
        this.texts = texts;
    }

    /**
     * Builds the buttons from the images and texts set before.
     */
    public void setFooterNumber(int number) {
        removeAllViews();
        footerBtnList.clear();
        for (int i = 0; i < number; i++) {
            LinearLayout btn = new LinearLayout(context);
            // number must be at most 5 and no larger than the image and text arrays, or the
            // indexing fails.
            btn.setId(FOOTER_BTN_IDS[i]);
            btn.setOrientation(VERTICAL);
            btn.setGravity(Gravity.CENTER);
            // Padding and text size are raw values: 8 is in pixels and 10 is in sp.
            btn.setPadding(0, 8, 0, 8);
            ImageView icon = new ImageView(context);
            icon.setImageResource(normalImages[i]);
            btn.addView(icon);
            TextView label = new TextView(context);
            label.setText(texts[i]);
            label.setTextSize(10);
            btn.addView(label);
            // Width 0 with weight 1 gives each button an equal share of the bar.
            addView(btn, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            footerBtnList.add(btn);
        }
    }

    public void setTextColor(@ColorRes int normalColor, @ColorRes int activeColor) {
        // Resolves the color resources now, so the fields hold color ints; until this runs, both
        // are 0.
        this.normalColor = ContextCompat.getColor(context, normalColor);
        this.activeColor = ContextCompat.getColor(context, activeColor);
    }

    /**
     * Shows the tab with this id as active and all others as normal.
     */
    public void setBtnClick(@IdRes int id) {
        for (int i = 0; i < footerBtnList.size(); i++) {
            LinearLayout btn = footerBtnList.get(i);
            // Matches by view id, so pass one of the R.id.footer_btn ids; an id that was not built
            // leaves every tab normal.
            boolean active = btn.getId() == id;
            ((ImageView) btn.getChildAt(0)).setImageResource(active ? activeImages[i] : normalImages[i]);
            ((TextView) btn.getChildAt(1)).setTextColor(active ? activeColor : normalColor);
            btn.setSelected(active);
        }
    }
}
