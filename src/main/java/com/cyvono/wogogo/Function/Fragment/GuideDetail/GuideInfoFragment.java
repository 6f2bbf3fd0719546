/*
 * Shows a guide's profile and builds a booking draft for that guide in the shared OrderModel
 * singleton. onCreate resets the order and reads the guide's tid or uniqeAct value and an optional
 * date range from the arguments, and onViewCreated asks the presenter for the guide's data.
 * getData then fills the header, gallery, languages, specialties, recommended tours and the
 * per-day journey list, and builds the date, time and duration pickers. Every change to dates,
 * times, durations, transport or head count requests a new price, which orderOperationBack stores
 * in OrderModel and shows in the price label. A chosen travel plan comes back as a sticky RxBus
 * event, and the next button hands the filled OrderModel to the confirm page.
 */
package com.cyvono.wogogo.Function.Fragment.GuideDetail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.cyvono.wogogo.Animation.ValueChangeAnimator;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.Img;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.BaseStructure.Utils.date;
import com.cyvono.wogogo.BaseStructure.Utils.tool;
import com.cyvono.wogogo.CustomView.CalendarPicker.CalendarDay;
import com.cyvono.wogogo.CustomView.CalendarPicker.LoadStyle;
import com.cyvono.wogogo.CustomView.CalendarPickerPopupWindow;
import com.cyvono.wogogo.CustomView.DurationPopupWindow;
import com.cyvono.wogogo.CustomView.PredicateLayout;
import com.cyvono.wogogo.CustomView.TimePopupWindow;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.Activity.PagerImgActivity.PagerImgActivity;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.ChooseTravelPlan.ChooseTravelPlanFragment;
import com.cyvono.wogogo.Function.Fragment.ConfirmOrder.ConfirmOrderFragment;
import com.cyvono.wogogo.Function.Fragment.DrawerVerifyPage.VerifyPageFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode.MyTravelPlanListModeFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode.PlanListExpandableDataProviderFragment;
import com.cyvono.wogogo.Function.Fragment.SendBirdChat.SendBirdChatFragment;
import com.cyvono.wogogo.GA.GATool;
import com.cyvono.wogogo.GsonBean.GetGuideInfoBean;
import com.cyvono.wogogo.GsonBean.OrderOperationBean;
import com.cyvono.wogogo.MyApplication;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoRadioButton;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;
import com.cyvono.wogogo.Model.JourneyDate;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.Model.OrderModel;
import com.cyvono.wogogo.wogogoUtils.WogogoTool;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Acts as the contract's view, receiving presenter callbacks such as getData, orderOperationBack,
 * GetTravelDataBack and updCollectListBack. It is also the shared click listener for six views,
 * with onClick switching on the view id.
 */
public class GuideInfoFragment extends BaseFragment<GuideInfoPresenter> implements GuideInfoContract.View, View.OnClickListener{
    /**
     * Bundle keys read in onCreate. When ARG_TID is empty, onViewCreated sends the ARG_UNIQE_ACT
     * value to a different presenter call instead. Day strings are parsed with "yyyy/MM/dd", and
     * ARG_END_DAY is only read when ARG_START_DAY is non-empty.
     */
    public static final String ARG_TID = "tid";
    public static final String ARG_UNIQE_ACT = "uniqeAct";
    public static final String ARG_START_DAY = "startDay";
    public static final String ARG_END_DAY = "endDay";


