/*
 * Shows a full-screen popup that slides in from the bottom, with a two-column grid of languages
 * taken from MyInfo, and reports the picked languages when done is tapped. The constructor first
 * inflates the views, then fills the list and adapter, then subscribes to the language-selection
 * event on RxBus. The done button stays grey and unclickable until an event says not every
 * language is deselected. On done, the selected names and ids are read from PopupLangListAdapter
 * and handed to the registered listener before the popup closes. Callers should call onUnSubscribe
 * when finished so the bus subscription is released.
 */
package com.cyvono.wogogo.CustomView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.Function.Fragment.SearchFragment.PopupLangListAdapter;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.wogogoUtils.WogogoModel.LangTable;

import java.util.ArrayList;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SearchLanguagePopupWindow extends PopupWindow implements AdapterView.OnItemClickListener, View.OnClickListener {
    private String TAG = this.getClass().getSimpleName();
    private TextView btnDone;
    private FrameLayout flSpace;
    private OnPopupWindowItemClickListener onPopupWindowItemClickListener;
    private OnPopupWindowBtnDoneClickListener onPopupWindowBtnDoneClickListener;
    //Lang
    private RecyclerView rvLang;
    /**
     * Built in the constructor over langList; it holds the selection state, which the done handler
     * reads back through getSelectedLangNameList and getSelectedLangIdList.
     */
    private PopupLangListAdapter mAdapter;
    private ArrayList<LangTable.LangData> langList;
    private ArrayList<String> langListName;
    //Min
    private CustomNumberPicker npMin;
    private ArrayList<String> dataList = new ArrayList<>();
    private CustomNumberPicker npDuration;
    //HOUR
    private CustomNumberPicker npHour;

    private Context mContext;


    /**
     * Created lazily by addSubscription; it holds the RxBus subscription until onUnSubscribe
     * releases it.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * init must run first because it assigns rvLang and btnDone, which the following steps and the
     * bus callback rely on.
     */
    public SearchLanguagePopupWindow(Context mContext) {
        this.mContext = mContext;
        init(mContext);
        setData();

        // Two columns filled top to bottom, so languages appear in rows of two.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 2);
        mgr.setOrientation(RecyclerView.VERTICAL);
        rvLang.setLayoutManager(mgr);
        mAdapter = new PopupLangListAdapter();
        mAdapter.setData(langList);
        rvLang.setAdapter(mAdapter);

        rvLangItemClickListener();
    }

    private void setData() {
        langList = new ArrayList<>();
        langListName = new ArrayList<>();
        // addAll copies the element references into a new list, so later additions to or removals
        // from MyInfo's list don't change what the adapter holds.
        langList.addAll(MyInfo.getInstance().getLangList());

    }


    private void init(Context context) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_language, null);


        btnDone = (TextView) view.findViewById(R.id.btn_done);
        flSpace = (FrameLayout) view.findViewById(R.id.space);

        //Lang
        rvLang = (RecyclerView) view.findViewById(R.id.rv_language);
        setListener();
        // Must come after setListener, because setOnClickListener makes the view clickable again;
        // disabling it here keeps done inactive until the first selection event arrives.
        btnDone.setClickable(false);


        setContentView(view);
        //全螢幕
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Focusable so the popup takes input focus while shown, including the back key.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setAnimationStyle(R.style.popupWindowsAnimationFromBottom);
    }


    private void setListener() {
        // The listener is optional; without it done only closes the popup.
        btnDone.setOnClickListener(v -> {
            if (onPopupWindowBtnDoneClickListener != null) {
                TLog.e(TAG, "JJJ ____getSelectedLangNameList____ = " + mAdapter.getSelectedLangNameList());
                TLog.e(TAG, "JJJ ____mAdapter.getSelectedLangIdList()____ = " + mAdapter.getSelectedLangIdList());
                onPopupWindowBtnDoneClickListener.OnPopupWindowBtnDoneClick(v, mAdapter.getSelectedLangNameList(), mAdapter.getSelectedLangIdList());
            }
            dismiss();
        });


        // The space area covers the screen outside the panel, so tapping it dismisses without
        // reporting any selection.
        flSpace.setOnClickListener(v -> dismiss());
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Forwards the click only when a listener is set.
        if (onPopupWindowItemClickListener != null)
            onPopupWindowItemClickListener.onPopupWindowItemClick(view, position);
    }

    public void setOnPopupWindowBtnDoneClickListener(OnPopupWindowBtnDoneClickListener onPopupWindowBtnDoneClickListener) {
        this.onPopupWindowBtnDoneClickListener = onPopupWindowBtnDoneClickListener;
    }


    @Override
    public void onClick(View v) {
        dismiss();
    }


    public interface OnPopupWindowItemClickListener {
        void onPopupWindowItemClick(View view, int position);
    }


    public interface OnPopupWindowBtnDoneClickListener {
        void OnPopupWindowBtnDoneClick(View view, ArrayList<String> langNames, ArrayList<String> langIds);
    }


    public void rvLangItemClickListener() {
        // Each popupLangSelectedEvent toggles done: isAllCanceled true makes it grey and
        // unclickable, and false makes it gold and clickable.
        Subscription _rxSubLangItemClick = RxBus.getInstance()
                .toObservableSticky(RxBusEvent.popupLangSelectedEvent.class)
                .subscribe(event -> {
                    if (event.isAllCanceled) {
                        btnDone.setTextColor(mContext.getResources().getColor(R.color.Black20));
                        btnDone.setClickable(false);
                    } else {
                        btnDone.setTextColor(mContext.getResources().getColor(R.color.Vegas_gold));
                        btnDone.setClickable(true);
                    }
                    // The sticky event is cleared from the bus once its state has been applied to
                    // the button.
                    RxBus.getInstance().removeStickyEvent(RxBusEvent.popupLangSelectedEvent.class);
                });
        addSubscription(_rxSubLangItemClick);
    }

    //reset Subscription
    public void onUnSubscribe() {
        // The null check covers a popup for which addSubscription never ran.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    public void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }
}
