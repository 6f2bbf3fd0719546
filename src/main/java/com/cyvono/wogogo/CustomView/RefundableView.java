/*
 * Selectable price card. Each constructor runs initView, which inflates item_refundable into this
 * frame, binds its views through ViewHolder and stacks a full-size image on top. setRefundable
 * toggles the crossed-out price row and the label, and the price setters fill the text views.
 * isSelect switches the card between purple and gray colours, shows or clears the overlay image
 * and records the state for getSelect.
 */
package com.cyvono.wogogo.CustomView;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvono.wogogo.R;

/**
 * Price option card that shows a refundable or non-refundable price
 * and can be marked as selected.
 */
public class RefundableView extends FrameLayout {

    /**
     * Holds the views bound from the inflated layout; every setter reaches the layout through it.
     */
    ViewHolder holder;

    /**
     * Whether this option is currently selected
     */
    boolean isSelect;

    public RefundableView(Context context) {
        super(context);
        initView();
    }

    public RefundableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RefundableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RefundableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Overlay image above the inflated layout; it carries the selected-state drawable and is empty
     * otherwise.
     */
    ImageView clickBG;

    /**
     * Inflates the base layout and adds an overlay image used to show the selected state.
     */
    void initView() {
        // Attaching to this frame makes the layout's views children before the overlay, which is
        // added last and so draws on top.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_refundable, this, true);
        holder = new ViewHolder(inflate);

        clickBG = new ImageView(getContext());
        // The overlay fills the card, and FIT_XY stretches the drawable to cover it whatever its
        // aspect ratio.
        clickBG.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        clickBG.setScaleType(ImageView.ScaleType.FIT_XY);

        this.addView(clickBG);
    }

    /**
     * Hides the crossed-out price when refundable, shows it otherwise,
     * and sets the matching label text.
     */
    public void setRefundable(boolean isRefundable){
        if(isRefundable){
            // Refundable hides the whole crossed-out price row, and GONE also frees its space;
            // non-refundable shows the row again.
            holder.rlCrossPrice.setVisibility(View.GONE);
            holder.tvRefoundable.setText(getContext().getString(R.string.booking_detail_Refoundable));
        }else{
            holder.rlCrossPrice.setVisibility(View.VISIBLE);
            holder.tvRefoundable.setText(getContext().getString(R.string.booking_detail_not_refoundable));
        }
    }

    /**
     * Sets the price text
     */
    public void setPrice(String price){
        holder.tvRealPrice.setText(price);
    }

    /**
     * Sets the fractional part of the price
     */
    public void setPricePoint(SpannableString pricePoint){
        // Spans set by the caller are kept, letting the fraction be styled apart from the main
        // price text.
        holder.tvRealPricePoint.setText(pricePoint);
    }

    /**
     * Sets the crossed-out price text
     */
    public void setCrossPrice(String crossPrice){
        holder.tvCrossPrice.setText(crossPrice);
    }

    public void setCrossPricePoint(SpannableString crossPricePoint){
        // Fraction part of the crossed-out price, seen only while the crossed-out row is visible.
        holder.tvCrossPricePoint.setText(crossPricePoint);
    }

    /**
     * Set corresponding background color when selected
     */
    public void isSelect(boolean isSelect){
         // Title, content background and price text colours switch together; the label and
         // crossed-out price colours stay the same in both states.
         if (isSelect) {
            holder.llTitleLayout.setBackgroundColor(getContext().getResources().getColor(R.color.aa_bg_purple_800067));
            holder.llContentLayout.setBackgroundColor(getContext().getResources().getColor(R.color.aa_bg_purple_F2EAF0));
            holder.tvTotalPayment.setTextColor(getContext().getResources().getColor(R.color.aa_text_light_gray_959595));
            holder.tvUsd.setTextColor(getContext().getResources().getColor(R.color.aa_text_purple_7f0031));
            holder.tvRealPrice.setTextColor(getContext().getResources().getColor(R.color.aa_text_purple_7f0031));
            holder.tvRealPricePoint.setTextColor(getContext().getResources().getColor(R.color.aa_text_purple_7f0031));

            clickBG.setImageResource(R.drawable.bg_refundprice);
        } else {
            holder.llTitleLayout.setBackgroundColor(getContext().getResources().getColor(R.color.aa_bg_gray_c8c8c8));
            holder.llContentLayout.setBackgroundColor(getContext().getResources().getColor(R.color.aa_bg_gray_e2e2e2));
            holder.tvTotalPayment.setTextColor(getContext().getResources().getColor(R.color.aa_text_gray_808080));
            holder.tvUsd.setTextColor(getContext().getResources().getColor(R.color.aa_text_gray_808080));
            holder.tvRealPrice.setTextColor(getContext().getResources().getColor(R.color.aa_text_light_gray_959595));
            holder.tvRealPricePoint.setTextColor(getContext().getResources().getColor(R.color.aa_text_light_gray_959595));

            // Resource id 0 clears the overlay image.
            clickBG.setImageResource(0);
        }
        // The flag is stored after the visuals, and only this method changes it.
        this.isSelect = isSelect;
    }

    /**
     * Gets whether the current object is selected
     */
    public boolean getSelect(){
        // False until isSelect(true) is called; the constructors set no colours, so the card shows
        // the layout's own colours until the first isSelect call.
        return this.isSelect;
    }

    /**
     * Plain holder whose fields Butter Knife fills by id; the annotated fields must stay
     * non-private so the binding class can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.tv_refoundable)
        TextView tvRefoundable;
        @BindView(R.id.ll_title_layout)
        LinearLayout llTitleLayout;
        @BindView(R.id.tv_total_payment)
        TextView tvTotalPayment;
        @BindView(R.id.tv_usd)
        TextView tvUsd;
        @BindView(R.id.tv_cross_price)
        TextView tvCrossPrice;
        @BindView(R.id.tv_cross_price_point)
        TextView tvCrossPricePoint;
        @BindView(R.id.tv_real_price)
        TextView tvRealPrice;
        @BindView(R.id.tv_real_price_point)
        TextView tvRealPricePoint;
        @BindView(R.id.ll_content_layout)
        LinearLayout llContentLayout;
        @BindView(R.id.rl_cross_price)
        RelativeLayout rlCrossPrice;

        ViewHolder(View view) {
            // Binding happens once per card, in initView; the returned Unbinder is not kept, so
            // the fields stay set for the card's lifetime.
            ButterKnife.bind(this, view);
        }
    }
}
