/*
 * Shows a grid of places near the device's location and lets the user narrow it by a type picked
 * from a dropdown or by a name typed into the search bar, which offers autocomplete predictions
 * while typing. User actions and location updates call the presenter, which answers through
 * placeListCallBack or textSearchCallBack; both replace or append the grid data and store the next
 * page token that scrolling to the bottom uses to load more. The current location, type and name
 * live in fields and are resent with each request. onCreate reads the location and subscribes to
 * location events before the view exists, and onViewCreated measures the type list and makes the
 * first request.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningTripList;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.cyvono.wogogo.Animation.ExpandDownAnimation;
import com.cyvono.wogogo.ApiService.Api_googlePlace.GoogleQueryAutoCompleteService;
import com.cyvono.wogogo.ApiService.Kit.ServiceGeneratorGoogleApiServer;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.PermissionCheck;
import com.cyvono.wogogo.BaseStructure.Utils.SoftInputKeyboard;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.BaseStructure.Utils.tool;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.PlanningTripDetail.TripDetailFragment;
import com.cyvono.wogogo.GsonBean.GoogleAutoCompleteBean;
import com.cyvono.wogogo.GsonBean.GooglePlaceListBean;
import com.cyvono.wogogo.GsonBean.GoogleTextSearchBean;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.wogogoUtils.Business.GoogleTripListType;
import com.cyvono.wogogo.wogogoUtils.GpsService;
import com.cyvono.wogogo.wogogoUtils.LanguageConvert.LangConvert;
import com.cyvono.wogogo.wogogoUtils.View.CustomSearchGeneralBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TripListFragment extends BaseFragment<TripListPresenter> implements
    TripListContract.View, View.OnClickListener , AdapterView.OnItemClickListener, AbsListView
    .OnScrollListener , CustomSearchGeneralBar.ClearBtnClick {

  private String                  TAG = getClass().getSimpleName();
  /**
   * Used both as the permission request code and as the first argument of callApiReset on the
   * location and cleared-text paths; the name-search paths pass 200 there instead.
   */
  private final int               OPEN_LOCATION_REQUEST = 100;
  /**
   * Search radius handed to every presenter request as a string.
   */
  private final String            SEARCH_RANG = "1500";

  @BindView(R.id.tv_filter_bar)       TextView                    tvFilterBar;
  @BindView(R.id.iv_filter_bar)       ImageView                   ivFilterBar;
  @BindView(R.id.ll_filter_bar)       LinearLayout                llFilterBar;
  @BindView(R.id.sb_base_search_search_bar)       CustomSearchGeneralBar etSearchPlace;
  @BindView(R.id.gv_place)            GridView                    gvPlace;
  @BindView(R.id.lv_type_list)        ListView                    lvTypeList;
  @BindView(R.id.lv_search_name_list) ListView                    lvSearchNameList;
  @BindView(R.id.ll_filter_list)      LinearLayout                llFilterList;
  @BindView(R.id.ll_search_name_list) LinearLayout                llSearchNameList;

  /**
   * Created in onViewCreated, together with mEdNameLayout below.
   */
  private ExpandDownAnimation mEdTypeLayout;
  private ExpandDownAnimation mEdNameLayout;
  /**
   * Kept across view re-creation: setTripListAdapter builds it only when null, so coming back to
   * this page shows the earlier results.
   */
  private TripListAdapter     tripListAdapter;
  private boolean             isHomePage = false;
  /**
   * Holds "latitude,longitude", or null when no location is known; a null value is passed to the
   * presenter as is.
   */
  private String              mLatLng;
  /**
   * Measured height of the type list, used as the open height of the type dropdown.
   */
  private int                 mFliterListHight;
  /**
   * After a type is picked, this holds the Google type converted from the shown label, not the
   * label itself.
   */
  private String              mSearchType;
  private String              mSearchName;
  /**
   * Token from the last response; null means there is no further page, which stops loading more on
   * scroll.
   */
  private String              nextPageToken;
  private int                 mSearchNameListViewHeight;
  /**
   * Written by onScroll and read by onScrollStateChanged.
   */
  private boolean             mIsBottom;
  private SearchNameListAdapter  nameListAdapter;
  /**
   * Last text either sent for autocomplete or put in the search bar by code; a text change equal
   * to it starts no new request.
   */
  private String                 mLastText = "";
  /**
   * Set after a permission result so the next location event makes one more reset request with its
   * fresh position.
   */
  private boolean      isPermissionResult = false;

  /**
   * The bundle may carry "is_home_page", which onCreate reads.
   */
  public static TripListFragment newInstance(Bundle bundle) {
    TripListFragment fragment = new TripListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // When the permission check returns true, the last known location fills mLatLng before the
    // first request in onViewCreated; otherwise mLatLng stays null until a permission result or a
    // location event arrives.
    super.onCreate(savedInstanceState);
    // 確認權限
    if (PermissionCheck.checkUserPermission(this,
            new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
                .ACCESS_COARSE_LOCATION}, OPEN_LOCATION_REQUEST)) {
      Location location = GpsService.getInstance().getLastLocation();
      latLngParser(location);
    }
    if(getArguments() != null){
      isHomePage = getArguments().getBoolean("is_home_page");
    }
    subscribeLocationChange();
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
          savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_trip_list, container, false);
    // Fills the @BindView fields from the inflated layout; the views can be used only after this.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Fixed open height of the suggestion list: 200dp converted to pixels.
    mSearchNameListViewHeight = (int) tool.dp2px(getContext() , 200);

    // Must be registered while the filter list is still visible, because the listener measures it
    // before hiding it.
    getTypeListHeight();

    setTripListAdapter();
    setSearchTypeListAdapter();
    setSearchNameListAdapter();
    // 有資料就用暫存 防止退出後回來重call api
    if(tripListAdapter == null || tripListAdapter.getCount() <= 0) {
      // Runs on first show, or when the kept adapter is empty, and loads the list with the current
      // location, type and name.
      mPresenter.callApiReset(OPEN_LOCATION_REQUEST , mLatLng, SEARCH_RANG, mSearchType, mSearchName);
    }

    mEdTypeLayout = new ExpandDownAnimation(llFilterList);
    mEdNameLayout = new ExpandDownAnimation(llSearchNameList);

    etSearchPlace.setHint(getString(R.string.planning_trip_list_search_hint));
  }

  /**
   * Waits for the first layout pass and records the type list's height. It then removes itself so
   * it runs once, and hides the filter list; hiding first would leave nothing laid out to measure.
   */
  private void getTypeListHeight() {
    // 取得list type列表高度
    lvTypeList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
            .OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        mFliterListHight = lvTypeList.getHeight();
        lvTypeList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        llFilterList.setVisibility(View.GONE);
      }
    });
  }

  private void setSearchTypeListAdapter() {
    // These labels are the strings that become mSearchType when one is tapped.
    String[] str = getResources().getStringArray(R.array.planning_trip_list_search_type);
    ArrayList<String> list = new ArrayList<>(Arrays.asList(str));
    lvTypeList.setAdapter(new TypeListAdapter(list));
  }
  private void setSearchNameListAdapter() {
    nameListAdapter = new SearchNameListAdapter();
    lvSearchNameList.setAdapter(nameListAdapter);
  }

  /**
   * Reuses an adapter that outlived a previous view, so its data is shown again without a new
   * request.
   */
  private void setTripListAdapter() {
    if(tripListAdapter == null) {
      tripListAdapter = new TripListAdapter(getContext());
    }
    gvPlace.setAdapter(tripListAdapter);
  }

  @Override
  protected Class<TripListPresenter> getPresenterClass() {
    return TripListPresenter.class;
  }

  @Override
  protected void initTitleBar() {
    // Both branches show only the left back icon and the same title. On the home page the title
    // also gets an up arrow; tapping it switches to a down arrow and asks the activity to show its
    // popup window.
    final BaseActivity activity = (BaseActivity) getActivity();
    activity.isShowTitleBar(true);
    activity.setTitleBarBackgroundColor(R.color.aa_titlebar_a_white_CCFFFFFF);
    activity.setContainerPadding56();
    if (isHomePage) {
      activity.setTitleBarIconShown(true, false, false, false);
      activity.setTitleBarIconResource(R.drawable.icon_back, 0, 0, 0);
      activity.getTvTitle().setText(getString(R.string.planning_trip_list_hint));
      activity.getTvTitle().setCompoundDrawablesWithIntrinsicBounds(null, null,
              getResources().getDrawable(R.drawable.arrow_myinfo_up_p), null);
      activity.getTvTitle().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          activity.getTvTitle().setCompoundDrawablesWithIntrinsicBounds(null, null,
                  getResources().getDrawable(R.drawable.arrow_myinfo_down_p), null);
          ( (BaseActivity) getActivity()).showPopWindow();
        }
      });
    } else {
      activity.setTitleBarIconShown(true, false, false, false);
      activity.setTitleBarIconResource(R.drawable.icon_back, 0, 0, 0);
      activity.getTvTitle().setText(getString(R.string.planning_trip_list_hint));
    }
    activity.getBtnLeft10().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        getActivity().onBackPressed();
      }
    });
  }

  @Override
  protected void initFooterBar() {
    BaseActivity activity = (BaseActivity) getActivity();
    activity.isShowFooterBar(false);
  }

  @Override
  protected void setListeners() {
    gvPlace.setOnItemClickListener(this);
    gvPlace.setOnScrollListener(this);
    llFilterBar.setOnClickListener(this);
    etSearchPlace.setClearBtnClick(this);
    lvTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 選定後改tv文字
        mSearchType = (String) lvTypeList.getAdapter().getItem(position);
        // mSearchType still holds the shown label here, so the bar displays the label; it is
        // swapped for the Google type just below.
        tvFilterBar.setText(mSearchType);
        mEdTypeLayout.animateClose();
        // 給google api type轉換中文
        if(!TextUtils.isEmpty(mSearchType)){
          mSearchType = new GoogleTripListType(getContext()).getGoogleType(mSearchType);
        }
        if(!TextUtils.isEmpty(mSearchName)){
          // The existing name filter is lowercased before the type-change request is sent.
          mSearchName = mSearchName.toLowerCase();
        }
        mPresenter.callApiTypeChange(mLatLng, SEARCH_RANG, mSearchType, mSearchName);
      }
    });

    lvSearchNameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A chosen prediction becomes both the name filter and the search bar text.
        mSearchName = nameListAdapter.getItem(position);
        setEtSearchPlaceText(mSearchName);
        // Passes 200 rather than OPEN_LOCATION_REQUEST as the first argument, as the keyboard
        // search below does.
        mPresenter.callApiReset(200 ,  mLatLng, SEARCH_RANG, mSearchType , mSearchName);
      }
    });
    // 監聽輸入框鍵盤事件
    etSearchPlace.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        TLog.d("ooxx",getClass().getSimpleName() + " actionId : " + actionId);
        // Only the keyboard's search action is handled and consumed; returning false lets other
        // actions proceed as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          String searchName = etSearchPlace.getText();
          if(TextUtils.isEmpty(searchName)) {
            mEdNameLayout.animateClose();
            SoftInputKeyboard.hideKeyboard(getActivity());
          } else {
            // The typed text goes straight into the request and is not stored in mSearchName, so
            // later type changes and location resets still use the earlier name.
            mPresenter.callApiReset(200 ,  mLatLng, SEARCH_RANG, mSearchType , searchName);
            mEdNameLayout.animateClose();
            SoftInputKeyboard.hideKeyboard(getActivity());

          }
          return true;
        }
        return false;
      }
    });

    // 監聽文字改變
    Subscription etStrokeTextChange = RxTextView.textChanges(etSearchPlace.getEtSearch())
            .skip(1)
            .debounce(0, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .switchMap(new Func1<CharSequence, Observable<CharSequence>>() {
              // skip(1) drops the current text that RxTextView emits on subscribe, so only real
              // edits get here. This stage updates the clear icon and turns an empty field into a
              // reset of the list with no autocomplete. It drops text equal to mLastText and opens
              // the suggestion list for anything else.
              @Override
              public Observable<CharSequence> call(CharSequence charSequence) {
                etSearchPlace.setIvClearVisibility(charSequence);
                // 空字串就跳出取消訂閱
                if (TextUtils.isEmpty(charSequence)) {
                  // Clearing the field, by the clear button or by deleting, reloads the list with
                  // the stored type and name.
                  mPresenter.callApiReset(OPEN_LOCATION_REQUEST , mLatLng, SEARCH_RANG, mSearchType, mSearchName);
                  return Observable.empty();
                }
                // 防止字串重覆或變變回上一筆
                if(mLastText.equals(charSequence.toString())){
                  // Example: picking the prediction "cafe" sets mLastText to "cafe" before the
                  // field changes to it, so this branch keeps the change from reopening the list.
                  return Observable.empty();
                }
                // 有文字在內，就嘗試打開列表
                if(!mEdNameLayout.isOpen()) {
                  mEdNameLayout.animateOpen(mSearchNameListViewHeight);
                }
                return Observable.from(new CharSequence[]{charSequence});
              }
            })
            .switchMap(new Func1<CharSequence, Observable<GoogleAutoCompleteBean>>() {
              // switchMap drops the previous request when new text arrives, so typing "ca" and
              // then "caf" quickly shows predictions only for "caf". Errors become an empty
              // stream, so one failed request does not end the text subscription.
              @Override
              public Observable<GoogleAutoCompleteBean> call(CharSequence charSequence) {
                // Recorded before the request so that repeats of this text are filtered out in the
                // stage above.
                mLastText = charSequence.toString();
                return ServiceGeneratorGoogleApiServer
                        .createService(GoogleQueryAutoCompleteService.class)
                        .QueryAutoComplete("YOUR_GOOGLE_API_KEY",
                                LangConvert.getGooglePlaceApiLang(), charSequence.toString())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.<GoogleAutoCompleteBean>empty());
              }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<GoogleAutoCompleteBean>() {
              @Override
              public void call(GoogleAutoCompleteBean autoCompleteBean) {
                TLog.d("ooxx", getClass().getSimpleName() + " GoogleAutoCompleteBean : " +
                        autoCompleteBean);
                // Missing or empty predictions leave the previous suggestions in place.
                if(autoCompleteBean == null || autoCompleteBean.getPredictions() == null ||
                        autoCompleteBean.getPredictions().size() <= 0) {
                  return;
                }
                nameListAdapter.setData(autoCompleteBean.getPredictions());
              }
            });
    addSubscription(etStrokeTextChange);

  }

  @Override
  public void placeListCallBack(GooglePlaceListBean googlePlaceListBean, boolean isAddMore) {
    // isAddMore appends a further page; otherwise the results replace the grid. The token is
    // overwritten either way, so a last page without a token ends paging.
    if(isAddMore) {
      tripListAdapter.addData(googlePlaceListBean.getResults());
    } else {
      tripListAdapter.setData(googlePlaceListBean.getResults());
    }
    nextPageToken = googlePlaceListBean.getNext_page_token();
  }

  @Override
  public void textSearchCallBack(GoogleTextSearchBean textSearchBean, boolean isAddMore) {
    // A text search result also closes the suggestion list.
    mEdNameLayout.animateClose();
    if(isAddMore) {
      tripListAdapter.addData(textSearchBean.getResults());
    } else {
      tripListAdapter.setData(textSearchBean.getResults());
    }
    nextPageToken = textSearchBean.getNext_page_token();
  }

  @Override
  public void onClearBtnClick() {
    // Routes through setEtSearchPlaceText, so the emptied field then takes the empty-text path of
    // the text pipeline and reloads the list.
    setEtSearchPlaceText("");
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
  int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case OPEN_LOCATION_REQUEST:
        // Makes the first location event after this point reload the list once more with its
        // position.
        isPermissionResult = true;
        // grantResults is empty when the permission request was cancelled
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          // permission was granted
          GpsService.getInstance().startGpsListener();
        }

        // Indexes follow the order requested in onCreate, where 0 is fine location and 1 is coarse
        // location; each grant starts its own listener.
        if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
          GpsService.getInstance().startNetWorkListener();
        }
        // Reloads right away with the last known location, which leaves mLatLng null if none is
        // known yet.
        Location location = GpsService.getInstance().getLastLocation();
        latLngParser(location);
        mPresenter.callApiReset(OPEN_LOCATION_REQUEST , mLatLng, SEARCH_RANG,
                mSearchType , mSearchName);
        break;
      default:
        break;
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_filter_bar:
        // The open state is read from the filter list's visibility, and opening uses the height
        // measured in getTypeListHeight.
        if(llFilterList.getVisibility() == View.GONE){
          mEdTypeLayout.animateOpen(mFliterListHight);
          ivFilterBar.setImageResource(R.drawable.ic_arrow_down_w);
        } else {
          mEdTypeLayout.animateClose();
          ivFilterBar.setImageResource(R.drawable.ic_arrow_up_w);
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Opens the detail page for the tapped place, passing its Google place id and whether this
    // list was reached from the home page.
    Bundle bundle = new Bundle();
    bundle.putString("google_place_id" , tripListAdapter.getItem(position).getPlace_id());
    bundle.putBoolean("is_from_home" , isHomePage);
    replaceFragment(TripDetailFragment.newInstance(bundle));
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int
          totalItemCount) {
    // True when the last item is on screen, e.g. first 10 plus visible 6 equals total 16; an empty
    // grid (0 + 0 == 0) also counts as the bottom.
    mIsBottom = firstVisibleItem + visibleItemCount == totalItemCount;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Any change of scroll state closes both dropdowns.
    if (mEdTypeLayout.isOpen()) {
      mEdTypeLayout.animateClose();
    }

    if (mEdNameLayout.isOpen()) {
      mEdNameLayout.animateClose();
    }

    // 當拉至底部時
    if (scrollState == SCROLL_STATE_IDLE
            && mIsBottom) {
      // Acts only when scrolling stops at the bottom. A null token means the last page was
      // reached, and the activity check skips the request while the fragment is detached.
      if(nextPageToken != null && getActivity() != null) {
        mPresenter.callApiNextPage(nextPageToken);
      }else {
        TLog.d(TAG, " ===== JordanQa ===== 沒資料了!!!");
      }
    }
  }

  /**
   * Called from onCreate, so location events are tracked even before the view exists. Each event
   * updates mLatLng; only the first event after a permission result triggers a reload, and
   * clearing the flag makes later events only update the coordinates.
   */
  public void subscribeLocationChange(){
    Subscription rxSubsLocationChange = RxBus.getInstance().toObservable(RxBusEvent.LocationChange.class)
            .subscribe(new Action1<RxBusEvent.LocationChange>() {
              @Override
              public void call(RxBusEvent.LocationChange locationChange) {
                latLngParser(locationChange.location);
                if(isPermissionResult){
                  mPresenter.callApiReset(OPEN_LOCATION_REQUEST , mLatLng, SEARCH_RANG, mSearchType, mSearchName);
                  isPermissionResult = false;
                }
              }
            });
    addSubscription(rxSubsLocationChange);
  }

  /**
   * Builds "latitude,longitude", e.g. 25.03 and 121.56 give "25.03,121.56"; a null location clears
   * any earlier value.
   */
  private void latLngParser(Location location){
    if(location != null) {
      mLatLng = location.getLatitude() + "," + location.getLongitude();
    } else {
      mLatLng = null;
    }
  }

  /**
   * Closes the suggestion list and records the text in mLastText before setting it, so the text
   * change this causes is skipped by the duplicate check and no autocomplete request or reopening
   * follows. The keyboard is then hidden.
   */
  private void setEtSearchPlaceText(String s) {
    mEdNameLayout.animateClose();
    mLastText = s;
    etSearchPlace.setText(s);
    SoftInputKeyboard.hideKeyboard(getActivity());
  }
}
