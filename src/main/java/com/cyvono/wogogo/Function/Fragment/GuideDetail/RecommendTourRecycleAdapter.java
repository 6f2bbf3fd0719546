/*
 * Shows recommended tours as rows with a cover image, a day count and a name, and reports row taps
 * by position. setRecommendTourList replaces the whole contents and redraws. Each bind reads the
 * item at that position through the IRecommendTour interface, so any bean implementing it can be
 * shown. RecommendTour is one such bean; its photo getter prefixes the picture domain from MyInfo.
 * A tap passes the row position to the listener, which can map it back to an item with getItem.
 */
package com.cyvono.wogogo.Function.Fragment.GuideDetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.MyApplication;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;
import com.cyvono.wogogo.Model.MyInfo;

import java.util.ArrayList;

public class RecommendTourRecycleAdapter extends RecyclerView.Adapter<RecommendTourRecycleAdapter.RecyclerViewHolder> {

    /**
     * Owned by the adapter: incoming items are copied into it one by one, so later changes to the
     * caller's list do not appear here.
     */
    private ArrayList<IRecommendTour> recommendTourList = new ArrayList<>();

    private Context mContext;

    private RecommendListener mRecommendListener;

    /**
     * The listener may be null, in which case taps are ignored; mContext is used only to read
     * string resources.
     */
    public RecommendTourRecycleAdapter(Context context, RecommendListener recommendListener) {
        mContext = context;
        mRecommendListener = recommendListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_tour, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(v,mRecommendListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        TLog.d("ooxx",this.getClass().getSimpleName()+" getTourPhoto : " + MyInfo.getInstance().getPicDomainName() + recommendTourList.get(position).getTourPhoto());
        // Loaded through the application context, so the request is not tied to this screen's
        // lifecycle; a failed load shows the default cover image.
        Glide.with(MyApplication.getAppContext())
                .load(recommendTourList.get(position).getTourPhoto())
                .error(R.drawable.defaultimg_tourcover_s)
                .centerCrop()
                .fitCenter()
                .crossFade()
                .into(holder.ivTourPhoto);

        //Set day text
        int userDayCount = Integer.parseInt(recommendTourList.get(position).getDay());

        // For example, "3" parses to 3, which is greater than 1, so common_format_day is used; "1"
        // or "0" take common_format_days. The original day string, not the parsed number, is
        // inserted into the format.
        if (userDayCount > 1) {
            holder.tvDay.setText(String.format(mContext.getString(R.string.common_format_day), recommendTourList.get(position).getDay()));
        } else {
            holder.tvDay.setText(String.format(mContext.getString(R.string.common_format_days), recommendTourList.get(position).getDay()));
        }

        holder.tvTourName.setText(recommendTourList.get(position).getTourName());
    }

    @Override
    public int getItemCount() {
        return recommendTourList.size();
    }

    /**
     * Accepts a list of any IRecommendTour subtype, and an empty list clears every row. A null
     * argument throws after the old items are already cleared, before the view is notified.
     */
    public void setRecommendTourList(ArrayList<? extends IRecommendTour> recommendTourArrayList) {
        recommendTourList.clear();
        for (IRecommendTour item : recommendTourArrayList) {
            recommendTourList.add(item);
        }
        notifyDataSetChanged();
    }

    public  IRecommendTour getItem(int position) {
        return recommendTourList.get(position);
    }

    /**
     * Returns the live backing list, not a copy; changing it without a notify call leaves the rows
     * out of step with the data.
     */
    public ArrayList<IRecommendTour> getAllData() {
        return recommendTourList;
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tour_photo)
        ImageView ivTourPhoto;
        @BindView(R.id.tv_day)
        WogogoTextView tvDay;
        @BindView(R.id.iv_tour_star)
        ImageView ivTourStar;
        @BindView(R.id.tv_tour_guide_grader)
        WogogoTextView tvTourGuideGrader;
        @BindView(R.id.tv_tour_name)
        WogogoTextView tvTourName;

        RecommendListener holderRecommendListener;

        RecyclerViewHolder(View view,RecommendListener recommendListener) {
            super(view);
            ButterKnife.bind(this, view);

            holderRecommendListener = recommendListener;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holderRecommendListener != null) {
                        // getLayoutPosition gives the row's position as laid out at tap time,
                        // which is the index that getItem expects.
                        holderRecommendListener.recommendOnClick(getLayoutPosition());
                    }
                }
            });
        }
    }

    interface RecommendListener {
        void recommendOnClick(int position);
    }

    /**
     * This adapter reads only getTourPhoto, getDay and getTourName; getMid and getTourGuideGrader
     * are not read here.
     */
    public interface IRecommendTour {
        String getMid();
        String getTourName();
        String getTourGuideGrader();
        String getTourPhoto();
        String getDay();
    }


    /**
     * Maps the fields tripname, tripimg and tripday onto the interface getters, with two changes:
     * the photo gets a domain prefix and the grade is always null.
     */
    static class RecommendTour implements IRecommendTour {

        private String mid;
        private String tripname;
        private String tripimg;
        private String tripday;

        @Override
        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getTripname() {
            return tripname;
        }

        public void setTripname(String tripname) {
            this.tripname = tripname;
        }

        public String getTripimg() {
            return tripimg;
        }

        public void setTripimg(String tripimg) {
            this.tripimg = tripimg;
        }

        public String getTripday() {
            return tripday;
        }

        public void setTripday(String tripday) {
            this.tripday = tripday;
        }

        @Override
        public String getTourPhoto() {
            // String concatenation turns a null tripimg into the text "null", so this never
            // returns null.
            return MyInfo.getInstance().getPicDomainName() + tripimg;
        }

        @Override
        public String getDay() {
            return tripday;
        }

        @Override
        public String getTourGuideGrader() {
            // Always null for this bean, so any caller reading the grade must handle null.
            return null;
        }

        @Override
        public String getTourName() {
            return tripname;
        }
    }
}
