/*
 * Runs a search screen with two tabs in a ViewPager: a paged list of tour guides filtered by
 * location, languages and a date range, and a list of system-recommended trips. The filter values
 * are read from the SearchModel singleton in onCreateView, filled with defaults in initSearchData,
 * shown in onViewCreated and written back in onDestroyView. Each filter popup's Done handler
 * resets paging to page 0 and calls searchTourGuides; the presenter answers through TourGuideBack,
 * which replaces or appends rows and decides whether another page may be requested. The header
 * switches between a three-row filter block and a one-line summary, tracked in mLayoutState and
 * driven by list scrolling, tab changes and app bar offsets.
 */
package com.cyvono.wogogo.Function.Fragment.SearchFragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.view.RxView;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences.SettingSP;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.BaseStructure.Utils.date;
import com.cyvono.wogogo.CustomView.CalendarPickerPopupWindow;
import com.cyvono.wogogo.CustomView.SearchLanguagePopupWindow;
import com.cyvono.wogogo.CustomView.SearchLocationPopupWindow;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.GuideDetail.GuideInfoFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode.MyTravelPlanListModeFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode.PlanListExpandableDataProviderFragment;
import com.cyvono.wogogo.GA.GATool;
import com.cyvono.wogogo.GsonBean.SysTripRecommendBean;
import com.cyvono.wogogo.GsonBean2.TourGuideBean;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.Model.SearchModel;
import com.cyvono.wogogo.wogogoUtils.WogogoModel.LangTable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

/**
 * MVP view for the search screen; the presenter class comes from getPresenterClass and is reached
 * through mPresenter, and results come back through the SearchContract.View callbacks below.
 */
public class SearchFragment extends BaseFragment<SearchPresenter> implements SearchContract.View {


    private String TAG = getClass().getSimpleName();
    private View view;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * One-line summary row, visible in the COLLAPSED and INTERMEDIATE header states.
     */
    @BindView(R.id.ll_title)
    LinearLayout llTitleOneLine;
    /**
     * Block holding the three filter rows, visible only in the EXPANDED state.
     */
    @BindView(R.id.ll_content)
    LinearLayout llThreeSearchCondition;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Shows the combined "location,language,start-end" summary; tapping it expands the app bar.
     */
    @BindView(R.id.tv_search_total)
    TextView tvSearchTotal;

    @BindView(R.id.tv_title_location)
    WogogoTextView tvTitleLocation;

    @BindView(R.id.tv_title_language)
    WogogoTextView tvTitleLanguage;

