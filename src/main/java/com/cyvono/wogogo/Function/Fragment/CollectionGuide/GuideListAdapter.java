/*
 * Fills a RecyclerView with collected guide entries, one row per GetCollectListBean, showing
 * slogan, full name, photo, language labels and a favorite button. setData swaps the backing list
 * without notifying the view. onCreateViewHolder inflates the row layout, and onBindViewHolder
 * fills it. Binding first rebuilds the shared starList and langList fields from the holder being
 * bound, and the label helpers then read those fields, so they act only on the row most recently
 * bound. Taps on a row or its favorite button are posted as sticky RxBus events carrying the bound
 * position.
 */
package com.cyvono.wogogo.Function.Fragment.CollectionGuide;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.GsonBean2.GetCollectListBean;
import com.cyvono.wogogo.MyApplication;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.wogogoUtils.WogogoModel.LangTable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GuideListAdapter extends RecyclerView.Adapter<GuideListAdapter.ViewHolder> implements Animation.AnimationListener {

    private String TAG = getClass().getSimpleName();

    /**
     * Both animations are loaded in the constructor with this adapter as listener, and all three
     * listener callbacks below are empty.
     */
    private Animation toLargeAnimation;
    private Animation toSmallAnimation;

    /**
     * Backing list that every bind and count reads; setData replaces the reference.
     */
    ArrayList<GetCollectListBean> arrayList;
    /**
     * Both lists point at the views of whichever holder was bound last, because onBindViewHolder
     * recreates them on every call.
     */
    ArrayList<ImageView> starList;
    ArrayList<TextView> langList;

    public GuideListAdapter(Context context) {
        arrayList = new ArrayList<>();
        toLargeAnimation = AnimationUtils.loadAnimation(context, R.anim.to_large);
        toSmallAnimation = AnimationUtils.loadAnimation(context, R.anim.to_small);
        toLargeAnimation.setAnimationListener(this);
        toSmallAnimation.setAnimationListener(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_guide_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        starList = new ArrayList<>();
        starList.add(holder.star1);
        starList.add(holder.star2);
        starList.add(holder.star3);
        starList.add(holder.star4);
        starList.add(holder.star5);

        // The order matters here: indices 0 to 2 are the named labels and index 3 is the "more"
        // label that setLanguagesInLabel handles separately.
        langList = new ArrayList<>();
        langList.add(holder.tvLang1);
        langList.add(holder.tvLang2);
        langList.add(holder.tvLang3);
        langList.add(holder.tvLangMore);

        // The lambda captures the position at bind time, so the event reports that index even if
        // the list later changes without a rebind.
        holder.llItem.setOnClickListener(view -> {
            RxBus.getInstance().postSticky(new RxBusEvent.AdapterItemClickEvent(position));
        });

        // Every bind resets the icon to the active state. A tap posts the entry's user id with "0"
        // and switches this row's icon until the row is next bound.
        holder.btnFavorite.setImageResource(R.drawable.ic_addtofavorite_active_vd);
        holder.btnFavorite.setOnClickListener(view -> {
            RxBus.getInstance().postSticky(new RxBusEvent.RvGuideBtnFavoriteClickEvent(position,arrayList.get(position).getUsrId(),"0"));
            holder.btnFavorite.setImageResource(R.drawable.ic_tab_favorite);
        });


        holder.tvGuideSlogen.setText(arrayList.get(position).getSlogan());
        // Joins first name and usrName with one space, so "Ann" and "Lee" become "Ann Lee".
        String name = arrayList.get(position).getUsrFirstName()+" "+arrayList.get(position).getUsrName();
        holder.tvName.setText(name);

        if (!TextUtils.isEmpty(arrayList.get(position).getUsrPic())) {
            // The URL is the picture domain prefix plus the entry's relative path, and a failed
            // load shows the default avatar.
            Glide.with(MyApplication.getAppContext())
                    .load(MyInfo.getInstance().getPicDomainName() + arrayList.get(position).getUsrPic())
                    .error(R.drawable.defaultimg_avatar)
                    .centerCrop()
                    .fitCenter()
                    .crossFade()
                    .into(holder.ivGuidePhoto);
        } else {
            // Cancels any load still pending for a recycled view, so an older image cannot replace
            // the default avatar set next.
            Glide.clear(holder.ivGuidePhoto);
            holder.ivGuidePhoto.setImageResource(R.drawable.defaultimg_avatar);
        }

        if (!TextUtils.isEmpty(arrayList.get(position).getSlogan())) {
            holder.tvGuideSlogen.setText(arrayList.get(position).getSlogan());
            // Recycled holders may have been hidden by an earlier item without slogan
            holder.tvGuideSlogen.setVisibility(View.VISIBLE);
            holder.ivUp.setVisibility(View.VISIBLE);
            holder.ivDown.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the space the slogan and arrows take, so the row height stays the
            // same with or without a slogan.
            holder.tvGuideSlogen.setVisibility(View.INVISIBLE);
            holder.ivUp.setVisibility(View.INVISIBLE);
            holder.ivDown.setVisibility(View.INVISIBLE);
        }

        // Collects the language ids in entry order; that order decides which three languages get
        // named labels.
        ArrayList<String> langs = new ArrayList<>();
        for (int i = 0;i < arrayList.get(position).getLang().size();i++) {
            langs.add(arrayList.get(position).getLang().get(i).getLangId());
        }
        setLanguagesInLabel(langs);
    }

    // Shows up to three language labels, plus the "more" label when there are more
    private void setLanguagesInLabel(ArrayList<String> langId) {
        // LangTable turns the ids into label data, and the labels are filled from the result in
        // its order.
        LangTable table = new LangTable();
        ArrayList<LangTable.LangData> langDatas = table.getLangDataList(langId);

        // Hiding all four labels first stops a recycled row from keeping labels from its previous
        // entry.
        for (int i = 0; i < langList.size(); i++) {
            langList.get(i).setVisibility(View.GONE);
        }
        // With five languages, labels 0 to 2 get names, the "more" label is shown with its
        // existing text, and the fifth is skipped. With two languages, only the first two labels
        // appear.
        for (int i = 0; i < langDatas.size(); i++) {
            if (i < 3) {
                langList.get(i).setVisibility(View.VISIBLE);
                langList.get(i).setText(langDatas.get(i).getBtnName());
            } else if (i == 3) {
                langList.get(i).setVisibility(View.VISIBLE);
            }
        }

    }

    public GetCollectListBean getItem(int position) {
        // Reads from the current backing list, so the position must be valid for the list last
        // passed to setData.
        return arrayList.get(position);
    }

    public void setData(List<GetCollectListBean> data) {
        // The cast requires an ArrayList, and other List types fail here. The caller's list is
        // kept rather than copied, and no change notification is sent.
        arrayList = (ArrayList<GetCollectListBean>) data;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    private void setStars(String str) {
        // Rounds the rating text to a star count, so "3.6" becomes 4 and the first four stars are
        // shown. The text must parse as a number that rounds into 0 to 5.
        int s = Math.round(Float.valueOf(str));
        for (int i = 0; i < starList.size(); i++) {
            starList.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < s; i++) {
            starList.get(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows one label per string starting at index 0, so at most four strings fit, and the fourth
     * goes into the "more" label.
     */
    private void setLangs(String[] strs) {
        for (int i = 0; i < langList.size(); i++) {
            langList.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < strs.length; i++) {
            langList.get(i).setVisibility(View.VISIBLE);
            langList.get(i).setText(strs[i]);
        }
    }

    /**
     * The binding class fills these fields from the row view when the holder is constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        LinearLayout llItem;
        @BindView(R.id.tv_guide_slogen)
        TextView tvGuideSlogen;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_up)
        ImageView ivUp;
        @BindView(R.id.iv_down)
        ImageView ivDown;
        @BindView(R.id.star1)
        ImageView star1;
        @BindView(R.id.star2)
        ImageView star2;
        @BindView(R.id.star3)
        ImageView star3;
        @BindView(R.id.star4)
        ImageView star4;
        @BindView(R.id.star5)
        ImageView star5;
        @BindView(R.id.tv_rate)
        TextView tvRate;
        @BindView(R.id.tv_lang1)
        TextView tvLang1;
        @BindView(R.id.tv_lang2)
        TextView tvLang2;
        @BindView(R.id.tv_lang3)
        TextView tvLang3;
        @BindView(R.id.tv_lang_more)
        TextView tvLangMore;
        @BindView(R.id.btn_favorite)
        ImageView btnFavorite;
        @BindView(R.id.rl_langs)
        RelativeLayout rlLangs;
        @BindView(R.id.iv_guide_photo)
        CircleImageView ivGuidePhoto;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
