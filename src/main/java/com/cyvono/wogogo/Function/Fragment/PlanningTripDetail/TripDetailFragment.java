/*
 * Shows one place, picked by a place id passed in the arguments, with photos, address, phone,
 * website, opening hours and a fixed map, and lets the user favorite it or add it to a trip. Once
 * the view exists the presenter fetches the place details and the favorite status; their callbacks
 * fill the views, the title bar, the photo pager and the shared TravelDetailModel. The map loads
 * on its own schedule, so both onMapReady and the detail callback try to draw the place, and
 * drawing happens only when both the map and the coordinates are present. The title bar's right
 * button sends a favorite update, and isFavorite changes only after the server confirms it.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningTripDetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.tool;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanNew.MyTravelPlanNewFragment;
import com.cyvono.wogogo.GsonBean.ChkTripViewFavorBean;
import com.cyvono.wogogo.GsonBean.GooglePlaceDetailBean;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.TravelDetailModel;

import java.util.ArrayList;

public class TripDetailFragment extends BaseFragment<TripDetailPresenter> implements TripDetailContract.View, OnMapReadyCallback, View.OnClickListener {

    @BindView(R.id.vp_pic)
    ViewPager vpPic;
    @BindView(R.id.tv_trip_address)
    TextView tvTripAddress;
    @BindView(R.id.tv_trip_phone)
    TextView tvTripPhone;
    @BindView(R.id.tv_trip_web)
    TextView tvTripWeb;
    @BindView(R.id.tv_trip_open_hours)
    TextView tvTripOpenHours;
    @BindView(R.id.tv_pic_count)
    TextView tvPicCount;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.ll_add_to_trip)
    LinearLayout llAddToTrip;

    /**
     * Null until onMapReady runs.
     */
    private GoogleMap mGoogleMap;
    /**
     * Null until place details arrive.
     */
    private LatLng mPlaceLatLng;
    private String mGooglePlaceId;
    /**
     * When set, the add-to-trip button is hidden and leaving the screen uses a plain back press.
     */
    private boolean isFromHome;
    /**
     * Starts false and is replaced by the server's value from chkTripViewFavorCallBack.
     */
    private boolean isFavorite;

    private PhotoPagerAdapter photoPagerAdapter;
    /**
     * Starts with only the place id; the detail callback adds the name, address and coordinates
     * that the favorite request and the add-to-trip event send.
     */
    private TravelDetailModel travelDetailModel;

    /**
     * Reads the "google_place_id" string and the "is_from_home" boolean from args in onCreate.
     */
    public static TripDetailFragment newInstance(Bundle args) {
        TripDetailFragment fragment = new TripDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // MapView only works if the host forwards each lifecycle step to it, so every lifecycle
        // override below calls the matching MapView method.
        mapView.onStart();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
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
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the place id stays null and is sent to the presenter as null.
        if (getArguments() != null) {
            mGooglePlaceId = getArguments().getString("google_place_id");
            isFromHome = getArguments().getBoolean("is_from_home");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_trip_detail, container, false);
        ButterKnife.bind(this, v);
        // Must run after ButterKnife.bind, because mapView is null before binding.
        initMap(savedInstanceState);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The detail response fills the adapter and model created below; the favorite check only
        // sets the title bar icon.
        mPresenter.callApiGooglePlaceDetail(mGooglePlaceId);
        mPresenter.callApiChkTripViewFavor(mGooglePlaceId);
        photoPagerAdapter = new PhotoPagerAdapter(getContext());
        vpPic.setAdapter(photoPagerAdapter);
        travelDetailModel = new TravelDetailModel();
        travelDetailModel.setGoogleID(mGooglePlaceId);
        if (isFromHome) {
            llAddToTrip.setVisibility(View.GONE);
        } else {
            llAddToTrip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Class<TripDetailPresenter> getPresenterClass() {
        return TripDetailPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        ((BaseActivity) getActivity()).isShowTitleBar(true);
        ((BaseActivity) getActivity()).setTitleBarIconShown(true, false, false, true);
        ((BaseActivity) getActivity()).setTitleBarIconResource(R.drawable.icon_back, 0, 0, R.drawable.ic_title_addtofavorite_empty);
        ((BaseActivity) getActivity()).setTitleBarBackgroundColor(R.color.aa_titlebar_a_white_CCFFFFFF);
        ((BaseActivity) getActivity()).setContainerPadding56();
        ((BaseActivity) getActivity()).getTvTitle().setSingleLine();

        ((BaseActivity) getActivity()).getBtnLeft10().setOnClickListener(view -> getActivity().onBackPressed());

        ((BaseActivity) getActivity()).getBtnRight01().setOnClickListener(view -> {

            // Requests the opposite of the current state; the local flag and icon flip only in
            // addTripViewCollectCallBack, so taps made before a reply all send the same request.
            boolean tempFavorite = !isFavorite;
            if (tempFavorite) {
                mPresenter.callApiUpdTripViewCollect(travelDetailModel.getGoogleID(),
                        tempFavorite, travelDetailModel.getLandX(),
                        travelDetailModel.getLandY(), travelDetailModel.getLandName(),
                        travelDetailModel.getLandName(), travelDetailModel.getLandAddr());
            } else {
                // Removing a favorite needs only the id, so the place fields are sent as null.
                mPresenter.callApiUpdTripViewCollect(travelDetailModel.getGoogleID(),
                        tempFavorite, null,
                        null, null,
                        null, null);
            }
        });
        // Draws the current state, at first the empty icon, until the server's favorite status
        // arrives.
        setIsFavoriteTrip();
    }

    @Override
    protected void initFooterBar() {
        ((BaseActivity) getActivity()).isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        llAddToTrip.setOnClickListener(this);
        tvTripPhone.setOnClickListener(this);
        vpPic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager positions start at 0 and the label starts at 1: selecting position 2
                // with 5 photos shows "3" and "5".
                setPicCountTv(String.valueOf(position + 1), String.valueOf(photoPagerAdapter.getCount()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Scroll and zoom are turned off so the map stays on the place marker.
        mGoogleMap.getUiSettings().setScrollGesturesEnabled(false);
        mGoogleMap.getUiSettings().setZoomGesturesEnabled(false);
        // Place details may have arrived before the map was ready.
        showPlaceOnMap();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_to_trip:
                // Posts the model built from the place details; from home a plain back press
                // follows, otherwise the stack returns to MyTravelPlanNewFragment.
                RxBus.getInstance().postSticky(new RxBusEvent.TripDetailBack(travelDetailModel));
                if (isFromHome) {
                    getActivity().onBackPressed();
                } else {
                    ((BaseActivity) getActivity()).backToStack(MyTravelPlanNewFragment.class.getSimpleName());
                }
                break;
            case R.id.tv_trip_phone:
                // Reads the text set by the detail callback; if it is still empty nothing happens,
                // and a value such as " 02 1234 " becomes "tel:02 1234".
                String phone = tvTripPhone.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    String uri = "tel:" + phone.trim();
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(uri));
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    private void initMap(Bundle savedInstanceState) {
        // MapView.onCreate has to run before getMapAsync, which later calls onMapReady on this
        // fragment.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    private void showPlaceOnMap() {
        // Called from both onMapReady and the detail callback, and returns until both the map and
        // the coordinates are present.
        if (mGoogleMap == null || mPlaceLatLng == null) {
            return;
        }
        // Zoom level 15 is used with the place centered under its marker.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mPlaceLatLng, 15f));
        mGoogleMap.addMarker(new MarkerOptions().position(mPlaceLatLng));
    }

    /**
     * Changes only the right title bar icon; the click handler reads isFavorite again on each tap.
     */
    private void setIsFavoriteTrip() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (isFavorite) {
            baseActivity.getBtnRight01().setImageResource(R.drawable.ic_title_addtofavorite_full);
        } else {
            baseActivity.getBtnRight01().setImageResource(R.drawable.ic_title_addtofavorite_empty);
        }
    }

    @Override
    public void googlePlaceDetailCallBack(GooglePlaceDetailBean googlePlaceDetailBean) {
        String strOpenTime = "";
        // getResult() and its geometry are read without null checks, so a response without them
        // throws here.
        String strName = googlePlaceDetailBean.getResult().getName();
        String strAddress = googlePlaceDetailBean.getResult().getFormatted_address();
        String strPhone = googlePlaceDetailBean.getResult().getFormatted_phone_number();
        String strWeb = googlePlaceDetailBean.getResult().getWebsite();
        LatLng latLng = new LatLng(googlePlaceDetailBean.getResult().getGeometry().getLocation().getLat(), googlePlaceDetailBean.getResult().getGeometry().getLocation().getLng());

        if (googlePlaceDetailBean.getResult().getOpening_hours() != null &&
                googlePlaceDetailBean.getResult().getOpening_hours().getWeekday_text() != null &&
                googlePlaceDetailBean.getResult().getOpening_hours().getWeekday_text().size() > 0) {
            // Each weekday line gets a trailing newline: "Mon: 9-5" and "Tue: 9-5" give "Mon:
            // 9-5\nTue: 9-5\n".
            for (String temp : googlePlaceDetailBean.getResult().getOpening_hours().getWeekday_text()) {
                strOpenTime += temp + "\n";
            }
            tvTripOpenHours.setText(strOpenTime);
        }
        // An empty or null field leaves the view's layout text as it was.
        if (!TextUtils.isEmpty(strAddress)) {
            tvTripAddress.setText(strAddress);
        }
        if (!TextUtils.isEmpty(strPhone)) {
            tvTripPhone.setText(strPhone);
        }
        if (!TextUtils.isEmpty(strWeb)) {
            tvTripWeb.setText(strWeb);
        }
        // A non-empty name becomes the title and the model's name; without one the model keeps no
        // name.
        if (!TextUtils.isEmpty(strName)) {
            ((BaseActivity) getActivity()).getTvTitle().setText(strName);
            travelDetailModel.setLandName(strName);
        }

        if (googlePlaceDetailBean.getResult().getPhotos() != null &&
                googlePlaceDetailBean.getResult().getPhotos().size() > 0) {
            // The photo references are collected in response order, so pager page n shows the n-th
            // photo.
            ArrayList<String> strPhotoReference = new ArrayList<>();
            for (GooglePlaceDetailBean.ResultBean.PhotosBean photosBean : googlePlaceDetailBean.getResult().getPhotos()) {
                strPhotoReference.add(photosBean.getPhoto_reference());
            }
            photoPagerAdapter.setPhotoReference(strPhotoReference);
            if (strPhotoReference.size() > 0) {
                setPicCountTv("1", String.valueOf(strPhotoReference.size()));
            } else {
                setPicCountTv("0", "0");
            }
        }

        // Stored before the draw so that onMapReady, if it runs later, can still place the marker.
        mPlaceLatLng = latLng;
        showPlaceOnMap();

        // Latitude goes to LandX and longitude to LandY, each as its decimal string, for example
        // 25.033 becomes "25.033".
        travelDetailModel.setLandAddr(googlePlaceDetailBean.getResult().getFormatted_address());
        travelDetailModel.setLandX(String.valueOf(latLng.latitude));
        travelDetailModel.setLandY(String.valueOf(latLng.longitude));
    }

    @Override
    public void addTripViewCollectCallBack() {
        // Runs only after the server returns code 1, so the flag flips to the state the click
        // requested.
        isFavorite = !isFavorite;
        setIsFavoriteTrip();
    }

    @Override
    public void chkTripViewFavorCallBack(ChkTripViewFavorBean chkTripViewFavorService) {
        // Replaces the local flag with the server's answer, converted from its string form.
        isFavorite = tool.transStrToBoolean(chkTripViewFavorService.getIsFavor());
        setIsFavoriteTrip();
    }

    private void setPicCountTv(String currentPage, String total) {
        // The format string takes the current page and then the total, both already strings.
        tvPicCount.setText(String.format(getString(R.string.planning_trip_detail_pic_count), currentPage, total));
    }
}