    @BindView(R.id.tv_title_date)
    WogogoTextView tvTitleDate;

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.ll_rv_layout)
    LinearLayout llRvLayout;

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab labels in the order guide, tour, which matches pageList and the TAB_GUIDE and TAB_TOUR
     * indexes.
     */
    private ArrayList<String> TITLE;

    private PageView mPageGuide;
    private PageView mPageTour;

    /**
     * The order of the pages here sets the ViewPager positions, so it must stay guide at 0 and
     * tour at 1 to match the tab constants.
     */
    private List<PageView> pageList;

    private LinearLayoutManager layoutManagerRvGuide;
    private LinearLayoutManager layoutManagerRvTour;

    private GuideListAdapter mGuideAdapter;
    private TourListAdapter mTourAdapter;

    private AnimationSet mShowSet;
    private AnimationSet mHideSet;

    /**
     * Stays null until the first header transition; every check uses !=, so null counts as
     * differing from each state.
     */
    private CollapsingToolbarLayoutState mLayoutState;

    Unbinder unbinder;

    /**
     * Tab and page positions; tab listeners, setTitleSearchTouchable and the pager all rely on
     * these two indexes.
     */
    private final int TAB_GUIDE = 0;
    private final int TAB_TOUR = 1;

    public SearchFragment() {super();}

    /**
     * A null args bundle leaves the fragment's arguments unset instead of storing null.
     */
    public static SearchFragment newInstance(Bundle args) {
        SearchFragment fragment = new SearchFragment();
        if(args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected Class<SearchPresenter> getPresenterClass() {
        return SearchPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        // The host activity must be a BaseActivity, or this cast throws; the title bar is hidden
        // and the container padding cleared.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowTitleBar(false);
        activity.setContainerPadding00();
    }


    @Override
    protected void initFooterBar() {
        // The host must also be a MainActivity for the footer call below.
        BaseActivity activity = (BaseActivity)getActivity();
        activity.isShowFooterBar(true);
        ((MainActivity)getActivity()).setFooterBtnClick(1);

    }

    @Override
    protected void setListeners() {
        // Selecting a tab moves the pager. The tour tab lists recommended trips that are not
        // driven by the filters, so selecting it collapses the header and makes the filter views
        // unclickable; the guide tab clicks are enabled again.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                if(tab.getPosition() == TAB_TOUR) {
                    GATool.sendGAScreen(SearchFragment.this, "搜尋-行程");
                    setTitleBarToCollapsedMode();
                    appBar.setExpanded(false, true);
                }else if(tab.getPosition() == TAB_GUIDE) {
                    GATool.sendGAScreen(SearchFragment.this, "搜尋-導遊列表");
                }
                setTitleSearchTouchable(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Keeps the tab indicator in step when the user swipes pages, the reverse direction of the
        // listener above.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout));

        // throttleFirst passes the first tap and drops further taps for one second, so a quick
        // double tap gives a single action.
        Subscription tvSearchTotalSub = RxView.clicks(tvSearchTotal)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    appBar.setExpanded(true);
                });
        addSubscription(tvSearchTotalSub);

        // The Done listener is set again on each opening of the popup. It stores the chosen name
        // and id, rebuilds both texts, and sets pageNumber to 0 with canCallNextPage true before
        // searching, so TourGuideBack replaces the guide list instead of appending to it.
        Subscription tvTitleLocationSub = RxView.clicks(tvTitleLocation)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    mLocationPopupWindow.setOutsideTouchable(true);
                    mLocationPopupWindow.setOnPopupWindowBtnDoneClickListener((view, locationName, locationId) -> {
                        mLocation = locationName;
                        tvTitleLocation.setText(mLocation);
                        mLocationId = locationId;
                        // Summary format, e.g. location "A", language "B,C", dates "S" and "E"
                        // give "A,B,C,S-E".
                        String totalResult = mLocation + "," + mLanguage + "," + mStartDate + "-" + mEndDate;
                        tvSearchTotal.setText(totalResult);
                        pageNumber = 0;
                        canCallNextPage = true;
                        searchTourGuides(pageNumber);
                        GATool.sendGAEvent(this, "追蹤地點", "導遊列表-搜尋-地點");
                        GATool.sendGAEvent(this, "追蹤搜尋次數", "導遊列表-搜尋");
                    });
                    // Inside the outer lambda, view is the fragment's root view, so the popup is
                    // placed at its top-start corner.
                    mLocationPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, 0, 0);
                });
        addSubscription(tvTitleLocationSub);


        Subscription tvTitleLanguageSub = RxView.clicks(tvTitleLanguage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    mLangPopupWindow.setOutsideTouchable(true);
                    // The names are joined with commas and no trailing comma: ["A","B"] gives
                    // "A,B", one name gives just that name, and an empty list gives "".
                    mLangPopupWindow.setOnPopupWindowBtnDoneClickListener((view, languageNameList, languageIdList) -> {
                        mLangIdList = languageIdList;
                        String langs = "";
                        for(int i = 0; i < languageNameList.size(); i++) {
                            if(i != languageNameList.size()-1) {
                                langs += languageNameList.get(i) + ",";
                            }else {
                                langs += languageNameList.get(i);
                            }
                        }
                        mLanguage = langs;
                        tvTitleLanguage.setText(langs);
                        String totalResult = mLocation + "," + mLanguage + "," + mStartDate+ "-" +mEndDate;
                        tvSearchTotal.setText(totalResult);
                        pageNumber = 0;
                        canCallNextPage = true;
                        searchTourGuides(pageNumber);
                        GATool.sendGAEvent(this, "追蹤語言", "導遊列表-搜尋-語言");
                        GATool.sendGAEvent(this, "追蹤搜尋次數", "導遊列表-搜尋");
                    });
                    mLangPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, 0, 0);
                });
        addSubscription(tvTitleLanguageSub);



        Subscription tvTitleDateSub = RxView.clicks(tvTitleDate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    showCalendarPopupwindow();

                });
        addSubscription(tvTitleDateSub);
    }

    /**
     * Any tab other than the tour tab enables the four filter views again; on the tour tab all
     * four are set unclickable.
     */
    private void setTitleSearchTouchable(int tabMode) {
        if(tabMode == TAB_TOUR) {
            tvTitleLocation.setClickable(false);
            tvTitleLanguage.setClickable(false);
            tvTitleDate.setClickable(false);
            tvSearchTotal.setClickable(false);
        }else {
            tvTitleLocation.setClickable(true);
            tvTitleLanguage.setClickable(true);
            tvTitleDate.setClickable(true);
            tvSearchTotal.setClickable(true);
        }
    }

    /**
     * The calendar popup is created once, with today as both default dates, and is reused
     * afterwards, so later openings begin from the popup's own current state. Its Done handler
     * follows the same reset-to-page-0 pattern as the other filters.
     */
    private void showCalendarPopupwindow() {
        if(mPopupWindow == null) {
            mPopupWindow = new CalendarPickerPopupWindow(getContext());
            mPopupWindow.setDefaultDate(Calendar.getInstance(), Calendar.getInstance());
        }
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnPopupWindowBtnDoneClickListener(new CalendarPickerPopupWindow.OnPopupWindowBtnDoneClickListener() {
            @Override
            public void OnPopupWindowBtnDoneClick(View view, String startDate, String endDate) {
                mStartDate = startDate;
                mEndDate = endDate;
                tvTitleDate.setText(mStartDate + "-" + mEndDate);
                String totalResult = mLocation + "," + mLanguage + "," + mStartDate + "-" + mEndDate;
                tvSearchTotal.setText(totalResult);
                pageNumber = 0;
                canCallNextPage = true;
                searchTourGuides(pageNumber);
                GATool.sendGAEvent(SearchFragment.this, "追蹤日期", "導遊列表-搜尋-日期");
                GATool.sendGAEvent(SearchFragment.this, "追蹤搜尋次數", "導遊列表-搜尋");
            }
        });
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, 0, 0);
    }


    /**
     * Gate for searchTourGuides: true after any filter change or after a page of exactly 20
     * results, false after a shorter page, which stops further loading.
     */
    private boolean canCallNextPage;
    private String mLocation;
    private String mLanguage;
    private String mStartDate;
    private String mEndDate;
    private String mLocationId;

    /**
     * Language ids sent to the search; the language popup replaces the whole list.
     */
    private ArrayList<String> mLangIdList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyInfo.getInstance().setIsFirstTimeLogin(false);
        canCallNextPage = true;
        mLocationPopupWindow = new SearchLocationPopupWindow(getContext());
        mLangPopupWindow = new SearchLanguagePopupWindow(getContext());
    }

    CalendarPickerPopupWindow mPopupWindow;

    SearchLocationPopupWindow mLocationPopupWindow;


    SearchLanguagePopupWindow mLangPopupWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: binding comes before any view access, initData builds the animations
        // that setTitleBarToInternadtateMode uses, and initViewPager creates mPageGuide and
        // mPageTour before the initRv methods use them. Saved filters are then restored, and if
        // both language and location were saved the header starts in the INTERMEDIATE state.
        view = inflater.inflate(R.layout.fragment_search, container, false);

        unbinder = ButterKnife.bind(this, view);

        updateUnreadCount();

        initData();
        initViewPager();
        initTabLayout();
        initRvGuide();
        initRvTour();
        recycleGuideViewOnItemClickListener();
        recycleTourViewOnItemClickListener();
        rvGuideFavoriteClickListener();
        mLocation = SearchModel.getInstance().getLocation();
        mLanguage = SearchModel.getInstance().getLanguage();
        mStartDate = SearchModel.getInstance().getStartDate();
        mEndDate = SearchModel.getInstance().getEndDate();

        mLangIdList = SearchModel.getInstance().getLanguageIds();
        mLocationId = SearchModel.getInstance().getLocationId();


        if(!TextUtils.isEmpty(mLanguage) && !TextUtils.isEmpty(mLocation)) {
            setTitleBarToInternadtateMode();
        }

        initSearchData();

        return view;
    }

    /**
     * Two page views become the pager's pages; their RecyclerViews get layout managers and
     * adapters later.
     */
    private void initViewPager() {
        mPageGuide = new PageGuide(getActivity());
        mPageTour = new PageTour(getActivity());
        pageList = new ArrayList<>();
        pageList.add(mPageGuide);
        pageList.add(mPageTour);
        SearchPagerAdapter mPagerAdapter = new SearchPagerAdapter(getActivity());
        mPagerAdapter.setData(pageList);
        viewPager.setAdapter(mPagerAdapter);
    }

    /**
     * Nested scrolling is turned off on the tour list, so scrolling it sends no nested-scroll
     * events to the CoordinatorLayout and does not move the app bar.
     */
    private void initRvTour() {
        layoutManagerRvTour = new LinearLayoutManager(getContext());
        layoutManagerRvTour.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManagerRvTour.setSmoothScrollbarEnabled(true);
        mPageTour.getRecyclerView().setLayoutManager(layoutManagerRvTour);
        mPageTour.getRecyclerView().setNestedScrollingEnabled( false );
    }

    /**
     * Index of the next guide page to request; 0 means a fresh search. It grows in TourGuideBack
     * only after a full page.
     */
    private int pageNumber;
    private void initRvGuide() {

        layoutManagerRvGuide = new LinearLayoutManager(getContext());
        layoutManagerRvGuide.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManagerRvGuide.setSmoothScrollbarEnabled(true);
        mPageGuide.getRecyclerView().setLayoutManager(layoutManagerRvGuide);

        // Load more: when scrolling stops with the last item visible and at least 20 items loaded,
        // the current pageNumber is requested. E.g. after a full first page pageNumber is 1, and
        // with 20 items the last index 19 meets 20 - 1, so page 1 is requested. Lists under 20
        // items never trigger this, and searchTourGuides ignores the call once canCallNextPage is
        // false.
        mPageGuide.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManagerRvGuide.findLastVisibleItemPosition();
                    if (lastVisiblePosition >= layoutManagerRvGuide.getItemCount() - 1) {
                        if(layoutManagerRvGuide.getItemCount() >= 20) {
                            searchTourGuides(pageNumber);
                        }
                    }
                }
            }
        });

        // Each scroll step of more than 2 px down collapses the header and more than 2 px up moves
        // it to INTERMEDIATE. Smaller steps are ignored, and a transition runs only if the state
        // actually changes.
        mPageGuide.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                TLog.e(TAG, "JJJ ____newState____ = " + newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(dy > 2) {
                    if(mLayoutState != CollapsingToolbarLayoutState.COLLAPSED){
                        setTitleBarToCollapsedMode();
                    }
                }else if(dy < -2){
                    if(mLayoutState != CollapsingToolbarLayoutState.INTERNEDTATE) {
                        setTitleBarToInternadtateMode();
                    }
                }
            }
        });
    }

    /**
     * Hides the filter block at once (mHideSet lasts 0 ms) and shows the one-line row without
     * animation; the app bar's expansion is left as it is.
     */
    private void setTitleBarToInternadtateMode() {
        llThreeSearchCondition.startAnimation(mHideSet);
        llThreeSearchCondition.setVisibility(View.INVISIBLE);
        llTitleOneLine.setVisibility(View.VISIBLE);
        mLayoutState = CollapsingToolbarLayoutState.INTERNEDTATE;
    }

    /**
     * Also collapses the app bar without animation and fades the one-line row in with mShowSet.
     */
    private void setTitleBarToCollapsedMode() {
        appBar.setExpanded(false);
        llThreeSearchCondition.startAnimation(mHideSet);
        llThreeSearchCondition.setVisibility(View.INVISIBLE);
        llTitleOneLine.startAnimation(mShowSet);
        llTitleOneLine.setVisibility(View.VISIBLE);
        mLayoutState = CollapsingToolbarLayoutState.COLLAPSED;
    }

    /**
     * EXPANDED is set only from the app bar offset listener when the offset reaches 0.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED, //展开狀態
        COLLAPSED, //折疊狀態
        INTERNEDTATE //中間狀態
    }

    /**
     * The null check skips callbacks that arrive after ButterKnife has unbound the views. Only the
     * exact offsets 0, -282 and -450 change the state, to EXPANDED, INTERMEDIATE and COLLAPSED
     * respectively; any offset in between leaves the current state unchanged.
     */
    private void collapsingListener() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if(null != llThreeSearchCondition) {
                    TLog.e(TAG, "JJJ ____verticalOffset____ = " +verticalOffset);
                    if(verticalOffset == 0) {
                        if(mLayoutState != CollapsingToolbarLayoutState.EXPANDED) {
                            mLayoutState = CollapsingToolbarLayoutState.EXPANDED;
                            llTitleOneLine.setVisibility(View.INVISIBLE);
                            llThreeSearchCondition.startAnimation(mShowSet);
                            llThreeSearchCondition.setVisibility(View.VISIBLE);
                        }
                    }else if(verticalOffset == -282) {
                        if(mLayoutState != CollapsingToolbarLayoutState.INTERNEDTATE) {
                            setTitleBarToInternadtateMode();
                        }
                    }else if(verticalOffset == -450) {
                        if (mLayoutState != CollapsingToolbarLayoutState.COLLAPSED) {
                           setTitleBarToCollapsedMode();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The filters are saved before the views are unbound, so the next onCreateView restores
        // them. This runs on every view teardown, such as replacing this screen with the guide
        // detail.
        SearchModel.getInstance().setLocation(mLocation);
        SearchModel.getInstance().setLanguage(mLanguage);
        SearchModel.getInstance().setStartDate(mStartDate);
        SearchModel.getInstance().setEndDate(mEndDate);
        SearchModel.getInstance().setLanguageId(mLangIdList);
        SearchModel.getInstance().setLocationId(mLocationId);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The offset listener is registered and both animation sets are built here, before any header
     * transition can use mShowSet or mHideSet.
     */
    private void initData() {
        collapsingListener();
        showAnim();
        hideAnim();
    }

    /**
     * Fills in empty filters with defaults. Both dates default to today as yyyy/MM/dd, but only
     * when both are empty; if just one is set, both are kept. An empty language becomes the app
     * language id from SettingSP (default "1") and the name of the first matching LangTable entry.
     * An empty location becomes an empty id and the "anywhere" string.
     */
    private void initSearchData() {
        Calendar nowCalendar = Calendar.getInstance();
        if(TextUtils.isEmpty(mStartDate) && TextUtils.isEmpty(mEndDate)) {
            mStartDate = date.timeToString(nowCalendar.getTimeInMillis(), "yyyy/MM/dd");
            mEndDate = mStartDate;
            tvTitleDate.setText(mStartDate + "-" + mEndDate);
        }
        if(TextUtils.isEmpty(mLanguage)) {
            mLangIdList.clear();
            mLangIdList.add(SettingSP.getInstances().getString("app_lang_id", "1"));
            LangTable table = new LangTable();
            mLanguage = ((LangTable.LangData) table.getLangDataList(mLangIdList).get(0)).getBtnName();

        }
        if(TextUtils.isEmpty(mLocation)) {
            mLocationId = "";
            mLocation = getString(R.string.search_page_anywhere);
        }
    }


    /**
     * Runs after onCreateView, so the filters are already filled in. The recommended-trip request
     * fills the tour tab, the filter texts are shown, and the first guide search starts from page
     * 0 when all four filter strings are non-empty.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.callApiGetSysTripRecommendService();//获取系统推荐行程
        tvTitleLocation.setText(mLocation);
        tvTitleLanguage.setText(mLanguage);
        tvTitleDate.setText(mStartDate + "-" + mEndDate);
        String totalResult = mLocation + "," + mLanguage + "," + mStartDate + "-" + mEndDate;
        tvSearchTotal.setText(totalResult);

        coordinatorLayout.setVisibility(View.VISIBLE);

        if(!TextUtils.isEmpty(mLocation) && !TextUtils.isEmpty(mLanguage) && !TextUtils.isEmpty(mStartDate) && !TextUtils.isEmpty(mEndDate)) {
            pageNumber = 0;
            canCallNextPage = true;
            searchTourGuides(pageNumber);
        }
    }

    /**
     * Does nothing while canCallNextPage is false; the page index is sent as a string, and results
     * come back in TourGuideBack.
     */
    private void searchTourGuides(int pageNum) {
        if(canCallNextPage) {
            TLog.e(TAG,"JJJ ____mLangIdList____ = " + mLangIdList);
            TLog.e(TAG,"JJJ ____mLocationId____ = " + mLocationId);
            TLog.e(TAG,"JJJ ____pageNum____ = " + pageNum);
            TLog.e(TAG,"JJJ ____mStartDate____ = " + mStartDate);
            TLog.e(TAG,"JJJ ____mEndDate____ = " + mEndDate);
            mPresenter.callApiGetTourGuide(mLangIdList, mLocationId, String.valueOf(pageNum), mStartDate, mEndDate);
        }
    }

    /**
     * Tabs are added in TITLE order, so tab index 0 is guide and 1 is tour, matching the pager.
     */
    private void initTabLayout() {
        String guide = getString(R.string.search_page_guide);
        String tour = getString(R.string.search_page_tour);
        TITLE = new ArrayList<>();
        TITLE.add(guide);
        TITLE.add(tour);
        for(int i = 0; i < TITLE.size(); i++) {
            tablayout.addTab(tablayout.newTab().setText(TITLE.get(i)));
        }
    }

    /**
     * Page 0 builds a new adapter that replaces the list; later pages append and refresh. E.g. the
     * first reply has 20 items, so pageNumber becomes 1 and loading stays open; a later reply with
     * 7 items is appended and sets canCallNextPage false with pageNumber still 1, until a filter
     * change resets it.
     */
    @Override
    public void TourGuideBack(List<TourGuideBean> getTourGuides) {

        if(pageNumber == 0) {
            mGuideAdapter = new GuideListAdapter(getContext());
            mGuideAdapter.setData((ArrayList)getTourGuides);
            mPageGuide. getRecyclerView().setAdapter(mGuideAdapter);
        }else {
            mGuideAdapter.addData((ArrayList)getTourGuides);
            mGuideAdapter.notifyDataSetChanged();
        }

        if(getTourGuides.size() == 20) {
            canCallNextPage = true;
            pageNumber = pageNumber + 1;
        }else {
            canCallNextPage = false;
        }
    }

    @Override
    public void updCollectListBack(int rtnCode) {

    }


    /**
     * Each reply builds a fresh adapter, so the tour list always shows only the latest
     * recommendation result.
     */
    @Override
    public void getSysRecommendBack(List<SysTripRecommendBean> travelList) {
        mTourAdapter = new TourListAdapter(getContext());
        mTourAdapter.setData((ArrayList)travelList);
        mPageTour.getRecyclerView().setAdapter(mTourAdapter);
    }


    /**
     * Only result code 1000 continues. A PlanListExpandableDataProviderFragment is added under its
     * tag, then the screen is replaced with MyTravelPlanListModeFragment for the returned mid and
     * type.
     */
    @Override
    public void callApiGetTravelDataBack(int isSuccess, String mid, String type) {
        if(1000 != isSuccess) return;
        getActivity().getSupportFragmentManager().beginTransaction().add(new PlanListExpandableDataProviderFragment(),"FRAGMENT_TAG_DATA_PROVIDER2").commit();
        ((BaseActivity)getActivity()).replaceFragment( MyTravelPlanListModeFragment. newInstance ( mid, type,true));
    }


    /**
     * The only animation added to the set is a fade from 0 to 1, so the set plays as a 300 ms
     * fade-in.
     */
    private void showAnim() {
        //显示搜索条件的动画
        mShowSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 1, 1,
                Animation.ABSOLUTE,0,Animation.ABSOLUTE,0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f,1f);
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f,Animation.RELATIVE_TO_SELF,-1f,
                Animation.RELATIVE_TO_SELF,0f);
        mShowSet.addAnimation(alphaAnimation);
        mShowSet.setDuration(300);
    }


    /**
     * With a duration of 0 the hide fade finishes at once, so the filter block disappears without
     * a visible transition.
     */
    private void hideAnim() {
        //隐藏搜索条件的动画
        mHideSet = new AnimationSet(true);
        mHideSet.setInterpolator(new LinearInterpolator());  //设置线性插值器
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        mHideSet.addAnimation(alphaAnimation);
        mHideSet.setDuration(0);
    }


    /**
     * A guide row click arrives as an RxBus event; its position indexes mGuideAdapter, and
     * GuideInfoFragment opens with that guide's uid as tid and null start and end days.
     */
    public void recycleGuideViewOnItemClickListener() {
        Subscription rxSubRecycleItemClick = RxBus.getInstance()
                .toObservable(RxBusEvent.AdapterItemClickEvent.class)
                .subscribe(itemClickEvent -> {
                    Bundle args = new Bundle ();
                    args.putString ( "tid",mGuideAdapter.getItem(itemClickEvent.position).getUid());
                    args.putString ( "startDay",null);
                    args.putString ( "endDay",null);
                    replaceFragment(GuideInfoFragment.newInstance(args));
                });
        addSubscription(rxSubRecycleItemClick);
    }


    /**
     * The sticky subscription also receives an event posted before subscribing. The sticky event
     * is removed after it is handled, so a later subscription, such as one made when the view is
     * rebuilt, does not replay it. The presenter's reply goes to updCollectListBack, which does
     * nothing.
     */
    public void rvGuideFavoriteClickListener() {
        Subscription rxSubBtnFavoriteClick = RxBus.getInstance()
                .toObservableSticky(RxBusEvent.RvGuideBtnFavoriteClickEvent.class)
                .subscribe(btnClickEvent -> {
                    mPresenter.callApiUpdCollectList(btnClickEvent.type, btnClickEvent.uid);
                    RxBus.getInstance().removeStickyEvent(RxBusEvent.RvGuideBtnFavoriteClickEvent.class);
                });
        addSubscription(rxSubBtnFavoriteClick);
    }

    /**
     * A tour row click passes the row's mid to the presenter's sys-plan request together with the
     * fixed type "3".
     */
    public void recycleTourViewOnItemClickListener() {
        Subscription rxSubRecycleItemClick = RxBus.getInstance()
                .toObservable(RxBusEvent.AdapterTourListItemClickEvent.class)
                .subscribe(itemClickEvent -> {
                    mPresenter.callApiGetSysPlanData("3",itemClickEvent.mid);

                });
        addSubscription(rxSubRecycleItemClick);
    }
}
