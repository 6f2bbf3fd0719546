/*
 * Shows a stored travel plan on a Google Map, with one marker color per day and a sliding drawer
 * that lists each day's stops. When the map is ready, trips are read from one of two model
 * singletons, chosen by the "from" argument. A day with a single stop gets its marker here. A day
 * with more stops sends each consecutive pair of stops to the presenter. Markers and route lines
 * are added through the contract methods showMarkerByDay and showRouteByDay. markerList and
 * allPointGps grow in step, so a list-click event from RxBus can find a marker by its coordinates.
 * The MapView lifecycle is forwarded from the fragment callbacks.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMapMode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.jakewharton.rxbinding.view.RxView;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.tool;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean;
import com.cyvono.wogogo.MyApplication;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.TravelMyTravelPlanModel;
import com.cyvono.wogogo.Model.TravelPlanningModel;

import java.util.ArrayList;

import rx.Subscription;

public class MyTravelPlanMapModeFragment extends BaseFragment<MyTravelPlanMapModePresenter> implements MyTravelPlanMapModeContract.View, OnMapReadyCallback {
    private final String TAG = getClass().getSimpleName();
    private static final String ARG_From = "from";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Holds From_View_only or From_Edit; if the arguments are absent or carry another value it
     * stays at or becomes 0, and the trip list comes out empty.
     */
    private int mFrom;
    private String mParam2;
    /**
     * Kept from onCreate because the MapView is created later in initMap, during onCreateView, and
     * MapView.onCreate needs this bundle.
     */
    private Bundle savedInstanceState;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.rl_drawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.btn_drawer)
    ImageView btnDrawer;
    @BindView(R.id.lv_day)
    ExpandableListView lvDay;

    /**
     * Null until onMapReady and again after onDestroyView; the RxBus handler returns early while
     * it is null.
     */
    private GoogleMap mGoogleMap;
    private MapModeExpanListAdapter mapModeExpanListAdapter;
    /**
     * Parallel to markerList: entry i is the position of marker i, and showMarkerByDay appends to
     * both together.
     */
    private ArrayList<LatLng> allPointGps = new ArrayList<>();
    private ArrayList<Marker> markerList = new ArrayList<>();
    /**
     * True while the drawer is shown; the button click passes it to openOrCloseDrawer, so a true
     * value closes the drawer.
     */
    private boolean isDrawerOpen;
    private GestureDetector swipeDetector;
    private LocationManager mLocationManager;
    private static final int From_View_only = 1001;
    private static final int From_Edit = 1002;

    public MyTravelPlanMapModeFragment() {
    }

    /**
     * from should be From_View_only or From_Edit, because it decides which model supplies the trip
     * data.
     */
    public static MyTravelPlanMapModeFragment newInstance(int from, String param2) {
        MyTravelPlanMapModeFragment fragment = new MyTravelPlanMapModeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_From, from);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        if (getArguments() != null) {
            mFrom = getArguments().getInt(ARG_From);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_travel_plan_map, container, false);
        ButterKnife.bind(this, view);
        // The drawer starts open, so the first button click closes it.
        isDrawerOpen = true;
        // showMarkerByDay writes into mapModeExpanListAdapter, so the map callback relies on
        // initDrawerListData having created the adapter first.
        initMap();
        initDrawerListData();
        return view;
    }

    private void initMap() {
        // MapView needs its own lifecycle calls; its onCreate must run before getMapAsync, which
        // later calls onMapReady on this fragment.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressWarnings("MissingPermission")
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The MapView is destroyed first. Then the map reference and both parallel lists are
        // cleared, so a recreated view starts again from index 0.
        mapView.onDestroy();
        mGoogleMap = null;
        markerList.clear();
        allPointGps.clear();
        super.onDestroyView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The trip is drawn before the permission check, so markers and routes appear even without
        // location permission. Only the location layer, the scroll and zoom settings and the
        // custom info window adapter depend on either permission being granted.
        mGoogleMap = googleMap;
        callGoogleDirectionApi();
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mGoogleMap.setMyLocationEnabled(true);
            mGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
            mGoogleMap.getUiSettings().setZoomControlsEnabled(true);
            mGoogleMap.setInfoWindowAdapter(new MapWindowAdapter(getContext()));
        }
    }

    @Override
    protected Class<MyTravelPlanMapModePresenter> getPresenterClass() {
        return MyTravelPlanMapModePresenter.class;
    }

    @Override
    protected void initTitleBar() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowTitleBar(true);
        activity.setTitleBarIconShown(true, false, false, false);
        activity.setTitleBarIconResource(R.drawable.ic_previous, 0, 0, 0);
        activity.setTitleBarBackgroundColor(R.color.aa_titlebar_a_white_CCFFFFFF);
        activity.setContainerPadding56();
        activity.getTvTitle().setText(getString(R.string.planning_my_travel_plan_map_title));
        // The left title bar button acts like the system back key.
        activity.getBtnLeft10().setOnClickListener((btn) -> getActivity().onBackPressed());
    }

    @Override
    protected void initFooterBar() {
        ((BaseActivity) getActivity()).isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        setBtnDrawerListener();
        setRxBusListener();
    }

    private void setRlDrawerListener() {
        // Every touch on the drawer layout is fed into a GestureDetector, so SwipeGesture can open
        // or close the drawer with a horizontal fling.
        swipeDetector = new GestureDetector(getContext(), new SwipeGesture(getContext()));
        Subscription RxRlDrawSwipeSub = RxView.touches(rlDrawer).subscribe((motionEvent) -> {
            swipeDetector.onTouchEvent(motionEvent);
        });
        addSubscription(RxRlDrawSwipeSub);
    }

    private void setBtnDrawerListener() {
        // Each click toggles the drawer according to its current state.
        Subscription RxBtnDrawerSwitchSub = RxView.clicks(btnDrawer).subscribe((aVoid) -> {
            openOrCloseDrawer(isDrawerOpen);
        });
        addSubscription(RxBtnDrawerSwitchSub);
    }

    private void setRxBusListener() {
        // When a stop is picked from the list, the camera pans to it. Then every marker whose
        // stored point equals the event's coordinates exactly, as doubles, is asked to show its
        // info window.
        Subscription rxSubSelectedDone = RxBus.getInstance().toObservableSticky(RxBusEvent.MapListOrderClick.class).subscribe((mapListOrderClick)->{
            if (mGoogleMap == null) {
                // The map is not ready yet, or the view was destroyed.
                return;
            }
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLng(mapListOrderClick.latlng));


            for (int i=0; i<allPointGps.size();i++){
                boolean sameLat = (allPointGps.get(i).latitude == mapListOrderClick.latlng.latitude);
                boolean sameLng =(allPointGps.get(i).longitude == mapListOrderClick.latlng.longitude);
                if (sameLat && sameLng){
                    markerList.get(i).showInfoWindow();
                }
            }
        });
        addSubscription(rxSubSelectedDone);
    }

    private void replaceToCustomDetailPage() {
    }

    /**
     * Builds a new list on every call by copying the selected model's trip days. It never returns
     * null: if mFrom matches neither constant, or the bean or its trip data is null, the list is
     * empty.
     */
    private ArrayList<GetUsrTravelByIDBean.TripDataBean> getAllTripsDataByDayDetailBean() {
        ArrayList<GetUsrTravelByIDBean.TripDataBean> dayListBeans = new ArrayList<>();
        GetUsrTravelByIDBean getUsrTravelByIDBean = null;

        if (mFrom == From_Edit) {
            getUsrTravelByIDBean = TravelPlanningModel.getInstance().getUsrTravelByIDBean();
        } else if (mFrom == From_View_only) {
            getUsrTravelByIDBean = TravelMyTravelPlanModel.getInstance().getUsrTravelByIDBean();
        }
        if (getUsrTravelByIDBean != null && getUsrTravelByIDBean.getTripData() != null) {
            for (GetUsrTravelByIDBean.TripDataBean tripDayListBean : getUsrTravelByIDBean.getTripData()) {
                dayListBeans.add(tripDayListBean);
            }
        }
        return dayListBeans;
    }

    private void callGoogleDirectionApi() {
        // Each access calls getAllTripsDataByDayDetailBean again, which rebuilds the list from the
        // model. Day numbers passed on are tripNo + 1, so they start at 1.
        for (int tripNo = 0; tripNo < getAllTripsDataByDayDetailBean().size(); tripNo++) {

            // A one-stop day has no road section, so its point goes straight to showMarkerByDay as
            // marker number 1.
            if (getAllTripsDataByDayDetailBean().get(tripNo).getTripDetail().size() == 1) {
                ArrayList<LatLng> latLngs = new ArrayList<>();

                double startLat, startLng;
                // LandX is parsed as the latitude and LandY as the longitude; Double.valueOf
                // throws NumberFormatException on text it cannot parse.
                startLat = Double.valueOf(getAllTripsDataByDayDetailBean().get(tripNo).getTripDetail().get(0).getLandX());
                startLng = Double.valueOf(getAllTripsDataByDayDetailBean().get(tripNo).getTripDetail().get(0).getLandY());
                latLngs.add(new LatLng(startLat, startLng));
                showMarkerByDay(tripNo + 1, latLngs, 1);
            } else {
                // With n stops there are n - 1 sections. A day with 4 stops makes three presenter
                // calls, sections 1 to 3, each for stop k and stop k + 1. A day with no stops
                // gives -1, so the loop does not run and nothing is drawn.
                int roadSectionTotal = getAllTripsDataByDayDetailBean().get(tripNo).getTripDetail().size() - 1;
                for (int roadSectionNo = 0; roadSectionNo < roadSectionTotal; roadSectionNo++) {
                    String[] latLngs = new String[2];
                    double startLat, startLng, endLat, endLng;
                    startLat = Double.valueOf(getAllTripsDataByDayDetailBean().get(tripNo).getTripDetail().get(roadSectionNo).getLandX());
                    startLng = Double.valueOf(getAllTripsDataByDayDetailBean().get(tripNo).getTripDetail().get(roadSectionNo).getLandY());
                    endLat = Double.valueOf(getAllTripsDataByDayDetailBean().get(tripNo).getTripDetail().get(roadSectionNo + 1).getLandX());
                    endLng = Double.valueOf(getAllTripsDataByDayDetailBean().get(tripNo).getTripDetail().get(roadSectionNo + 1).getLandY());
                    // Coordinates are sent as "lat,lng" strings, built from the parsed doubles.
                    latLngs[0] = (String.valueOf(startLat) + "," + String.valueOf(startLng));
                    latLngs[1] = (String.valueOf(endLat) + "," + String.valueOf(endLng));
                    // Each section uses the traffic value of its starting stop.
                    String traffic = getAllTripsDataByDayDetailBean().get(tripNo).getTripDetail().get(roadSectionNo).getTraffic();
                    mPresenter.callGoogleApiGetDirection(latLngs, traffic, tripNo + 1, roadSectionNo + 1, roadSectionTotal);
                }
            }
        }
    }

    @Override
    public void showMarkerByDay(int day, ArrayList<LatLng> latLngs, int detailNo) {//detailNo: sequence number of the first marker
        // detailNo is the label of the first point, and labels count up from there. Example: day
        // 2, detailNo 3 and two points give labels "3" and "4", written back to child rows 2 and 3
        // of group 1.
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (int i = 0; i < latLngs.size(); i++) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View customMarker = inflater.inflate(R.layout.marker_map_mode, null);
            TextView dayTxt = (TextView) customMarker.findViewById(R.id.tv_day);
            ImageView dayImg = (ImageView) customMarker.findViewById(R.id.iv_day);
            // The label text and the marker image both take the day's color from the day % 7
            // tables below.
            String seqTrip = String.valueOf(detailNo + i);
            dayTxt.setText(seqTrip);
            dayTxt.setTextColor(getLineColor(day));
            dayImg.setImageResource(getMarkerDrawable(day));

            // The inflated marker view is turned into a bitmap by tool.createDrawableFromView, and
            // that bitmap is the marker icon.
            Marker marker = mGoogleMap.addMarker(new MarkerOptions().position(latLngs.get(i)).icon(BitmapDescriptorFactory.fromBitmap(tool.createDrawableFromView(getActivity(), customMarker))));
            markerList.add(marker);
            allPointGps.add(latLngs.get(i));

            // The coordinates are written back into the drawer's row for this stop as strings,
            // replacing the model's LandX and LandY with the values the marker actually uses.
            mapModeExpanListAdapter.getChild(day-1,(detailNo-1)+i).setLandX(String.valueOf(latLngs.get(i).latitude));
            mapModeExpanListAdapter.getChild(day-1,(detailNo-1)+i).setLandY(String.valueOf(latLngs.get(i).longitude));
            mapModeExpanListAdapter.notifyDataSetChanged();
        }
        // The bounds cover every point added so far, across all days and calls, so the camera
        // zooms out as each day arrives rather than framing only this call's points.
        for (LatLng pointGps : allPointGps) {
            boundsBuilder.include(pointGps);
        }
        // Pixel padding keeps the outermost markers away from the map edges.
        int padding = 50; // offset from edges of the map in pixels
        LatLngBounds bounds = boundsBuilder.build();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        mGoogleMap.animateCamera(cameraUpdate);
    }

    @Override
    public void showRouteByDay(int day, ArrayList<ArrayList<LatLng>> routeList) {
        // One geodesic polyline per call, 20 pixels wide, in the day's color.
        PolylineOptions polylineOptions = new PolylineOptions()
                .geodesic(true)
                .color(getLineColor(day))
                .width(20);
        // The segments are joined in list order into a single line, so they must arrive ordered
        // from start to end for the line to follow the route.
        for (int i = 0; i < routeList.size(); i++) {
            for (int j = 0; j < routeList.get(i).size(); j++) {
                polylineOptions.add(routeList.get(i).get(j));
            }
        }
        mGoogleMap.addPolyline(polylineOptions);
    }

    private void initDrawerListData() {
        // The adapter gets one group per trip day, and every group is expanded so all stops are
        // visible at once.
        mapModeExpanListAdapter = new MapModeExpanListAdapter(getContext());
        mapModeExpanListAdapter.setData(getAllTripsDataByDayDetailBean());
        lvDay.setAdapter(mapModeExpanListAdapter);
        for (int i = 0; i < mapModeExpanListAdapter.getGroupCount(); i++) {
            lvDay.expandGroup(i);
        }
    }

    /**
     * The parameter shadows the field of the same name; callers pass the current state, and true
     * closes the drawer.
     */
    private void openOrCloseDrawer(boolean isDrawerOpen) {
        if (isDrawerOpen)
            closeDrawer();
        else
            openDrawer();
    }

    private void openDrawer() {
        // The flag flips when the animation starts, not when it ends, so a quick second click
        // already toggles from the new state.
        isDrawerOpen = true;
        // The distance is given in dp and converted to pixels; the animation ends at translationX
        // 0, the open position.
        float movePos = tool.dp2px(MyApplication.getAppContext(), -80);
        rlDrawer.animate().translationXBy(movePos).translationX(0).setDuration(800)
                .setUpdateListener(valueAnimator -> rlDrawer.invalidate())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The handle image changes only after the 800 ms slide has finished.
                        btnDrawer.setImageResource(R.drawable.img_sidebarhandle_left);
                    }
                });
    }

    private void closeDrawer() {
        isDrawerOpen = false;
        // The drawer closes by sliding 80 dp to the right of its open position.
        float movePos = tool.dp2px(MyApplication.getAppContext(), 80);
        rlDrawer.animate().translationXBy(0).translationX(movePos).setDuration(800)
                .setUpdateListener(valueAnimator -> rlDrawer.invalidate())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        btnDrawer.setImageResource(R.drawable.img_sidebarhandle_right);
                    }
                });
    }

    @SuppressWarnings("ResourceType")
    private int getMarkerDrawable(int day) {
        int markerDrawableInt = 0;
        // Colors repeat every seven days: day 8 gives 8 % 7 = 1 and reuses the day 1 image, and
        // day 7 gives 0, which picks the day 7 image. A value matching no case, such as a negative
        // day, returns 0.
        switch (day % 7) {
            case 0:
                markerDrawableInt = R.drawable.img_mark_day7;
                break;
            case 1:
                markerDrawableInt = R.drawable.img_mark_day1;
                break;
            case 2:
                markerDrawableInt = R.drawable.img_mark_day2;
                break;
            case 3:
                markerDrawableInt = R.drawable.img_mark_day3;
                break;
            case 4:
                markerDrawableInt = R.drawable.img_mark_day4;
                break;
            case 5:
                markerDrawableInt = R.drawable.img_mark_day5;
                break;
            case 6:
                markerDrawableInt = R.drawable.img_mark_day6;
                break;
        }
        return markerDrawableInt;
    }

    @SuppressWarnings("ResourceType")
    private int getLineColor(int day) {
        int markerDrawableInt = 0;
        // Uses the same day % 7 cycle as getMarkerDrawable, so a day's marker image and its line
        // color always belong to the same set. A value matching no case returns 0.
        switch (day % 7) {
            case 0:
                markerDrawableInt = getActivity().getResources().getColor(R.color.aa_mark_purple_day7);
                break;
            case 1:
                markerDrawableInt = getActivity().getResources().getColor(R.color.aa_mark_red_day1);
                break;
            case 2:
                markerDrawableInt = getActivity().getResources().getColor(R.color.aa_mark_orange_day2);
                break;
            case 3:
                markerDrawableInt = getActivity().getResources().getColor(R.color.aa_mark_yellow_day3);
                break;
            case 4:
                markerDrawableInt = getActivity().getResources().getColor(R.color.aa_mark_green_day4);
                break;
            case 5:
                markerDrawableInt = getActivity().getResources().getColor(R.color.aa_mark_light_blue_day5);
                break;
            case 6:
                markerDrawableInt = getActivity().getResources().getColor(R.color.aa_mark_blue_day6);
                break;
        }
        return markerDrawableInt;
    }

    /**
     * Detects horizontal flings on the drawer: right to left opens it and left to right closes it.
     * Vertical movement is ignored, because only the X distance and velocityX are checked.
     */
    public class SwipeGesture extends GestureDetector.SimpleOnGestureListener {
        private final int swipeMinDistance;
        private final int swipeThresholdVelocity;

        public SwipeGesture(Context context) {
            // The system touch slop serves as the minimum swipe distance, and the minimum fling
            // velocity as the speed threshold; both are already scaled for screen density.
            ViewConfiguration viewConfig = ViewConfiguration.get(context);
            swipeMinDistance = viewConfig.getScaledTouchSlop();
            swipeThresholdVelocity = viewConfig.getScaledMinimumFlingVelocity();
        }


        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
            // Returns true only when the fling opened or closed the drawer, which tells the
            // GestureDetector the event was handled.
            boolean result = false;

            //Check for right to left swipe
            if (e1.getX() - e2.getX() > swipeMinDistance
                    && Math.abs(velocityX) > swipeThresholdVelocity) {
                // Right to left
                openDrawer();

                result = true;
            }
            //Check for left to right swipe
            else if (e2.getX() - e1.getX() > swipeMinDistance
                    && Math.abs(velocityX) > swipeThresholdVelocity) {
                // Left to right
                closeDrawer();

                result = true;
            }
            return result;
        }
    }
}
