/*
 * Feeds a RecyclerView with a header row followed by one booking card per GetUserOrderListBean.
 * Adapter position 0 holds a BookingFilterView header, and each later position p shows the order
 * at list index p-1, which is why getItemCount adds one to the list size. onBindViewHolder fills a
 * card by calling one private setter per field: status text and colour (both keyed on the code
 * from OrderStatus.getStatus), guide photo through Glide, guide name, start and end dates split
 * into parts, paid amount with styled decimals, and total hours. A tap on a card is posted on
 * RxBus with its list index rather than handled here.
 */
package com.cyvono.wogogo.Function.Fragment.BookingList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.BaseStructure.Utils.tool;
import com.cyvono.wogogo.GsonBean.GetUserOrderListBean;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.wogogoUtils.Business.OrderStatus;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class BookingManagerRecycleAdapter extends RecyclerView.Adapter<BookingManagerRecycleAdapter.RecyclerViewHolder> {
    private Context mContext;
    /**
     * View-type codes returned by getItemViewType and stored in each holder, so binding can tell
     * header cards from booking cards.
     */
    private static final int IS_NORMAL = 1;
    private static final int IS_HEADER = 2;
    private static final int IS_FOOTER = 3;
    /**
     * Holds the same list object the caller passed in, so update's clear-and-refill changes the
     * caller's list as well.
     */
    private ArrayList<GetUserOrderListBean> userOrderList;

    public BookingManagerRecycleAdapter(Context context, ArrayList<GetUserOrderListBean> userOrderBeenList) {
        this.mContext = context;
        this.userOrderList = userOrderBeenList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The header is built in code rather than inflated, and it takes no fields from
        // RecyclerViewHolder.
        if (viewType == IS_HEADER) {
            BookingFilterView searchBar = new BookingFilterView(viewGroup.getContext());
            searchBar.setWhereCreate(1);
            return new RecyclerViewHolder(searchBar, IS_HEADER);
        } else if (viewType == IS_NORMAL) {
            // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_booking, viewGroup, false);
            return new RecyclerViewHolder(v, IS_NORMAL);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder recyclerViewHolder, final int position) {
        // Skips the header at position 0 and checks the holder type, because only normal holders
        // have their child views looked up. With three orders, positions 1 to 3 map to list
        // indexes 0 to 2.
        if (position != 0 && position != userOrderList.size() + 1 && recyclerViewHolder.viewType == IS_NORMAL) {
            final int userOrderListPosition = position - 1;
            // The listener is set again on every bind because holders are recycled. The captured
            // index is the list index, not the adapter position, so a tap on position 3 posts 2.
            recyclerViewHolder.llBookingItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RxBus.getInstance().post(new RxBusEvent.AdapterItemClickEvent(userOrderListPosition));
                }
            });

            // The status arrives as a string and is parsed here. A non-numeric value throws
            // NumberFormatException during binding.
            int statusCode = Integer.parseInt(userOrderList.get(userOrderListPosition).getmStatus());
            // Text and colour below both switch on this mapped value, so one lookup keeps them
            // consistent.
            int orderStatusName = OrderStatus.getStatus(statusCode);
            setStatusText(recyclerViewHolder, orderStatusName);
            setStatusColor(recyclerViewHolder, orderStatusName);
            setGuidePhoto(recyclerViewHolder, userOrderListPosition);
            setGuideName(recyclerViewHolder, userOrderListPosition);
            setStartDate(recyclerViewHolder, userOrderListPosition);
            setEndDate(recyclerViewHolder, userOrderListPosition);
            setTotalMoney(recyclerViewHolder, userOrderListPosition);
            setTotalHours(recyclerViewHolder, userOrderListPosition);
        }
        if (position == 0 && recyclerViewHolder.viewType == IS_HEADER) {

        }
    }

    private void setTotalHours(RecyclerViewHolder recyclerViewHolder, int userOrderListPosition) {
        recyclerViewHolder.tvTotalHours.setText(userOrderList.get(userOrderListPosition).getTotalHours());
    }

    private void setStartDate(RecyclerViewHolder recyclerViewHolder, int userOrderListPosition) {
        // Date and time are joined with a single space to match the "yyyy/MM/dd HH:mm" pattern
        // that follows.
        String rawDate = userOrderList.get(userOrderListPosition).getStartDate() + " " + userOrderList.get(userOrderListPosition).getStartTime();
        String[] orderDate = transDateToOrderDate("yyyy/MM/dd HH:mm", rawDate);
        recyclerViewHolder.tvStartYear.setText(orderDate[0]);
        recyclerViewHolder.tvStartMonth.setText(orderDate[1]);
        recyclerViewHolder.tvStartDay.setText(orderDate[2]);
        recyclerViewHolder.tvStartTime.setText(orderDate[3]);
    }

    private void setEndDate(RecyclerViewHolder recyclerViewHolder, int userOrderListPosition) {
        String rawDate = userOrderList.get(userOrderListPosition).getEndDate() + " " + userOrderList.get(userOrderListPosition).getEndTime();
        String[] orderDate = transDateToOrderDate("yyyy/MM/dd HH:mm", rawDate);
        recyclerViewHolder.tvEndYear.setText(orderDate[0]);
        recyclerViewHolder.tvEndMonth.setText(orderDate[1]);
        recyclerViewHolder.tvEndDay.setText(orderDate[2]);
        recyclerViewHolder.tvEndTime.setText(orderDate[3]);
    }

    /**
     * Parses the text with the given pattern, then reformats the Date into four strings: year,
     * upper-cased month abbreviation, two-digit day and 24-hour "HH:mm". The array order is what
     * setStartDate and setEndDate read by index.
     */
    private static String[] transDateToOrderDate(String pattern, String day) {
        Date dt = null;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            dt = sdf.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The month alone uses Locale.ENGLISH, so it always shows an English abbreviation such as
        // "MAR". The other formatters use the device's default locale.
        SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("MMM", Locale.ENGLISH);
        SimpleDateFormat simpleDateFormatYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("dd");
        SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat("HH:mm");
        String[] orderDate = {simpleDateFormatYear.format(dt), simpleDateFormatMonth.format(dt).toUpperCase(), simpleDateFormatDay.format(dt), simpleDateFormatTime.format(dt)};
        return orderDate;
    }

    /**
     * Takes a 1-based month, so getMonth(1) reads index 0 and returns "January". A value outside 1
     * to 12 throws ArrayIndexOutOfBoundsException.
     */
    public String getMonth(int month) {
        return new DateFormatSymbols(Locale.ENGLISH).getMonths()[month - 1];
    }

    private void setGuidePhoto(RecyclerViewHolder recyclerViewHolder, int position) {
        TLog.d("ooxx", this.getClass().getSimpleName() + " getUsrPIC : " + MyInfo.getInstance().getPicDomainName() + userOrderList.get(position).getUsrPIC());
        // The image URL is the picture domain from MyInfo with the order's picture path appended.
        // If loading fails, img_guide_default is shown instead.
        Glide.with(mContext).load(MyInfo.getInstance().getPicDomainName() + userOrderList.get(position).getUsrPIC())
                .error(R.drawable.img_guide_default)
                .centerCrop()
                .fitCenter()
                .into(recyclerViewHolder.ivGuidePhoto);
    }

    private void setGuideName(RecyclerViewHolder recyclerViewHolder, int userOrderListPosition) {
        // Shows the first name, then a space, then getUsrName.
        String tvGuideName = userOrderList.get(userOrderListPosition).getUsrFirstName() + " " + userOrderList.get(userOrderListPosition).getUsrName();
        recyclerViewHolder.tvGuideName.setText(tvGuideName);
    }

    private void setTotalMoney(RecyclerViewHolder recyclerViewHolder, int position) {
        // Rebuilds the amount as "whole.fraction". For example, "120" and "5" give "120.5": the
        // dot sits at index 3, so the spans below cover index 4 up to length 5.
        String moneyNumber = userOrderList.get(position).getRealPaid() + "." + userOrderList.get(position).getRealPaidPoint();
        int dotPosition = moneyNumber.indexOf(".");
        SpannableString styledMoneyNumber = new SpannableString(moneyNumber);
        // Styling runs only when a dot is found past index 0, and it always starts just after that
        // dot.
        if (dotPosition > 0) {
            // AbsoluteSizeSpan(int) takes pixels, so 12sp is converted first and the fraction
            // digits keep their size under the user's font scale.
            int tenPxToSp = (int) tool.sp2px(mContext, 12.0f);
            // All three spans share the same range, so the fraction digits are small, underlined
            // and raised together. Flags 0 use the default span behaviour.
            styledMoneyNumber.setSpan(new AbsoluteSizeSpan(tenPxToSp), dotPosition + 1, styledMoneyNumber.length(), 0);
            styledMoneyNumber.setSpan(new UnderlineSpan(), dotPosition + 1, styledMoneyNumber.length(), 0);
            styledMoneyNumber.setSpan(new SuperscriptSpan(), dotPosition + 1, styledMoneyNumber.length(), 0);
        }
        recyclerViewHolder.tvTotalMoney.setText(styledMoneyNumber);
    }

    /**
     * Picks the label string for the mapped status. Any code besides the four listed falls back to
     * the confirmed label.
     */
    private void setStatusText(RecyclerViewHolder recyclerViewHolder, int orderStatusName) {
        int orderStatusId;
        switch (orderStatusName) {
            case 9001:
                orderStatusId = R.string.booking_list_confirmed;
                break;
            case 9000:
                orderStatusId = R.string.booking_list_confirming;
                break;
            case 9003:
                orderStatusId = R.string.booking_list_finish;
                break;
            case 9002:
                orderStatusId = R.string.booking_list_canceled;
                break;
            default:
                orderStatusId = R.string.booking_list_confirmed;
        }

        recyclerViewHolder.tvOrderStatus.setText(mContext.getString(orderStatusId));
    }

    /**
     * Uses the same codes as setStatusText, so each label gets a matching header colour. Unknown
     * codes get black here but the confirmed label there.
     */
    private void setStatusColor(RecyclerViewHolder recyclerViewHolder, int orderStatusName) {
        int bgColor;
        switch (orderStatusName) {
            case 9001:
                bgColor = R.color.aa_status_green_6CB639;
                break;
            case 9000:
                bgColor = R.color.aa_status_yellow_FFD500;
                break;
            case 9003:
                bgColor = R.color.aa_status_blue_45BCFF;
                break;
            case 9002:
                bgColor = R.color.aa_status_red_FF0000;
                break;
            default:
                bgColor = R.color.aa_bg_black_000000;
        }
        // Resources.getColor turns the resource id into an actual colour value. Passing the id
        // straight to setBackgroundColor would be read as a colour.
        recyclerViewHolder.llHeaderBg.setBackgroundColor(mContext.getResources().getColor(bgColor));
    }

    @Override
    public int getItemCount() {
        // The extra one is the header row at position 0.
        return userOrderList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return IS_HEADER;
        } else if (position == userOrderList.size() + 1) {
            return IS_FOOTER;
        } else {
            return IS_NORMAL;
        }
    }

    /**
     * Empties the held list, copies every element of the argument into it, then redraws all rows.
     * The argument must be a different list object: clear() runs first, so passing the held list
     * itself would leave it empty.
     */
    public void update(ArrayList<GetUserOrderListBean> userOrderList) {
        this.userOrderList.clear();
        for (GetUserOrderListBean d : userOrderList) {
            this.userOrderList.add(d);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Caches the child views of one card. Its viewType field records which layout it wraps.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        int viewType;
        LinearLayout llBookingItem;
        LinearLayout llHeaderBg;
        ImageView ivGuidePhoto;
        TextView tvOrderStatus;
        TextView tvTotalMoney;
        TextView tvGuideName;
        TextView tvStartDay;
        TextView tvStartMonth;
        TextView tvStartYear;
        TextView tvStartTime;
        TextView tvEndDay;
        TextView tvEndMonth;
        TextView tvEndYear;
        TextView tvEndTime;
        TextView tvTotalHours;

        RecyclerViewHolder(View interView, int viewType) {
            super(interView);
            this.viewType = viewType;
            // Views are looked up only for booking cards, so every field stays null in a header
            // holder.
            if (viewType == IS_NORMAL) {
                llBookingItem = (LinearLayout) interView.findViewById(R.id.ll_booking_item);
                llHeaderBg = (LinearLayout) interView.findViewById(R.id.ll_header_bg);
                ivGuidePhoto = (ImageView) interView.findViewById(R.id.iv_guide_photo);
                tvOrderStatus = (TextView) interView.findViewById(R.id.tv_order_status);
                tvTotalMoney = (TextView) interView.findViewById(R.id.tv_total_money);
                tvGuideName = (TextView) interView.findViewById(R.id.tv_guide_name);
                tvStartDay = (TextView) interView.findViewById(R.id.tv_start_day);
                tvStartMonth = (TextView) interView.findViewById(R.id.tv_start_month);
                tvStartYear = (TextView) interView.findViewById(R.id.tv_start_year);
                tvStartTime = (TextView) interView.findViewById(R.id.tv_start_time);
                tvEndDay = (TextView) interView.findViewById(R.id.tv_end_day);
                tvEndMonth = (TextView) interView.findViewById(R.id.tv_end_month);
                tvEndYear = (TextView) interView.findViewById(R.id.tv_end_year);
                tvEndTime = (TextView) interView.findViewById(R.id.tv_end_time);
                tvTotalHours = (TextView) interView.findViewById(R.id.tv_total_hours);
            }
        }
    }
}