    /**
     * Bound by ButterKnife.bind in onCreateView. In the rgTransport stream of setListeners, the
     * three radio buttons map to the traffic codes "1", "2" and "3".
     */
    @BindView(R.id.rb_tour_guide)
    WogogoRadioButton rbTourGuide;
    @BindView(R.id.rb_driver_guide)
    WogogoRadioButton rbDriverGuide;
    @BindView(R.id.rb_guide_chauffeur)
    WogogoRadioButton rbGuideChauffeur;
    @BindView(R.id.rg_transport)
    RadioGroup rgTransport;
    @BindView(R.id.tv_currency)
    WogogoTextView tvCurrency;
    @BindView(R.id.tv_price)
    WogogoTextView tvPrice;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_next)
    WogogoTextView tvNext;
    @BindView(R.id.rl_travel_plan)
    RelativeLayout rlTravelPlan;
    @BindView(R.id.tv_travel_name)
    WogogoTextView tvTravelName;
    @BindView(R.id.iv_travel_status)
    ImageView ivTravelStatus;
    @BindView(R.id.iv_travel_photo)
    ImageView ivTravelPhoto;
    @BindView(R.id.rl_travel_photo)
    RelativeLayout rlTravelPhoto;
    @BindView(R.id.iv_guide_photo)
    ImageView ivGuidePhoto;
    @BindView(R.id.tv_guide_name)
    WogogoTextView tvGuideName;
    @BindView(R.id.tv_guide_grader)
    WogogoTextView tvGuideGrader;
    @BindView(R.id.iv_guide_start)
    ImageView ivGuideStart;
    @BindView(R.id.tv_description)
    WogogoTextView tvDescription;
    @BindView(R.id.tv_description_detail)
    WogogoTextView tvDescriptionDetail;
    @BindView(R.id.pl_lang_layout)
    PredicateLayout plLangLayout;
    @BindView(R.id.tv_description_sub)
    WogogoTextView tvDescriptionSub;
    @BindView(R.id.tv_people_count)
    WogogoTextView tvPeopleCount;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.ib_minus)
    ImageButton ibMinus;
    @BindView(R.id.tv_review_user_name)
    WogogoTextView tvReviewUserName;
    @BindView(R.id.iv_reviews_photo)
    ImageView ivReviewsPhoto;
    @BindView(R.id.tv_review_date)
    WogogoTextView tvReviewDate;
    @BindView(R.id.tv_review_content)
    WogogoTextView tvReviewContent;
    @BindView(R.id.tv_review_view_all)
    WogogoTextView tvReviewViewAll;
    @BindView(R.id.ib_fab)
    ImageButton ibFab;
    @BindView(R.id.sv_root)
    NestedScrollView svRoot;
    @BindView(R.id.vp_photos)
    ViewPager vpPhotos;
    @BindView(R.id.rv_tours)
    RecyclerView rvTours;
    @BindView(R.id.rv_specialty)
    RecyclerView rvSpecialty;
    @BindView(R.id.rv_journey)
    RecyclerView rvJourney;
    @BindView(R.id.ll_specialty)
    LinearLayout llSpecialty;
    @BindView(R.id.tv_recommend_title)
    WogogoTextView tvRecommendTitle;

    /**
     * Replaced on every onCreateView, because binding runs again even when rootView is reused.
     */
    Unbinder unbinder;

    /**
     * Inflated only once and reused when onCreateView runs again, so the views and adapters
     * attached to them survive a trip to another fragment and back.
     */
    private View rootView;

    private String mTid;
    private String mUUID;
    /**
     * Head count for the order. The minus stream clamps it at 1, and setTvPeople copies it into
     * OrderModel and tvPeopleCount, whose text is what the price requests send.
     */
    private int mPeopleCount = 1;
    private JourneyRecycleAdapter mJourneyRecycleAdapter;
    /**
     * The popups and their listener fields are built from getData; the listener fields only
     * connect each set... method to the matching popup.
     */
    private DurationPopupWindow durationPopupWindow;
    private TimePopupWindow timePopupWindow;
    private CalendarPickerPopupWindow calendarPickerPopupWindow;
    private DurationPopupWindow.OnPopupWindowBtnDoneClickListener mDurationPopBtnDoneClickListener;
    private TimePopupWindow.OnPopupWindowBtnDoneClickListener mTimePopBtnDoneClickListener;
    private CalendarPickerPopupWindow.OnClickGetCalendarListener mOnClickGetCalendarListener;
    private JourneyRecycleAdapter.JourneyListener mJourneyListener;
    /**
     * Guide data from the last getData call. While it is null, onViewCreated requests it again,
     * and the photo click handlers read from it.
     */
    private GetGuideInfoBean apiData;
    /**
     * Whether the guide is in the favourites. It is set from getIsFavor in getData and flipped
     * only after a successful update in updCollectListBack.
     */
    private boolean isCollectGuide;
    /**
     * One JourneyDate per trip day. The journey adapter, getDateList and OrderModel all receive
     * this same list instance, and the time and duration listeners edit its items in place.
     */
    private ArrayList<JourneyDate> defaultDateList;
    /**
     * True while a chosen travel plan is attached. It is set by the RxBus callback in planningBack
     * and cleared by the status icon in onClick.
     */
    private boolean hasTravel = false;
    private RecommendTourRecycleAdapter mRecommendTourRecycleAdapter;
    private RecommendTourRecycleAdapter.RecommendListener mRecommendListener;
    private PhotosPagerAdapter mPhotosPagerAdapter;
    private ValueChangeAnimator mTitleBarColorAnimator;
    /**
     * Whether the scroll position is near the top. It starts true, so the title bar begins
     * transparent, and initTitleBar reads it to restore the bar without animation.
     */
    private boolean isTitleTop = true;

    /**
     * The bundle is expected to carry the ARG_ keys declared above.
     */
    public static GuideInfoFragment newInstance(Bundle args) {
        GuideInfoFragment fragment = new GuideInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GATool.sendGAScreen(this, "搜尋-導遊詳細資訊頁");

        // Runs from 0 to 255; titleBarColorChange maps each value to the title bar's background
        // alpha and the shadow opacity.
        mTitleBarColorAnimator = new ValueChangeAnimator(titleBarColorChange(), 0, 255);

        //清除Orderdata的資料
        OrderModel.getInstance().resetData();
        // Starts empty so setDefaultDate can append to it; onCreateView adds a single default
        // entry if nothing was appended here.
        defaultDateList = new ArrayList<>();

        if(getArguments() != null) {
            mTid = getArguments().getString(ARG_TID);
            mUUID = getArguments().getString(ARG_UNIQE_ACT);
            // The tid is stored after resetData, so the reset does not wipe it. Later code reads
            // the id from OrderModel rather than from mTid.
            OrderModel.getInstance().setTid(mTid);
            String startDay = getArguments().getString(ARG_START_DAY);
            String endDay = getArguments().getString(ARG_END_DAY);

            // With only a start day, both calendars get that same day, so setDefaultDate receives
            // a zero-length range.
            if(!TextUtils.isEmpty(startDay)) {
                Calendar cStart = Calendar.getInstance();
                Calendar cEnd = Calendar.getInstance();
                cStart.setTimeInMillis(date.stringToTime(startDay, "yyyy/MM/dd"));
                if(!TextUtils.isEmpty(endDay)) {
                    cEnd.setTimeInMillis(date.stringToTime(endDay, "yyyy/MM/dd"));
                }else {
                    cEnd.setTimeInMillis(date.stringToTime(startDay, "yyyy/MM/dd"));
                }
                setDefaultDate(cStart,cEnd);
            }
        }

        // First name and user name are joined with a space.
        OrderModel.getInstance().
                setContactName(MyInfo.getInstance().getUserNameFirst() + " " + MyInfo.getInstance().getUsrName());
        // The remaining contact fields are also prefilled from MyInfo, so the confirm page starts
        // with them filled in.
        OrderModel.getInstance().setContactEmail(MyInfo.getInstance().getEmail());
        OrderModel.getInstance().setContactNumberArea(MyInfo.getInstance().getPhoneArea());
        OrderModel.getInstance().setContactNumber(MyInfo.getInstance().getPhoneNumber());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_guide_info, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);

        /**
         * 若沒有帶日期，則帶入日期初始預設值
         */
        if((defaultDateList == null) || (defaultDateList != null && defaultDateList.size() <= 0)) {
            // An empty list still gets one JourneyDate, so a freshly shown page has a journey row
            // and getDateList has one range to price.
            defaultDateList = new ArrayList<>();
            defaultDateList.add(new JourneyDate());
        }

        //若沒設交通，則設為 walk
        if(TextUtils.isEmpty(OrderModel.getInstance().getTraffic())) {
            OrderModel.getInstance().setTraffic("1");
        }

        // The driver option is hidden here, and setTransportEnable also keeps it disabled.
        rbDriverGuide.setVisibility(View.GONE);
        rbDriverGuide.setEnableFalseOnClickHint(getString(R.string.guide_info_no_service));
        rbGuideChauffeur.setEnableFalseOnClickHint(getString(R.string.guide_info_no_service_guide));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation. This re-subscribes to the sticky plan event, so a plan
        // chosen while another fragment replaced this one is applied when the view returns.
        planningBack();
        // Guide data is fetched once per fragment instance; when the cached view is shown again,
        // the existing apiData and views are kept as they are.
        if(apiData == null) {
            if(!TextUtils.isEmpty(mTid)) {
                mPresenter.callApiGuideInfoService(OrderModel.getInstance().getTid());
            }else {
                mPresenter.callApiGetUsrIDByUUIDService(mUUID);
            }
        }
    }

    @Override
    protected Class<GuideInfoPresenter> getPresenterClass() {
        return GuideInfoPresenter.class;
    }

    @NonNull
    private ValueChangeAnimator.ValueChange titleBarColorChange() {
        return new ValueChangeAnimator.ValueChange() {
            @Override
            public void onValueChange(float value) {
                // Receives values between 0 and 255 from mTitleBarColorAnimator. For example,
                // 127.5 gives a shadow alpha of 0.5 and a white background with alpha (int)127.5 =
                // 127.
                TLog.d("ooxx", getClass().getSimpleName() + " onValueChange : " + value);
                ((BaseActivity)getActivity()).getIvTitleBarShadow().setAlpha(value/(float)255);
                ((BaseActivity)getActivity()).
                        getRlTitleBar().
                        setBackgroundColor(Color.argb((int)value, 255, 255, 255));
            }
        };
    }

    private void setTitleBarChange(boolean isTop){
        // Acts only when the top state flips, so each crossing of the threshold starts one
        // animation instead of one per scroll event. Leaving the top fades the bar in and turns
        // the back icon grey; returning fades it out and turns the icon white.
        if(isTitleTop != isTop) {
            isTitleTop = isTop;
            TLog.d("ooxx", getClass().getSimpleName() + " isTitleTop : " + isTitleTop);

            if(isTitleTop) {
                mTitleBarColorAnimator.animateClose();
                ((BaseActivity) getActivity()).getBtnLeft10().setImageResource(R.drawable.ic_title_previous_white);
            }else {
                mTitleBarColorAnimator.animateOpen();
                ((BaseActivity)getActivity()).getBtnLeft10().setImageResource(R.drawable.ic_title_previous_grey);
            }
        }
    }

    @NonNull
    private NestedScrollView.OnScrollChangeListener rootScrollListener() {
        return new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is 154dp converted to pixels; scrolling past it counts as leaving
                // the top.
                if(scrollY > tool.dp2px(getContext(), 154)) {
                    setTitleBarChange(false);
                }else {
                    setTitleBarChange(true);
                }
            }
        };
    }

    @Override
    protected void initTitleBar() {
        BaseActivity activity = (BaseActivity)getActivity();
        activity.isShowTitleBar(true);
        activity.setTitleBarIconShown(true, false, false, true);
        activity.setContainerPadding00();
        activity.setTitleBarIconResource(R.drawable.ic_title_previous_grey,
                0,
                R.drawable.ic_title_share_grey,
                R.drawable.ic_addtofavorite_normal_grey);

        // Sends "0" when the guide is not yet a favourite and "1" when it is. isCollectGuide is
        // not changed here; updCollectListBack flips it once the server reports success.
        activity.getBtnRight01().setOnClickListener(click -> {
            boolean tempCollect = !isCollectGuide ? true : false;

            if(tempCollect) {
                mPresenter.callApiUpdCollectList("0", OrderModel.getInstance().getTid());
            }else {
                mPresenter.callApiUpdCollectList("1", OrderModel.getInstance().getTid());
            }
        });

        activity.getTvTitle().setText("");
        activity.getTvTitle().setWogogoStyle(R.style.Title_4);
        //  Title未顯示時的初始值
        ((BaseActivity)getActivity()).getIvTitleBarShadow().setVisibility(View.VISIBLE);
        // Applies the current isTitleTop state at once without animation, because the animator
        // only runs on state changes in setTitleBarChange. This keeps the bar right when the page
        // is shown again while scrolled down.
        if(isTitleTop) {
            ((BaseActivity)getActivity()).getRlTitleBar().setBackgroundColor(Color.argb(0, 255, 255, 255));
            activity.getBtnLeft10().setImageResource(R.drawable.ic_title_previous_white);
            ((BaseActivity)getActivity()).getIvTitleBarShadow().setAlpha((float)0);
        }else {
            ((BaseActivity)getActivity()).getRlTitleBar().setBackgroundColor(Color.argb(255, 255, 255, 255));
            activity.getBtnLeft10().setImageResource(R.drawable.ic_title_previous_grey);
            ((BaseActivity)getActivity()).getIvTitleBarShadow().setAlpha((float)1);
        }

        activity.getBtnLeft10().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GATool.sendGAEvent(GuideInfoFragment.this, "追蹤取消", "搜尋-導遊詳細資訊頁-返回");
                // Sends the tracking event first, then leaves through the activity's normal back
                // handling.
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    protected void initFooterBar() {
        ((BaseActivity)getActivity()).isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        rlTravelPlan.setOnClickListener(this);
        rlTravelPhoto.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        ivTravelStatus.setOnClickListener(this);
        ibFab.setOnClickListener(this);
        ivGuidePhoto.setOnClickListener(this);

        svRoot.setOnScrollChangeListener(rootScrollListener());

        // Transport changes are debounced by 300 ms, so quick switching sends one request. flatMap
        // writes the traffic code into OrderModel before switchMap builds the price request, so
        // the request reads the new code. switchMap drops a still-pending request when a newer
        // change arrives, so only the latest price reaches orderOperationSubscribe.
        Subscription rgTransportChange = RxRadioGroup.checkedChanges(rgTransport)
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .flatMap(new Func1<Integer, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(Integer integer) {
                        TLog.d("ooxx", getClass().getSimpleName() + " flatMap integer : " + integer);
                        GATool.sendGAEvent(GuideInfoFragment.this, "追蹤交通", "搜尋-導遊詳細資訊頁-交通");
                        switch (integer) {
                            case R.id.rb_tour_guide:
                                OrderModel.getInstance().setTraffic("1");
                                break;
                            case R.id.rb_driver_guide:
                                OrderModel.getInstance().setTraffic("2");
                                break;
                            case R.id.rb_guide_chauffeur:
                                OrderModel.getInstance().setTraffic("3");
                                break;
                        }
                        return Observable.from(new Integer[]{integer});
                    }
                })
                .switchMap(new Func1<Integer, Observable<OrderOperationBean>>() {
                    @Override
                    public Observable<OrderOperationBean> call(Integer integer) {
                        TLog.d("ooxx", getClass().getSimpleName() + " integer : " + integer);
                        return mPresenter.callApiOrderOperationObservable(getDateList(),
                                OrderModel.getInstance().getTid(),
                                OrderModel.getInstance().getTraffic(),
                                tvPeopleCount.getText().toString(),
                                OrderModel.getInstance().getCouponId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPresenter.orderOperationSubscribe());

        addSubscription(rgTransportChange);


        // Each click that survives the 150 ms debounce lowers the count once, clamped at 1,
        // updates the label, and then requests a price with the label text. For example, at a
        // count of 1 one tap gives 0, which is clamped back to 1, and a request is still sent.
        Subscription ibMinusTextChange = RxView.clicks(ibMinus)
                .debounce(150, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new Func1<Void, Observable<OrderOperationBean>>() {
                    @Override
                    public Observable<OrderOperationBean> call(Void aVoid) {
                        TLog.d("ooxx", getClass().getSimpleName() + " call");
                        mPeopleCount--;
                        if(mPeopleCount < 1) {
                            mPeopleCount = 1;
                        }
                        setTvPeople();

                        return mPresenter.callApiOrderOperationObservable(getDateList(),
                                OrderModel.getInstance().getTid(),
                                OrderModel.getInstance().getTraffic(),
                                tvPeopleCount.getText().toString(),
                                OrderModel.getInstance().getCouponId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPresenter.orderOperationSubscribe());

        addSubscription(ibMinusTextChange);

        // Same flow as the minus stream, with a 100 ms debounce, so taps less than 100 ms apart
        // count as one. For example, three taps 50 ms apart at a count of 2 give a single
        // increment to 3.
        Subscription ibAddTextChange = RxView.clicks(ibAdd)
                .debounce(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new Func1<Void, Observable<OrderOperationBean>>() {
                    @Override
                    public Observable<OrderOperationBean> call(Void aVoid) {
                        TLog.d("ooxx", getClass().getSimpleName() + " call");
                        mPeopleCount++;
                        setTvPeople();

                        return mPresenter.callApiOrderOperationObservable(getDateList(),
                                OrderModel.getInstance().getTid(),
                                OrderModel.getInstance().getTraffic(),
                                tvPeopleCount.getText().toString(),
                                OrderModel.getInstance().getCouponId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPresenter.orderOperationSubscribe());

        addSubscription(ibAddTextChange);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_guide_photo: {
                GATool.sendGAEvent(this, "追蹤圖庫", "搜尋-導遊詳細資訊頁-圖庫");

                // Opens the image pager with only the guide's profile picture. It reads apiData,
                // so it relies on getData having run. The list goes under "bundle" inside a Bundle
                // stored as the "picList" extra, the same shape that onPhotoClickListener uses.
                ArrayList<String> guidePhotoImgUrl = new ArrayList<>();
                guidePhotoImgUrl.add(apiData.getUsrPic());
                Intent guidePhotoIntent = new Intent();
                Bundle guidePhotoBundle = new Bundle();
                guidePhotoBundle.putSerializable("bundle", new ArrayList<>(guidePhotoImgUrl));
                guidePhotoIntent.putExtra("picList", guidePhotoBundle);
                guidePhotoIntent.setClass(getActivity(), PagerImgActivity.class);
                startActivity(guidePhotoIntent);
                break;
            }
            case R.id.rl_travel_plan: {
                // The row only opens the chooser when no plan is attached; once a plan is
                // attached, removal goes through iv_travel_status.
                if(!hasTravel) {
                    goChooseTravelPlanPage();
                }
                break;
            }
            case R.id.iv_travel_status: {
                // The status icon toggles. With a plan, it clears hasTravel first so
                // setChooseTravelPlan resets the row to its empty look; without a plan, it opens
                // the chooser.
                if (hasTravel) {
                    hasTravel = false;
                    setChooseTravelPlan("", "");
                }else {
                    goChooseTravelPlanPage();
                }
                break;
            }
            case R.id.rl_travel_photo: {
                goChooseTravelPlanPage();
                break;
            }
            case R.id.tv_next: {
                GATool.sendGAEvent(this, "追蹤下訂", "搜尋-導遊詳細資訊頁-下訂");

                // The note and the current date list are copied into OrderModel just before the
                // confirm page opens. The date list is handed over as the same instance, not a
                // copy.
                OrderModel.getInstance().setFurtherNotice(etNote.getText().toString());
                OrderModel.getInstance().setTravelDateList(defaultDateList);

                TLog.d("ooxx", getClass().getSimpleName() + " getTravelPlanType : " + OrderModel.getInstance().getTravelPlanType());
                TLog.d("ooxx", getClass().getSimpleName() + " getTravelPlanId : " + OrderModel.getInstance().getTravelPlanId());

                replaceFragment(ConfirmOrderFragment.newInstance());
                break;
            }
            case R.id.ib_fab: {
                GATool.sendGAEvent(this, "追蹤通訊", "搜尋-導遊詳細資訊頁-通訊");

                // Chat requires both email and phone to be verified. Otherwise a dialog is shown
                // whose listener opens the verification page.
                if(MyInfo.getInstance().isEmailVerified() && MyInfo.getInstance().isPhoneVerified()) {
                    goChat();
                }else {
                    showNormalDialog(null,
                            getString(R.string.dialog_chat_verified),
                            getString(R.string.common_CANCEL),
                            null,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    replaceFragment(VerifyPageFragment.newInstance("", ""));
                                }
                            },
                            null);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @NonNull
    private PhotosPagerAdapter.PhotoClickListener onPhotoClickListener() {
        return new PhotosPagerAdapter.PhotoClickListener() {
            @Override
            public void onPhotoClick(View view, int position) {
                GATool.sendGAEvent(getActivity(), "追蹤圖庫", "搜尋-導遊詳細資訊頁-圖庫");

                ArrayList<String> guidePhotoImgUrl = new ArrayList<>();
                // Collects every gallery image URL from apiData in order and passes the pager
                // adapter's position under "position" next to the list.
                for (GetGuideInfoBean.GuideImagesBean guideImagesBean : apiData.getGuideImages()) {
                    guidePhotoImgUrl.add(guideImagesBean.getImgUrl());
                }
                Intent guidePhotoIntent = new Intent();
                Bundle guidePhotoBundle = new Bundle();
                guidePhotoBundle.putSerializable("bundle", new ArrayList<>(guidePhotoImgUrl));
                guidePhotoBundle.putInt("position", position);
                guidePhotoIntent.putExtra("picList", guidePhotoBundle);
                guidePhotoIntent.setClass(getActivity(), PagerImgActivity.class);
                startActivity(guidePhotoIntent);
            }
        };
    }

    private void goChooseTravelPlanPage() {
        // Does nothing until getData has built the recommended-tour adapter. The chooser receives
        // every recommended tour under "PLAN_LIST".
        if(mRecommendTourRecycleAdapter == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("PLAN_LIST", mRecommendTourRecycleAdapter.getAllData());
        replaceFragment(ChooseTravelPlanFragment.newInstance(bundle));

    }

    /**
     * 設定 從 日期選擇pop 回來的監聽實體
     */
    private void setOnClickGetCalendarListener(){
        mOnClickGetCalendarListener = new CalendarPickerPopupWindow.OnClickGetCalendarListener() {
            @Override
            public void OnClickGetCalendar(View view, Calendar startDate, Calendar endDate) {
                // The old days are dropped and the picked range is rebuilt at 10 o'clock, so times
                // and durations chosen for the old days are lost. The adapter then gets the new
                // list and a new price is requested.
                defaultDateList.clear();
                setDefaultDate(startDate, endDate);

                mJourneyRecycleAdapter.setJourneyList(defaultDateList);

                culPrice();
            }
        };
    }

    private void setDefaultDate(Calendar startDate, Calendar endDate) {
        // Appends one JourneyDate per day for as many days as date.daysOfTwo reports. Each entry
        // is a clone of startDate with the hour set to 10 and other fields kept, and startDate
        // then moves forward one day. Cloning keeps the entries independent, but the caller's
        // startDate is advanced. For example, if daysOfTwo returns 3 for day D, the entries are D,
        // D+1 and D+2 at 10, and startDate ends on D+3.
        int diffDay = date.daysOfTwo(startDate, endDate);
        for(int i = 0; i < diffDay; i++) {
            JourneyDate journeyDate = new JourneyDate();
            startDate.set(Calendar.HOUR_OF_DAY, 10);
            journeyDate.setCalendar((Calendar)startDate.clone());
            defaultDateList.add(journeyDate);
            startDate.add(Calendar.DAY_OF_YEAR, 1);
        }
    }

    /**
     * 設定 時間pop 按下完成 的監聽實體
     */
    private void setTimePopBtnDoneClickListener(){
        mTimePopBtnDoneClickListener = new TimePopupWindow.OnPopupWindowBtnDoneClickListener() {
            @Override
            public void OnPopupWindowBtnDoneClick(View view, int hour, int min, int position) {
                // The chosen time is written into that day's Calendar in place. Before 14:00 the
                // longest allowed duration is 10 hours; from 14:00 it is the hours left until
                // midnight, less one when minutes are set. For example, 20:30 gives 24 − 20 − 1 =
                // 3, so a stored duration of 5 is cut to 3. An empty duration is left alone, and a
                // non-numeric one would make Integer.parseInt throw.
                defaultDateList.get(position).getCalendar().set(Calendar.HOUR_OF_DAY, hour);
                defaultDateList.get(position).getCalendar().set(Calendar.MINUTE, min);
                int maxHour = 0;
                if(hour >= 14) {
                    maxHour = 24 - hour;
                    if(min > 0) {
                        maxHour -= 1;
                    }
                }else {
                    maxHour = 10;
                }
                String duration = defaultDateList.get(position).getDuration();
                if(!TextUtils.isEmpty(duration)) {
                    int durationInt = Integer.parseInt(duration);
                    if(maxHour < durationInt) {
                        defaultDateList.get(position).setDuration(maxHour);
                    }
                }

                mJourneyRecycleAdapter.setJourneyList(defaultDateList);
                culPrice();
            }
        };
    }

    /**
     * 設定 時長pop 按下完成 的監聽實體
     */
    private void setDurationPopBtnDoneClickListener(){
        mDurationPopBtnDoneClickListener = new DurationPopupWindow.OnPopupWindowBtnDoneClickListener() {
            @Override
            public void OnPopupWindowBtnDoneClick(View view, int duration, int position) {
                // Stores the picked hours on the day at the given position, then refreshes the
                // list and the price. The picker's limit was set beforehand by DurationOnClick.
                defaultDateList.get(position).setDuration(duration);

                mJourneyRecycleAdapter.setJourneyList(defaultDateList);
                culPrice();
            }
        };
    }

    private void setJourneyListener() {
        mJourneyListener = new JourneyRecycleAdapter.JourneyListener(){

            @Override
            public void DateOnClick(int position) {
                // Presets the picker with the first and last day. The tapped position is not used,
                // because the whole range is picked again.
                if(defaultDateList.size() > 0) {
                    calendarPickerPopupWindow.setDefaultDate(
                            defaultDateList.get(0).getCalendar(),
                            defaultDateList.get(defaultDateList.size() - 1).getCalendar());
                }
                calendarPickerPopupWindow.showAtLocation(rootView, Gravity.TOP | Gravity.START, 0, 0);
            }

            @Override
            public void TimeOnClick(int position) {
                JourneyDate journeyDate = defaultDateList.get(position);

                // The row index goes to the popup, so the done callback edits the same
                // JourneyDate.
                timePopupWindow.setPosition(position);
                timePopupWindow.setDefault(journeyDate.getCalendar());
                timePopupWindow.showAtLocation(rootView, Gravity.TOP | Gravity.START, 0, 0);
            }

            @Override
            public void DurationOnClick(int position) {
                JourneyDate journeyDate = defaultDateList.get(position);
                int hour = journeyDate.getCalendar().get(Calendar.HOUR_OF_DAY);
                int min = journeyDate.getCalendar().get(Calendar.MINUTE);
                // Computes the same limit as the time listener and passes it as the picker's
                // maximum. For example, 14:00 gives 24 − 14 = 10 hours, and 15:15 gives 24 − 15 −
                // 1 = 8.
                int maxHour = 0;
                if(hour >= 14) {
                    maxHour = 24 - hour;
                    if(min > 0) {
                        maxHour -= 1;
                    }
                }else {
                    maxHour = 10;
                }
                durationPopupWindow.setMaxHour(maxHour);
                durationPopupWindow.setPosition(position);
                durationPopupWindow.setDefault(journeyDate.getDurationInt());
                durationPopupWindow.showAtLocation(rootView, Gravity.TOP | Gravity.START, 0, 0);
            }
        };
    }

    /**
     * 行事曆設定
     * (若日期有被block，行事曆那邊不能點選)
     */
    private void initPickerPopWindow(ArrayList<GetGuideInfoBean.BlockDateBean> blockDateBeen) {
        // The calendar popup is built once, and its preset range comes from the list at that
        // moment. The listener and the blocked dates are set again on every call. Each blocked
        // date string is parsed with "yyyy/MM/dd" into a CalendarDay for setCannotSelectedDates.
        if(calendarPickerPopupWindow == null) {
            calendarPickerPopupWindow = new CalendarPickerPopupWindow(getContext());
            calendarPickerPopupWindow.setDotsEnable(false);
            if(defaultDateList != null && defaultDateList.size() > 0) {
                calendarPickerPopupWindow.setDefaultDate(defaultDateList.get(0).getCalendar(),
                        defaultDateList.get(defaultDateList.size() - 1).getCalendar());
            }
        }

        setOnClickGetCalendarListener();
        calendarPickerPopupWindow.setOnClickGetCalendarListener(mOnClickGetCalendarListener);

        ArrayList<CalendarDay> calendarDays = new ArrayList<>();
        for (GetGuideInfoBean.BlockDateBean blockDateBean : blockDateBeen) {
            long l = date.stringToTime(blockDateBean.getDates(), "yyyy/MM/dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(l);

            CalendarDay calendarDay = CalendarDay.from(calendar);
            calendarDays.add(calendarDay);
        }
        calendarPickerPopupWindow.setCannotSelectedDates(calendarDays);

        calendarPickerPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 時間設定
     */
    private void initTimePopWindow() {
        // A new time popup is created on each call and wired to the done listener that edits
        // defaultDateList; initDurationPopWindow does the same for durations.
        timePopupWindow = new TimePopupWindow(getContext());

        setTimePopBtnDoneClickListener();
        timePopupWindow.setOnPopupWindowBtnDoneClickListener(mTimePopBtnDoneClickListener);
        timePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * 時長設定
     */
    private void initDurationPopWindow() {
        durationPopupWindow = new DurationPopupWindow(getContext());

        setDurationPopBtnDoneClickListener();
        durationPopupWindow.setOnPopupWindowBtnDoneClickListener(mDurationPopBtnDoneClickListener);
        durationPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * 填寫特色icon
     */
    private void setSpecialtyRecyclerView(ArrayList<GetGuideInfoBean.SpecBean> specBean) {
        // The section is hidden when there are no specialties. The four-column grid is still set
        // up and filled with the spec ids either way.
        if(specBean != null && specBean.size() > 0) {
            llSpecialty.setVisibility(View.VISIBLE);
        }else {
            llSpecialty.setVisibility(View.GONE);
        }

        WrappableGridLayoutManager layout = new WrappableGridLayoutManager(getContext(), 4);
        layout.setAutoMeasureEnabled(true);
        rvSpecialty.setHasFixedSize(true);
        rvSpecialty.setLayoutManager(layout);
        rvSpecialty.setAdapter(new SpecialtyRecycleAdapter(getContext()));

        ArrayList<String> indexs = new ArrayList<>();
        for (GetGuideInfoBean.SpecBean bean : specBean) indexs.add(bean.getSpecId());

        ((SpecialtyRecycleAdapter)rvSpecialty.getAdapter()).setSpecialtyList(indexs);
    }

    /**
     * 填寫推薦行程
     */
    private void setRecommendTourRecyclerView(ArrayList<GetGuideInfoBean.TravelBean> travelBeanList) {
        if(travelBeanList != null && travelBeanList.size() > 0) {
            tvRecommendTitle.setVisibility(View.VISIBLE);
            rvTours.setVisibility(View.VISIBLE);
        }else {
            tvRecommendTitle.setVisibility(View.GONE);
            rvTours.setVisibility(View.GONE);
        }
        rvTours.setHasFixedSize(true);
        rvTours.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false));

        // Tapping a tour requests its travel data by mid. The adapter built here is also what
        // goChooseTravelPlanPage reads, so the chooser stays unavailable until this method has
        // run.
        mRecommendListener = new RecommendTourRecycleAdapter.RecommendListener() {
            @Override
            public void recommendOnClick(int position) {
                GATool.sendGAEvent(GuideInfoFragment.this, "追蹤行程", "搜尋-導遊詳細資訊頁-行程");
                mPresenter.callApiGetTravelData(mRecommendTourRecycleAdapter.getItem(position).getMid());
            }
        };
        mRecommendTourRecycleAdapter = new RecommendTourRecycleAdapter(getContext(), mRecommendListener);

        ArrayList<RecommendTourRecycleAdapter.RecommendTour> recommendTours = new ArrayList<>();
        // Each TravelBean is copied field by field into the adapter's own RecommendTour type.
        for (GetGuideInfoBean.TravelBean travelBean : travelBeanList) {
            RecommendTourRecycleAdapter.RecommendTour recommendTour = new RecommendTourRecycleAdapter.RecommendTour();
            recommendTour.setMid(travelBean.getMid());
            recommendTour.setTripday(travelBean.getTripday());
            recommendTour.setTripimg(travelBean.getTripimg());
            recommendTour.setTripname(travelBean.getTripname());

            recommendTours.add(recommendTour);
        }
        mRecommendTourRecycleAdapter.setRecommendTourList(recommendTours);
        rvTours.setAdapter(mRecommendTourRecycleAdapter);
    }

    private void setJourneyRecyclerView() {
        setJourneyListener();
        rvJourney.setHasFixedSize(true);
        // Nested scrolling is off, so the list moves with the outer NestedScrollView instead of
        // scrolling by itself. The adapter is given defaultDateList itself, so later edits show
        // after setJourneyList.
        rvJourney.setNestedScrollingEnabled(false);
        rvJourney.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        mJourneyRecycleAdapter = new JourneyRecycleAdapter(getContext(), mJourneyListener);

        //Recycleview item 間距設定
        int spacingInPixels = (int)tool.dp2px(getContext(), 44);
        rvJourney.addItemDecoration(new SpaceItemDecoration(spacingInPixels));

        //default時日期列表參數設定
        mJourneyRecycleAdapter.setJourneyList(defaultDateList);
        rvJourney.setAdapter(mJourneyRecycleAdapter);
    }

    private void addLangViewItem(ArrayList<String> langList) {
        // Adds one rounded label per language to plLangLayout. The padding and margins are raw
        // pixel values, because setPadding and setMargins take pixels.
        for (int i = 0; i < langList.size(); i++) {
            WogogoTextView wogogoTextView = new WogogoTextView(getContext(), R.style.Label);
            wogogoTextView.setBackgroundResource(R.drawable.shape_rectangle_black5_r2);
            wogogoTextView.setText(langList.get(i));
            wogogoTextView.setPadding(16,5,16,5);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(15,15,0,0);
            wogogoTextView.setLayoutParams(params);

            plLangLayout.addView(wogogoTextView);
        }
    }

    public static void makeTextViewResizable(final Context context, final TextView tv, final int maxLine, final String expandText,
                                             final int expandTextColor) {

        // The full text is kept in the view's tag on the first call, so later toggles can restore
        // it. The work waits for a one-shot global layout listener, because getLayout and
        // getLineCount only hold results after layout.
        if (tv.getTag() == null) {
            tv.setTag(tv.getText());
        }
        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {

                ViewTreeObserver obs = tv.getViewTreeObserver();
                obs.removeGlobalOnLayoutListener(this);
                // A maxLine of 0 keeps the first line, minus room for the label and four more
                // characters.
                if (maxLine == 0) {
                    int lineEndIndex = tv.getLayout().getLineEnd(0);
                    String text = tv.getText().subSequence(0, lineEndIndex - expandText.length() - 4) + " " + expandText;
                    tv.setText(text);
                    tv.setText(
                            addClickablePartTextViewResizable(context, new SpannableString(tv.getText().toString()), tv, maxLine,
                                    expandText, expandTextColor), TextView.BufferType.SPANNABLE);
                } else if (maxLine > 0 && tv.getLineCount() > maxLine) {
                    int lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                    tv.getLayout().getLineStart(maxLine);
                    String text = tv.getText().subSequence(0, (lineEndIndex / 2)) + " " + expandText;
                    tv.setText(text);
                    tv.setText(
                            addClickablePartTextViewResizable(context, new SpannableString(tv.getText().toString()), tv, maxLine,
                                    expandText, expandTextColor), TextView.BufferType.SPANNABLE);
                } else {
                    // In the remaining case, including maxLine −1, the whole text is kept and the
                    // label appended. The end index, not a line count, is then passed on as
                    // maxLine.
                    int lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                    String text = tv.getText().subSequence(0, lineEndIndex) + " " + expandText;

                    tv.setText(text);
                    tv.setText(
                            addClickablePartTextViewResizable(context, new SpannableString(tv.getText().toString()), tv, lineEndIndex,
                                    expandText, expandTextColor), TextView.BufferType.SPANNABLE);
                }
            }
        });

    }

    private static SpannableStringBuilder addClickablePartTextViewResizable(final Context context, final Spanned strSpanned, final TextView tv,
                                                                            final int maxLine, final String spannableText,
                                                                            final int spannableTextColor) {
        String str = strSpanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

        // indexOf finds the first occurrence of the label, so that is the occurrence that gets
        // coloured.
        int spanableTextStart = str.indexOf(spannableText);
        int spanableTextEnd = str.indexOf(spannableText) + spannableText.length();
        ssb.setSpan(new ForegroundColorSpan(spannableTextColor), spanableTextStart, spanableTextEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A listener is attached only if tv has none, so the maxLine it captures comes from the
        // first call; later calls only restyle the text.
        if (!tv.hasOnClickListeners()) {
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int oldTextLineCount = tv.getLineCount();

                    tv.setLayoutParams(tv.getLayoutParams());
                    tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                    tv.invalidate();

                    // If the view showed more than maxLine lines before the reset, it collapses to
                    // three lines with the view-more label; otherwise it expands with the
                    // view-less label. For example, with maxLine 3, an 8-line expanded view
                    // collapses and a 2-line collapsed view expands.
                    if (oldTextLineCount > maxLine) {
                        makeTextViewResizable(context, tv, 3, context.getString(R.string.guide_info_view_more), spannableTextColor);
                    } else {
                        makeTextViewResizable(context, tv, -1, context.getString(R.string.guide_info_view_less), spannableTextColor);
                    }
                }
            });
        }

        return ssb;

    }

    private void setTvPeople() {
        // Disables minus at a count of 1 or less, then writes the count to OrderModel and to the
        // label that the price requests read.
        if(mPeopleCount <= 1) {
            ibMinus.setEnabled(false);
        }else {
            ibMinus.setEnabled(true);
        }

        OrderModel.getInstance().setPeopleCount(String.valueOf(mPeopleCount));
        tvPeopleCount.setText(String.valueOf(mPeopleCount));
    }

    private void setChooseTravelPlan(String tripImgUrl, String tripName) {
        TLog.d("ooxx", getClass().getSimpleName() + " tripImgUrl : " + tripImgUrl);
        TLog.d("ooxx", getClass().getSimpleName() + " tripName : " + tripName);

        // Reads hasTravel, so callers set it first. With a plan, the cover image loads with a
        // default image on error and the cancel icon shows; without one, the photo is hidden and
        // the arrow shows.
        if(hasTravel) {
            GATool.sendGAEvent(this, "追蹤行程", "搜尋-導遊詳細資訊頁-選擇行程");
            Glide.with(MyApplication.getAppContext())
                    .load(tripImgUrl)
                    .error(R.drawable.defaultimg_tourcover_l)
                    .centerCrop()
                    .fitCenter()
                    .crossFade()
                    .into(ivTravelPhoto);
            ivTravelStatus.setImageResource(R.drawable.btn_cancel);
            tvTravelName.setText(tripName);
            rlTravelPhoto.setVisibility(View.VISIBLE);
        }else {
            ivTravelStatus.setImageResource(R.drawable.btn_arrow_next_gold);
            rlTravelPhoto.setVisibility(View.GONE);
            tvTravelName.setText("");
        }
    }

    private void setTransportEnable(boolean walk, boolean driver, boolean chauffeur) {
        // Walk and chauffeur follow the guide's flags, while the driver option is always disabled,
        // matching its hidden state from onCreateView.
        rbTourGuide.setEnabled(walk);
        rbDriverGuide.setEnabled(false);
        rbGuideChauffeur.setEnabled(chauffeur);
    }

    private void goChat() {
        List<String> ids = new ArrayList<>();

        // The chat partner is the guide's uniqeAct, stored in OrderModel by getData.
        ids.add(OrderModel.getInstance().getUniqeAct());

        // The channel is created with the guide's uniqeAct and the distinct flag, so SendBird
        // reuses an existing channel with the same members. On an error its message is shown.
        GroupChannel.createChannelWithUserIds(ids, true, new GroupChannel.GroupChannelCreateHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                // The callback can arrive after the fragment has left its activity, in which case
                // it does nothing.
                if(getActivity() == null) {
                    return;
                }
                if(e == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Channel_Url", groupChannel.getUrl());
                    ((MainActivity) getActivity()).replaceFragment(SendBirdChatFragment.newInstance(bundle));
                } else {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void planningBack() {
        // Sticky delivery hands over a plan chosen while this page was replaced as soon as
        // onViewCreated subscribes again. The event is removed after handling so it is not applied
        // a second time on later subscriptions. The plan id and type go into OrderModel before the
        // row is redrawn.
        Subscription rxSubPlanningBack = RxBus.getInstance().toObservableSticky(RxBusEvent.ChooseTravelPlanBack.class)
                .subscribe(chooseTravelPlanBack -> {
                    hasTravel = true;
                    OrderModel.getInstance().setTravelPlanId(chooseTravelPlanBack.travelPlan.getMid());
                    OrderModel.getInstance().setTravelPlanType(chooseTravelPlanBack.travelType);
                    setChooseTravelPlan(chooseTravelPlanBack.travelPlan.getPic(), chooseTravelPlanBack.travelPlan.getName());
                    RxBus.getInstance().removeStickyEvent(RxBusEvent.ChooseTravelPlanBack.class);
                });
        addSubscription(rxSubPlanningBack);
    }


    @Override
    public void getData(GetGuideInfoBean getGuideInfoBean) {
        apiData = getGuideInfoBean;
        // goChat reads this value when it opens a channel.
        OrderModel.getInstance().setUniqeAct(apiData.getUniqeAct());

        /**
         * 是否收藏
         */
        this.isCollectGuide = WogogoTool.stringToBoolean(getGuideInfoBean.getIsFavor(), false);
        if(isCollectGuide) {
            ((BaseActivity)getActivity()).getBtnRight01().setImageResource(R.drawable.ic_addtofavorite_active);
        } else {
            ((BaseActivity)getActivity()).getBtnRight01().setImageResource(R.drawable.ic_addtofavorite_normal);
        }

        /**
         * 名稱 人像 推薦語
         */
        Img.UrlToStrokeCircleImg(getContext(),MyInfo.getInstance().getPicDomainName() + getGuideInfoBean.getUsrPic(), ivGuidePhoto);
        // First and last name are joined without a separator.
        tvGuideName.setText(getGuideInfoBean.getFirstName() + getGuideInfoBean.getLastName());
        tvDescription.setText(getGuideInfoBean.getSlogan());

        /**
         * 介紹
         */
        tvDescriptionDetail.setText(getGuideInfoBean.getAbout());


        /**
         * 照片庫
         */
        mPhotosPagerAdapter = new PhotosPagerAdapter(
                getContext(),
                onPhotoClickListener(),
                new ArrayList<>(getGuideInfoBean.getGuideImages()));
        vpPhotos.setAdapter(mPhotosPagerAdapter);
        // Starts the pager near the middle of the adapter's item range, on a multiple of the image
        // count. For example, with 1001 items and 3 images, midde is 500, 500 % 3 is 2, and item
        // 498 is shown. With no images, item 0 is used, which also avoids a modulo by zero.
        int midde=(mPhotosPagerAdapter.getCount()-1)/ 2;
        int imageCount = getGuideInfoBean.getGuideImages().size();
        int pos = imageCount > 0 ? midde - (midde % imageCount) : 0;
        vpPhotos.setCurrentItem(pos, false);

        /**
         * 公司名稱 人數
         */
        tvDescriptionSub.setText(getGuideInfoBean.getOffice());

        /**
         * 語言
         */
        setTvPeople();
        addLangViewItem(new ArrayList<>(getGuideInfoBean.getLang()));



        // Only descriptions longer than three lines get the view-more toggle, starting collapsed
        // to three lines.
        if (tvDescriptionDetail.getLineCount() > 3){
            makeTextViewResizable(getContext(), tvDescriptionDetail, 3, getString(R.string.guide_info_view_more),
                    LoadStyle.textColorStyle(getContext(), R.style.Text_Link));
        }

        /**
         * 導遊系統介紹 specialty
         */
        setSpecialtyRecyclerView(new ArrayList<>(getGuideInfoBean.getSpec()));

        /**
         * 行程
         */
        setRecommendTourRecyclerView(new ArrayList<>(getGuideInfoBean.getTravel()));

        /**
         * 行事曆
         */
        setJourneyRecyclerView();

        /**
         * 交通設定
         */
        setTransportEnable(WogogoTool.stringToBoolean(getGuideInfoBean.getTraffic1(), true),
                WogogoTool.stringToBoolean(getGuideInfoBean.getTraffic2(), true),
                WogogoTool.stringToBoolean(getGuideInfoBean.getTraffic3(), true));


        /**
         * 設定 行事曆
         */
        initPickerPopWindow(new ArrayList<>(getGuideInfoBean.getBlockDate()));
        // The time and duration popups are rebuilt here. Their listeners, like the calendar's,
        // call mJourneyRecycleAdapter, which setJourneyRecyclerView has just built.
        initTimePopWindow();
        initDurationPopWindow();

        /**
         * 計算金額
         */
        culPrice();
    }

    @Override
    public void orderOperationBack(OrderOperationBean orderOperationBean) {
        // Stores both totals from the price response; the label shows only realPaid.
        OrderModel.getInstance().setRealPaid(orderOperationBean.getRealPaid());
        OrderModel.getInstance().setAmount(orderOperationBean.getAmount());

        setPrice();
    }

    @Override
    public void GetTravelDataBack(String orderId) {
        // A data-provider fragment is added under a fixed tag before the plan list page, opened
        // with the returned order id, replaces this one.
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .add(new PlanListExpandableDataProviderFragment(), "FRAGMENT_TAG_DATA_PROVIDER2")
                .commit();

        ((BaseActivity)getActivity()).replaceFragment(MyTravelPlanListModeFragment.newInstance(orderId, "2", false));
    }

    @Override
    public void updCollectListBack(HttpResult_obj result) {
        // Only a return code of 1 flips isCollectGuide and the icon. Any other code leaves the
        // state as it was, so the next tap sends the same request again.
        if(result.getRtnCode() == 1) {
            isCollectGuide = isCollectGuide ? false : true;
            if(isCollectGuide) {
                ((BaseActivity)getActivity()).getBtnRight01().setImageResource(R.drawable.ic_addtofavorite_active);
            } else {
                ((BaseActivity)getActivity()).getBtnRight01().setImageResource(R.drawable.ic_addtofavorite_normal);
            }
        }
    }

    private void setPrice() {
        // The currency label is fixed, and the amount is realPaid from OrderModel formatted with
        // the common_money string.
        tvCurrency.setText(getString(R.string.common_us_dollars));
        tvPrice.setText(String.format(getString(R.string.common_money), OrderModel.getInstance().getRealPaid()));
    }



    /**
     * 設定 行事曆，交通，人數 後，打api取得價格
     */
    private void culPrice() {
        // Called after each picker change and at the end of getData. Unlike the Rx streams in
        // setListeners, it uses the presenter's non-observable call with the same arguments.
        ArrayList<String> dateList = getDateList();

        if(dateList == null || tvPeopleCount.getText() == null) {
            return;
        }

        mPresenter.callApiOrderOperationService(dateList,
                OrderModel.getInstance().getTid(),
                OrderModel.getInstance().getTraffic(),
                tvPeopleCount.getText().toString(),
                OrderModel.getInstance().getCouponId());
    }

    /**
     * 取得 行事曆的時間區段 (秒，+8hr)
     */
    @Nullable
    private ArrayList<String> getDateList() {
        // Each day yields "start~end" in whole seconds, both shifted by 28,800,000 ms (8 hours),
        // with end equal to start plus the day's duration in hours. For example, a start of
        // 1,000,000,000 ms with a 4-hour duration gives 1028800~1043200. The clones keep the
        // stored calendars unchanged, and an empty list gives an empty result.
        ArrayList<String> dateList = new ArrayList<>();
        for (int i = 0; i < defaultDateList.size(); i++) {
            Calendar dayStartCalendar = (Calendar) defaultDateList.get(i).getCalendar().clone();
            Calendar dayEndCalendar = (Calendar) defaultDateList.get(i).getCalendar().clone();
            dayEndCalendar.add(Calendar.HOUR_OF_DAY, defaultDateList.get(i).getDurationInt());
            dateList.add((dayStartCalendar.getTimeInMillis()+28800000L)/1000L+"~"+(dayEndCalendar.getTimeInMillis()+28800000L)/1000L);
        }
        return dateList;
    }

    @Override
    public boolean canGoBack() {
        // The tracking event is sent on every back attempt, before the base class decides whether
        // to go back.
        GATool.sendGAEvent(this, "追蹤取消", "搜尋-導遊詳細資訊頁-返回");
        return super.canGoBack();
    }
}
