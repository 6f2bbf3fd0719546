/*
 * Footer of the main screen with five tabs, built on BaseFooterBar. setFooterInfo supplies the
 * icons, labels and colours for the search, booking, chat, planning and personal-info tabs, and it
 * marks the first tab active. setFooterBtnOnClickListener lets the screen handle tab taps.
 */
package com.cyvono.wogogo.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cyvono.wogogo.R;

public class MainFooterBar extends BaseFooterBar {
    public MainFooterBar(Context context) {
        super(context);
    }

    public MainFooterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainFooterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MainFooterBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    void setFooterInfo() {
        // The normal, active and text arrays are parallel: one index describes one tab, so all
        // three must keep the same order and length.
        int[] footerNormalImage = new int[]{
                R.drawable.ic_tab_search_normal,
                R.drawable.ic_tab_order_normal,
                R.drawable.ic_tab_chat_normal,
                R.drawable.ic_tab_planning_normal,
                R.drawable.ic_tab_myinfo_normal,
        };
        int[] footerActiveImage = new int[]{
                R.drawable.ic_tab_search_active,
                R.drawable.ic_tab_order_active,
                R.drawable.ic_tab_chat_active,
                R.drawable.ic_tab_planning_active,
                R.drawable.ic_tab_myinfo_active,
        };
        String[] footerText = new String[]{
                context.getString(R.string.footer_tab_search),
                context.getString(R.string.footer_tab_booking),
                context.getString(R.string.footer_tab_chat),
                context.getString(R.string.footer_tab_plan),
                context.getString(R.string.footer_tab_myinfo)
        };
        setFooterImage(footerNormalImage, footerActiveImage);
        setFooterText(footerText);
        // Matches the five entries in each array above.
        setFooterNumber(5);

        /** Set text color **/
        setTextColor(R.color.aa_text_gray_b2b2b2, R.color.aa_sandy_brown_E9B944);

        /** Set active **/
        setBtnClick(R.id.footer_btn1);
    }

    /**
     * One listener serves every tab, so it must tell tabs apart by the clicked view; only buttons
     * already in footerBtnList receive it.
     */
    public void setFooterBtnOnClickListener(View.OnClickListener listener) {
        for(LinearLayout linearLayout : footerBtnList) {
            linearLayout.setOnClickListener(listener);
        }
    }
}
