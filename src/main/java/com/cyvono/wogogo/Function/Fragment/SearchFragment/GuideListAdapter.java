/*
 * Feeds tour-guide rows into a RecyclerView and turns clicks on them into RxBus events. Guides
 * build up in one list through setData or addData. onBindViewHolder reads the entry at the row's
 * position to fill in the name, photo, slogan, favorite state and language labels. A row click
 * posts its position. A favorite click posts an event with the guide's uid and old state, then
 * flips the stored state and icon locally. The star and language view lists are fields rebuilt on
 * every bind, so the helpers that use them act on the row bound most recently.
 */
package com.cyvono.wogogo.Function.Fragment.SearchFragment;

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
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.GsonBean2.TourGuideBean;
import com.cyvono.wogogo.MyApplication;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.wogogoUtils.WogogoModel.LangTable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class GuideListAdapter extends RecyclerView.Adapter<GuideListAdapter.ViewHolder> {

    /**
     * Backing list for all rows. It only grows, because both setters append instead of replacing.
     */
    ArrayList<TourGuideBean> dataList = new ArrayList<>();

    /**
     * Loaded once per adapter; toLargeAnimation plays on the heart when a guide becomes a
     * favorite.
     */
    private Animation toLargeAnimation;
    private Animation toSmallAnimation;

    /**
     * Rebuilt on each bind from the current holder: five star views, and four language labels in
     * display order, with the "more" label as the fourth entry.
     */
    ArrayList <ImageView> starList;
    ArrayList<TextView> langList;
    private String TAG = getClass().getSimpleName();

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_guide_slogen)
        TextView   tvGuideSlogen;
        @BindView(R.id.tv_name)
        TextView   tvName;
        @BindView(R.id.iv_up)
        ImageView  ivUp;
        @BindView(R.id.iv_down)
        ImageView  ivDown;
        @BindView(R.id.star1)
        ImageView  star1;
        @BindView(R.id.star2)
        ImageView  star2;
        @BindView(R.id.star3)
        ImageView  star3;
        @BindView(R.id.star4)
        ImageView  star4;
        @BindView(R.id.star5)
        ImageView  star5;
        @BindView(R.id.tv_rate)
        TextView   tvRate;
        @BindView(R.id.tv_lang1)
        TextView   tvLang1;
        @BindView(R.id.tv_lang2)
        TextView   tvLang2;
        @BindView(R.id.tv_lang3)
        TextView   tvLang3;
        @BindView(R.id.tv_lang_more)
        TextView   tvLangMore;
        @BindView(R.id.btn_favorite)
        ImageView  btnFavorite;
        @BindView(R.id.iv_guide_photo)
        CircleImageView ivGuidePhoto;
        @BindView(R.id.item)
        LinearLayout llItem;
        @BindView(R.id.rl_langs)
        RelativeLayout rlLangs;
        @BindView(R.id.lang_layout)
        LinearLayout langLayout;

        /**
         * Binding here fills every annotated field once per inflated row, so a recycled holder
         * reuses the same views.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public GuideListAdapter(Context context) {
        toLargeAnimation = AnimationUtils.loadAnimation(context, R.anim.to_large);
        toSmallAnimation = AnimationUtils.loadAnimation(context, R.anim.to_small);
    }

    /**
     * Appends the given guides to the current ones and does not notify observers itself. addData
     * does the same and then refreshes the whole list.
     */
    public void setData (ArrayList<TourGuideBean>  dataList) {
        for(TourGuideBean data : dataList) {
            this.dataList.add(data);
        }
    }

    public void addData (ArrayList<TourGuideBean>  addDataList) {
        for(TourGuideBean data : addDataList) {
            dataList.add(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_guide_list, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder (ViewHolder holder, final int position) {

        starList = new ArrayList<>();
        starList.add(holder.star1);
        starList.add(holder.star2);
        starList.add(holder.star3);
        starList.add(holder.star4);
        starList.add(holder.star5);

        langList = new ArrayList<>();
        langList.add(holder.tvLang1);
        langList.add(holder.tvLang2);
        langList.add(holder.tvLang3);
        langList.add(holder.tvLangMore);

        // The listener captures the position passed to this bind and posts that value on the event
        // bus.
        holder.llItem.setOnClickListener((view) -> {
            RxBus.getInstance().post(new RxBusEvent.AdapterItemClickEvent(position));});

        // isFavor is a string flag: "1" shows the active heart, and any other value shows the
        // normal one.
        if (dataList.get(position).getIsFavor().equals("1")) {
            holder.btnFavorite.setImageResource(R.drawable.ic_addtofavorite_active_vd);
        } else {
            holder.btnFavorite.setImageResource(R.drawable.ic_addtofavorite_normal);
        }

        // Posts the state from before the click, for example "1" when un-favoriting. It then flips
        // the stored flag and the icon at once, without waiting for any reply.
        holder.btnFavorite.setOnClickListener((view) -> {
            if (dataList.get(position).getIsFavor().equals("1")) {
                RxBus.getInstance().postSticky(new RxBusEvent.RvGuideBtnFavoriteClickEvent(position, dataList.get(position).getUid(),"1"));
                dataList.get(position).setIsFavor("0");
                holder.btnFavorite.setImageResource(R.drawable.ic_addtofavorite_normal);
            } else {
                RxBus.getInstance().postSticky(new RxBusEvent.RvGuideBtnFavoriteClickEvent(position, dataList.get(position).getUid(),"0"));
                dataList.get(position).setIsFavor("1");
                holder.btnFavorite.setImageResource(R.drawable.ic_addtofavorite_active_vd);
                holder.btnFavorite.startAnimation(toLargeAnimation);
            }
        });

        String name = dataList.get(position).getFirstName() + " " + dataList.get(position).getLastName();
        holder.tvName.setText(name);

        // The photo URL is the picture domain from MyInfo joined to the guide's picture path. If
        // loading fails, the default avatar is shown.
        Glide.with(MyApplication.getAppContext())
                .load(MyInfo.getInstance().getPicDomainName() + dataList.get(position).getUsrPic())
                .error(R.drawable.defaultimg_avatar)
                .centerCrop()
                .fitCenter()
                .crossFade()
                .into(holder.ivGuidePhoto);

        //tvGuideSlogen
        if (!TextUtils.isEmpty(dataList.get(position).getSlogan())) {
            holder.tvGuideSlogen.setText(dataList.get(position).getSlogan());
            // recycled holders may have been hidden by an item without slogan
            holder.tvGuideSlogen.setVisibility(View.VISIBLE);
            holder.ivUp.setVisibility(View.VISIBLE);
            holder.ivDown.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the slogan area's space, so rows with and without a slogan keep the
            // same height.
            holder.tvGuideSlogen.setVisibility(View.INVISIBLE);
            holder.ivUp.setVisibility(View.INVISIBLE);
            holder.ivDown.setVisibility(View.INVISIBLE);
        }

        TLog.e(TAG, "JJJ ____item w____ = " + holder.llItem.getWidth());
        ArrayList<String> langId = new ArrayList<>();
        // Copies the guide's language ids into a fresh list for the label code.
        langId.addAll(dataList.get(position).getLang());
        holder.tvLangMore.setVisibility(View.INVISIBLE);
        setLanguagesInLabel(holder, langId);
    }

    /**
     * Maps the ids through LangTable and shows at most three names. For example, five languages
     * fill labels one to three and show the "more" label, and the fifth is not shown. Two
     * languages fill two labels and leave the rest gone.
     */
    private void setLanguagesInLabel (ViewHolder holder, ArrayList<String> langId) {
        LangTable table = new LangTable();
        ArrayList<LangTable.LangData> langDatas = table.getLangDataList(langId);
        int i;
        //reset data
        for (i=0; i<langList.size(); i++) {
            // Hides all four labels first, "more" included, so a recycled row keeps no labels from
            // its previous guide.
            langList.get(i).setVisibility(View.GONE);
        }
        //set Language; a fourth language only shows the "more" label
        for (i=0; i<langDatas.size(); i++) {
            if (i < 3) {
                langList.get(i).setText(langDatas.get(i).getBtnName());
                TLog.e(TAG, "JJJ ____langLayout w ____ i = "+i + " : " + langList.get(i).getWidth());
                langList.get(i).setVisibility(View.VISIBLE);
            } else if (i == 3) {
                // The fourth entry is the "more" label: it keeps its own text and is only made
                // visible.
                langList.get(i).setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Parses the rating and shows each star whose index is below it, so "3.5" shows four stars and
     * "0" shows none. It reads starList from the latest bind.
     */
    private void setStars(String stars) {
        float rating = Float.valueOf(stars);
        int i;
        //Reset data
        for (i=0; i<starList.size(); i++) {
            starList.get(i).setVisibility(View.GONE);
        }
        //Set Stars
        for (i=0; i<rating; i++) {
            starList.get(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides every label, then shows one label per given string, with the text taken as it is.
     */
    private void setLangs(String[] langs) {
        int i;
        //reset data
        for (i=0; i<langList.size(); i++) {
            langList.get(i).setVisibility(View.GONE);
        }
        //set Language
        for (i=0; i<langs.length; i++) {
            langList.get(i).setVisibility(View.VISIBLE);
            langList.get(i).setText(langs[i]);
        }
    }

    /**
     * Returns the stored guide at a position, such as the one carried by a row-click event.
     */
    public TourGuideBean getItem(int position) {
        return dataList.get(position);
    }

}
