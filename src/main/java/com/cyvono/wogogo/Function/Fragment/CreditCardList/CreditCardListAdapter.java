/*
 * Shows CreditCardDetailBean items as rows in a RecyclerView and keeps track of one selected card
 * through each bean's selected flag. setData swaps in a list and, when selection is allowed, marks
 * the first card. Tapping a row moves the selection to it, and a long press posts the row's
 * position on RxBus. onBindViewHolder reads the flag to show the tick and the active background,
 * so each flag change goes through cancelSelected, which requests a full rebind.
 * getSelectedItemPosition reports the flagged row, or 999 when none is flagged.
 */
package com.cyvono.wogogo.Function.Fragment.CreditCardList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.GsonBean.CreditCardDetailBean;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

import java.util.ArrayList;

public class CreditCardListAdapter extends RecyclerView.Adapter<CreditCardListAdapter.ViewHolder> {

    private String TAG = this.getClass().getSimpleName();

    private Context mContext;
    /**
     * setData assigns the caller's list directly, so selection flags are written into the caller's
     * own beans.
     */
    private ArrayList<CreditCardDetailBean> arrayList;

    /**
     * Set only by setData; when false, taps on a row leave the selection unchanged.
     */
    private boolean canSelectCard;


    public CreditCardListAdapter(Context context) {
        this.mContext = context;
        this.arrayList = new ArrayList<>();
    }

    /**
     * arrayList must not be null, because its size is read at once.
     */
    public void setData(boolean canSelectCard,ArrayList<CreditCardDetailBean> arrayList){
        this.arrayList = arrayList;
        this.canSelectCard = canSelectCard;
        // On a non-empty list every flag is cleared, then only the first card is selected, and
        // only if selecting is allowed. An empty list changes no flags but still refreshes the list.
        if(arrayList.size() > 0){
            cancelSelected();
            if(canSelectCard){
                arrayList.get(0).setSelected(true);
            }else {
                // cancelSelected has already cleared this flag, so selection stays empty when it
                // is not allowed.
                arrayList.get(0).setSelected(false);
            }

        }else {
            notifyDataSetChanged();
        }
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView5)
        WogogoTextView textView5;
        @BindView(R.id.tv_expire_date)
        WogogoTextView tvExpireDate;
        @BindView(R.id.expire_date)
        LinearLayout expireDate;
        @BindView(R.id.iv_card_type)
        ImageView ivCardType;
        @BindView(R.id.card_type)
        RelativeLayout cardType;
        @BindView(R.id.iv_selected)
        ImageView ivSelected;
        @BindView(R.id.textView4)
        WogogoTextView textView4;
        @BindView(R.id.tv_card_name)
        WogogoTextView tvCardName;
        @BindView(R.id.name)
        LinearLayout name;
        @BindView(R.id.textView6)
        WogogoTextView textView6;
        @BindView(R.id.tv_card_num1)
        WogogoTextView tvCardNum1;
        @BindView(R.id.tv_card_num2)
        WogogoTextView tvCardNum2;
        @BindView(R.id.tv_card_num3)
        WogogoTextView tvCardNum3;
        @BindView(R.id.tv_card_num4)
        WogogoTextView tvCardNum4;
        @BindView(R.id.number)
        LinearLayout number;
        @BindView(R.id.rl_background)
        RelativeLayout rlBackground;


        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated binding class; the returned
            // Unbinder is not kept, so the fields stay set for the holder's lifetime.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only so layout params apply; attachToRoot is false because
        // RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_credit_card_new, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The card type must not be null, since getCardImg switches on it; for example, type "2"
        // shows the Mastercard image.
        holder.ivCardType.setImageResource(getCardImg(arrayList.get(position).getCardType()));
        holder.tvCardName.setText(arrayList.get(position).getCardName());

        // Only the fourth number field is filled; the other three keep the text the layout gives
        // them.
        holder.tvCardNum4.setText(arrayList.get(position).getLNUM());

        // Shows the bank name and the expiry year joined by a slash.
        holder.tvExpireDate.setText(arrayList.get(position).getBankName()+"/"+ arrayList.get(position).getExpiryYear());

        //tap to select
        holder.rlBackground.setOnClickListener(view -> {
            // The click clears all flags (which schedules a rebind), then flags this row. The
            // rebind runs after the listener returns, so the new row shows as selected. The
            // position is the one captured at bind time.
            if(canSelectCard) {
                cancelSelected();
                arrayList.get(position).setSelected(true);
            }
        });

        // INVISIBLE rather than GONE keeps the tick's space, so rows do not shift when the
        // selection moves.
        if(arrayList.get(position).isSelected()){
            holder.ivSelected.setVisibility(View.VISIBLE);
            holder.rlBackground.setBackgroundResource(R.drawable.bg_creditcard_active);
        }else {
            holder.ivSelected.setVisibility(View.INVISIBLE);
            holder.rlBackground.setBackgroundResource(R.drawable.bg_creditcard);
        }


        //long click posts the item position on the bus
        holder.rlBackground.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                RxBus.getInstance().post(new RxBusEvent.AdapterItemClickEvent(position));
                // Returning false leaves the long press unconsumed, so a normal click handling may
                // still follow; the event carries the bind-time position.
                return false;
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever the list is reordered or replaced.
        return position;
    }

    public CreditCardDetailBean getItem(int position) {
        return arrayList.get(position);
    }

    public int getSelectedItemPosition(){
        // 999 means nothing is flagged. The loop keeps the last flagged index: for flags [false,
        // true, false] it returns 1, and if all are false it returns 999.
        int selectedPos = 999;
        for (int i = 0; i < arrayList.size(); i++) {
            if(arrayList.get(i).isSelected()){
                selectedPos = i;
            }
        }
        return selectedPos;
    }

    private void cancelSelected(){
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setSelected(false);
        }
        // One full notify covers every cleared flag. Callers may set a new flag right after,
        // before the rebind happens.
        notifyDataSetChanged();
    }

    /**
     * Maps the card type code to a drawable: "0" gives Visa, "2" Mastercard and "3" American
     * Express. "1", "4", "5" and any other string share the default card image. A null code throws
     * from the switch.
     */
    private int getCardImg(String cardType){
        int res;
        switch (cardType){
            case "0":
                res = R.drawable.img_payment_visa;
                break;
            case "1":
                res = R.drawable.img_payment_defaultcard;
                break;
            case "2":
                res = R.drawable.img_payment_mastercard;
                break;
            case "3":
                res = R.drawable.img_payment_amexpress;
                break;
            case "4":
                res = R.drawable.img_payment_defaultcard;
                break;
            case "5":
                res = R.drawable.img_payment_defaultcard;
                break;
            default:
                res = R.drawable.img_payment_defaultcard;
                break;
        }
        return res;

    }

    /**
     * Maps the same codes to display labels: for example, "4" gives "Discover", and any code
     * outside "0" to "5" gives "Other".
     */
    private String getCardStr(String cardType){
        String str;
        switch (cardType){
            case "0":
                str = "VISA";
                break;
            case "1":
                str = "MAESTRO";
                break;
            case "2":
                str = "Master Card";
                break;
            case "3":
                str = "American Express";
                break;
            case "4":
                str = "Discover";
                break;
            case "5":
                str = "Other";
                break;
            default:
                str = "Other";
                break;
        }
        return str;

    }
}
