/*
 * A three-step onboarding screen that collects a location, a language and a date range, then
 * passes them in a bundle to MainActivity. Location and language picks arrive as sticky RxBus
 * events; each handler stores the values, moves to the next tab page and calls checkBtnGoShow,
 * which shows the go button once all three flags are true. Tapping an icon switches tabs by hand.
 * Returning users are forwarded to MainActivity at once. Both bus subscriptions are collected in
 * one CompositeSubscription and cancelled in onDestroy.
 */
package com.cyvono.wogogo.Function.Activity.SearchStepsActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.CustomView.CalendarPicker.CalendarPickerView;
import com.cyvono.wogogo.FOX.FoxTool;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.GA.GATool;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.MyInfo;

import java.util.ArrayList;
import java.util.Calendar;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SearchActivity extends AppCompatActivity {

    final String TAG = getClass().getSimpleName();
    /**
     * Created lazily by addSubscription and null until then; it holds both bus subscriptions so
     * that onDestroy can cancel them together.
     */
    private CompositeSubscription mCompositeSubscription;

    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_lang)
    ImageView ivLang;
    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.rl_lang)
    RelativeLayout rlLang;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;

    LocationListAdapter mLocationAdapter;
    LangListAdapter mLangAdapter;
    @BindView(R.id.rv_location)
    RecyclerView rvLocation;
    @BindView(R.id.rv_language)
    RecyclerView rvLanguage;


    private String[] locationList;
    private ArrayList<String> dataListLocation = new ArrayList<>();

    /**
     * The selection values stay null until the matching event or date click sets them, and they
     * are put into the outgoing bundle as they are.
     */
    private String locationId;
    private String[] langList;
    private ArrayList<String> dataListLang = new ArrayList<>();
    private String languageId;

    @BindView(R.id.calendar_picker)
    CalendarPickerView calendarPicker;

    /**
     * Set only when the calendar reports a non-empty start, so they stay null if the user accepts
     * the default range without clicking.
     */
    private String startDate;
    private String endDate;

    private String language;
    private String location;

    @BindView(R.id.btn_go)
    TextView btnGo;

    /**
     * These three flags gate the go button through checkBtnGoShow.
     */
    private boolean isLocationSelected;
    private boolean isLanguageSelected;
    private boolean isDateSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GATool.sendGAScreen(this, "首次登入(引導頁)");

        isLocationSelected = false;
        isLanguageSelected = false;
        isDateSelected = false;

        // requestWindowFeature must run before setContentView; any exception it throws is ignored,
        // so the screen still opens, just with its title.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch(Exception e){}

        // On a repeat login every selection field is still null, so MainActivity receives null for
        // each key.
        if (!MyInfo.getInstance().isFirstTimeLogin()) {
            intentToMainActivity();
            finish();
        }

        setContentView(R.layout.fragment_search_steps);
        ButterKnife.bind(this);

        // Views must be bound before any listener is attached. The bus subscriptions come last
        // because a sticky event already waiting is delivered at once and its handler switches
        // pages using the bound views.
        setClickListener();
        initLocationRv();
        initLangRv();
        initDatePicker();

        rvLocationSelectedListener();
        rvLangSelectedListener();
    }

    private void initDatePicker() {
        // The range defaults to today through today and counts as selected from the start, so at
        // first the button depends only on location and language.
        calendarPicker.setDefaultDate(Calendar.getInstance(), Calendar.getInstance());
        isDateSelected = true;
        // An empty start date means the range was cleared, which hides the go button again.
        calendarPicker.setOnDateClickListener((startDate, endDate) -> {
            if (!TextUtils.isEmpty(startDate)) {
                this.startDate = startDate;
                this.endDate = endDate;
                isDateSelected = true;
            } else {
                isDateSelected = false;
            }

            checkBtnGoShow();
        });
    }

    private void initLangRv() {

        mLangAdapter = new LangListAdapter();

        // Languages are laid out in two columns, while locations use a single-column list.
        GridLayoutManager mgr = new GridLayoutManager(this, 2);
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        mgr.setSmoothScrollbarEnabled(true);
        rvLanguage.setLayoutManager(mgr);

        rvLanguage.setAdapter(mLangAdapter);

    }

    private void initLocationRv() {
        mLocationAdapter = new LocationListAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvLocation.setLayoutManager(layoutManager);

        rvLocation.setAdapter(mLocationAdapter);
    }

    private void setClickListener() {
        ivLocation.setOnClickListener(view -> changeToLocationPage());
        ivLang.setOnClickListener(view -> changeToLanguagePage());
        ivDate.setOnClickListener(view -> changeToDatePage());

        btnGo.setOnClickListener(view -> {
            GATool.sendGAEvent(this, "追蹤首次搜尋", "首次登入-搜尋");

            FoxTool.setFoxEvent("完成新手引導",
                    9744,
                    MyInfo.getInstance().getUniqeAct());
            intentToMainActivity();
        });
    }

    private void checkBtnGoShow() {
        // All three steps must be complete. For example, a checked location plus the default date
        // still leaves the button hidden until a language is checked.
        if (isLocationSelected && isLanguageSelected && isDateSelected) {
            btnGo.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so nothing shifts
            // when it appears.
            btnGo.setVisibility(View.INVISIBLE);

        }
    }

    private void intentToMainActivity() {

        // Any bundle this activity was started with is reused, so its other extras reach
        // MainActivity; only the six search keys are overwritten.
        Bundle bundle = getIntent().getBundleExtra("Intent_Bundle");
        if (bundle == null) bundle = new Bundle();

        bundle.putString("locationId", locationId);
        bundle.putString("location", location);
        bundle.putString("languageId", languageId);
        bundle.putString("language", language);
        bundle.putString("start_time", startDate);
        bundle.putString("end_time", endDate);

        Intent intent = new Intent(this, MainActivity.class);
        if (bundle != null)
            intent.putExtra("Intent_Bundle", bundle);
        startActivity(intent);

        finish();
    }

    public void rvLocationSelectedListener() {
        // The sticky observable also delivers an event posted before this subscription existed. An
        // event with isCheck false leaves the current page alone but hides the go button.
        Subscription rxSubLocationSelected = RxBus.getInstance().toObservableSticky(RxBusEvent.RvSearchLocationSelectedEvent.class)
                .subscribe(o -> {
                    RxBusEvent.RvSearchLocationSelectedEvent locationSelectedEvent = (RxBusEvent.RvSearchLocationSelectedEvent) o;
                    location = locationSelectedEvent.location;
                    locationId = locationSelectedEvent.locationId;
                    isLocationSelected = locationSelectedEvent.isCheck;
                    if (isLocationSelected) {
                        changeToLanguagePage();
                    }
                    checkBtnGoShow();
                    // Removing the sticky copy after handling stops it from being replayed to
                    // later subscribers.
                    RxBus.getInstance().removeStickyEvent(RxBusEvent.RvSearchLocationSelectedEvent.class);
                });
        addSubscription(rxSubLocationSelected);
    }

    public void rvLangSelectedListener() {
        Subscription rxSubLangSelected = RxBus.getInstance().toObservableSticky(RxBusEvent.RvSearchLangSelectedEvent.class)
                .subscribe(o -> {
                    RxBusEvent.RvSearchLangSelectedEvent langSelectedEvent = (RxBusEvent.RvSearchLangSelectedEvent) o;
                    // Only the first language and its id are kept; an empty list here would throw
                    // IndexOutOfBoundsException.
                    language = langSelectedEvent.langs.get(0);
                    languageId = langSelectedEvent.langIds.get(0);
                    isLanguageSelected = langSelectedEvent.isCheck;
                    if (isLanguageSelected) {
                        changeToDatePage();

                    }
                    checkBtnGoShow();
                    RxBus.getInstance().removeStickyEvent(RxBusEvent.RvSearchLangSelectedEvent.class);
                });
        addSubscription(rxSubLangSelected);
    }

    /**
     * Each page method marks one icon active, shows its panel and sets the other two panels to
     * GONE, so only one step is visible at a time.
     */
    private void changeToLocationPage() {
        GATool.sendGAEvent(this, "追蹤地點", "首次登入-地點");

        ivLocation.setImageResource(R.drawable.btn_intro_location_active);
        ivLang.setImageResource(R.drawable.btn_intro_language);
        ivDate.setImageResource(R.drawable.btn_intro_date);

        rlLocation.setVisibility(View.VISIBLE);
        rlLang.setVisibility(View.GONE);
        rlDate.setVisibility(View.GONE);
    }

    private void changeToLanguagePage() {
        GATool.sendGAEvent(this, "追蹤語言", "首次登入-語言");

        ivLocation.setImageResource(R.drawable.btn_intro_location);
        ivLang.setImageResource(R.drawable.btn_intro_language_active);
        ivDate.setImageResource(R.drawable.btn_intro_date);

        rlLocation.setVisibility(View.GONE);
        rlLang.setVisibility(View.VISIBLE);
        rlDate.setVisibility(View.GONE);
    }

    private void changeToDatePage() {
        GATool.sendGAEvent(this, "追蹤日期", "首次登入-日期");

        ivLocation.setImageResource(R.drawable.btn_intro_location);
        ivLang.setImageResource(R.drawable.btn_intro_language);
        ivDate.setImageResource(R.drawable.btn_intro_date_active);

        rlLocation.setVisibility(View.GONE);
        rlLang.setVisibility(View.GONE);
        rlDate.setVisibility(View.VISIBLE);
    }

    /**
     * This cancels every subscription added so far. Because the composite is kept rather than
     * cleared, anything added to it afterwards is unsubscribed immediately.
     */
    public void onUnSubscribe() {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing here stops bus events from reaching this activity's views after it is
        // destroyed.
        onUnSubscribe();
    }
}
