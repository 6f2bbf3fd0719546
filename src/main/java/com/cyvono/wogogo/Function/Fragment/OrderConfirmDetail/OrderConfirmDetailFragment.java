/*
 * Shows one booking order for the user to confirm, with the guide, travel dates, transportation, a
 * meeting-point map, the travel plan card and the price. The order id travels from newInstance
 * through the arguments into onCreate. onViewCreated then asks the presenter for the order, which
 * answers in GetOderOrderByOrderId; that callback stores the bean, builds the payment model and
 * fills every view through updateAllValues. The map and the order data can arrive in either order,
 * so onMapReady and updateAllValues each check for the other, and whichever arrives second places
 * the marker. From here the user can go on to payment, cancel the order or open the linked travel
 * plan.
 */
package com.cyvono.wogogo.Function.Fragment.OrderConfirmDetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jakewharton.rxbinding.view.RxView;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.BookingDetail.BookingDetailFragment;
import com.cyvono.wogogo.Function.Fragment.OrderConfirmPayDetail.OrderConfirmPayDetailFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode.MyTravelPlanListModeFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode.PlanListExpandableDataProviderFragment;
import com.cyvono.wogogo.GsonBean.GetOrderByOrderIdBean;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.Model.OrderPayModel;
import com.cyvono.wogogo.wogogoUtils.Business.WogogoTransportation;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class OrderConfirmDetailFragment extends BaseFragment<OrderConfirmDetailPresenter> implements
		OrderConfirmDetailContract.View, OnMapReadyCallback, GoogleMap.OnMapClickListener {


	@BindView(R.id.iv_guide_photo)
	CircleImageView ivGuidePhoto;
	@BindView(R.id.tv_name)
	WogogoTextView tvName;
	@BindView(R.id.tv_ppl_number)
	WogogoTextView tvPplNumber;
	WogogoTextView tvTravelDate;
	@BindView(R.id.rv_travel_date)
	RecyclerView rvTravelDate;
	@BindView(R.id.tv_trans_type)
	WogogoTextView tvTransType;
	@BindView(R.id.rl_travel_date)
	RelativeLayout rlTravelDate;
	@BindView(R.id.tv_meet_up_location)
	WogogoTextView tvMeetUpLocation;
	@BindView(R.id.mv_meet_up)
	MapView mvMeetUp;
	@BindView(R.id.tv_score)
	WogogoTextView tvScore;
	@BindView(R.id.rl_travel_detail)
	LinearLayout rlTravelDetail;
	@BindView(R.id.iv_plan_pic)
	ImageView ivPlanPic;
	@BindView(R.id.tv_day)
	WogogoTextView tvDay;
	@BindView(R.id.tv_day_text)
	WogogoTextView tvDayText;
	@BindView(R.id.tv_plan_name)
	WogogoTextView tvPlanName;
	@BindView(R.id.tv_price)
	WogogoTextView tvPrice;
	@BindView(R.id.btn_confirm)
	WogogoTextView btnConfirm;
	@BindView(R.id.btn_cancel)
	WogogoTextView btnCancel;
	@BindView(R.id.rl_basic)
	RelativeLayout rlBasic;
	@BindView(R.id.attending)
	WogogoTextView attending;
	@BindView(R.id.transportation)
	WogogoTextView transportation;
	@BindView(R.id.meet_up)
	WogogoTextView meetUp;
	@BindView(R.id.imageView24)
	ImageView imageView24;
	@BindView(R.id.divider_01)
	ImageView divider01;
	@BindView(R.id.wogogoTextView)
	WogogoTextView wogogoTextView;
	@BindView(R.id.imageView26)
	ImageView imageView26;
	@BindView(R.id.divider_02)
	ImageView divider02;
	@BindView(R.id.travel_plan)
	WogogoTextView travelPlan;
	@BindView(R.id.cv_travel)
	CardView cvTravel;
	@BindView(R.id.ll_item)
	LinearLayout llItem;
	/**
	 * Stays null until onMapReady runs, and updateAllValues skips the camera and marker while it
	 * is null.
	 */
	private GoogleMap mGoogleMap;
	private TravelDateAdapter mTravelDateAdapter;
	/**
	 * Kept so that each call to updateAllValues can remove the previous marker, which leaves only
	 * one pin on the map.
	 */
	private Marker mMapMarker;
	private static final String ARG_ORDER_ID = "orderId";
	/**
	 * Null until the presenter returns the order; the click handlers and onMapClick read it, so
	 * they assume the order has loaded.
	 */
	private GetOrderByOrderIdBean mOrderData;
	private static final int REQUEST_PLACE_PICKER = 200;
	private String mOrderId;
	/**
	 * Built in GetOderOrderByOrderId and handed to the payment screen when confirm is pressed.
	 */
	private OrderPayModel mOrderPayModel;

	private String mParam1;
	private String mParam2;

	Unbinder unbinder;

	private String TAG = getClass().getSimpleName();

	public OrderConfirmDetailFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @return A new instance of fragment OrderConfirmDetailFragment.
	 */
	public static OrderConfirmDetailFragment newInstance(String orderId) {
		// The id is put in the arguments rather than a field so that it survives re-creation;
		// onCreate reads it back.
		OrderConfirmDetailFragment fragment = new OrderConfirmDetailFragment();
		Bundle args = new Bundle();
		args.putString(ARG_ORDER_ID, orderId);

		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected Class<OrderConfirmDetailPresenter> getPresenterClass() {
		return OrderConfirmDetailPresenter.class;
	}

	@Override
	protected void initTitleBar() {
		((BaseActivity) getActivity()).isShowTitleBar(true);
		((BaseActivity) getActivity()).setTitleBarIconShown(true, false, false, false);
		((BaseActivity) getActivity()).setTitleBarIconResource(R.drawable.ic_title_previous_gold,0, 0,0);
		((BaseActivity) getActivity()).setTitleBarBackgroundColor(R.color.aa_deep_jungle_green_242644);
		((BaseActivity) getActivity()).getBtnLeft01().setVisibility(View.GONE);
		((BaseActivity) getActivity()).setContainerPadding56();
		((BaseActivity) getActivity()).getBtnLeft10().setOnClickListener(view -> {
			getActivity().onBackPressed();

		});
		((BaseActivity) getActivity()).getTvTitle().setText(getString(R.string.booking_order_confirmation_title));
		((BaseActivity) getActivity()).getTvTitle().setTextColor(getResources().getColor(R.color.Pale_gold_1));
	}

	@Override
	protected void initFooterBar() {
		((BaseActivity) getActivity()).isShowFooterBar(false);
	}



	@Override
	protected void setListeners() {
		// throttleFirst lets only the first click in each one-second window through, so a double
		// tap opens the payment screen once.
		Subscription tvBtnConfirmClickSub = RxView.clicks(btnConfirm)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(aVoid -> {
					// Relies on the order having loaded, because mOrderPayModel is only assigned
					// in GetOderOrderByOrderId.
					replaceFragment(OrderConfirmPayDetailFragment.newInstance(mOrderPayModel));

				});
		addSubscription(tvBtnConfirmClickSub);

		Subscription tvBtnCancelClickSub = RxView.clicks(btnCancel)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(aVoid -> {
					cancelBookingDialog();
				});
		addSubscription(tvBtnCancelClickSub);

		Subscription llItemClickSub = RxView.clicks(llItem)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(aVoid -> {
					// The presenter answers in GetTravelDataBack with the id used to open the plan
					// list.
					mPresenter.callApiGetTravelData(mOrderData.getTravelPlanID());


				});
		addSubscription(llItemClickSub);



	}

	@Override
	public void onMapClick(LatLng latLng) {
		// Latitude comes from MeetPlaceX and longitude from MeetPlaceY, matching updateAllValues;
		// for X "25.03", Y "121.56" and address "Main St" the result is
		// "geo:25.03,121.56?q=Main%20St", so the pin carries the address as its label. The tapped
		// latLng is ignored.
		Uri gmmIntentUri = Uri.parse("geo:" + mOrderData.getMeetPlaceX() + "," + mOrderData.getMeetPlaceY() + "?q=" + Uri.encode(mOrderData.getMeetAddr()) );
		Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
		// Restricts the intent to the Google Maps app; when that app is absent, resolveActivity
		// returns null and the tap does nothing.
		mapIntent.setPackage("com.google.android.apps.maps");
		if (mapIntent.resolveActivity(getContext().getPackageManager()) != null) {
			startActivity(mapIntent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are null if the fragment was built without newInstance, and then mOrderId
		// stays null.
		if (getArguments() != null) {
			mOrderId = getArguments().getString(ARG_ORDER_ID);
		}
	}


	@Override
	public void onStart() {
		super.onStart();
		// MapView does not follow the fragment lifecycle by itself, so each stage is forwarded to
		// it by hand.
		mvMeetUp.onStart();
	}

	@Override
	public void onResume() {
		mvMeetUp.onResume();
		super.onResume();
	}

	@Override
	public void onPause() {
		mvMeetUp.onPause();
		super.onPause();
	}

	@Override
	public void onStop() {
		mvMeetUp.onStop();
		super.onStop();
	}




	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view =  inflater.inflate(R.layout.fragment_order_confirm_detail, container, false);
		unbinder = ButterKnife.bind(this, view);
		// MapView.onCreate must run before getMapAsync, and ButterKnife has to bind first so that
		// mvMeetUp is not null.
		mvMeetUp.onCreate(savedInstanceState);
		// onMapReady is called later, once the map has loaded.
		mvMeetUp.getMapAsync(this);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Issued only after binding, because the response writes straight into the bound views.
		mPresenter.callApiGetOrderByOrderId(mOrderId);
		// The adapter is created empty here and receives its rows in updateAllValues.
		initRvTravelDate();
	}

	private void initRvTravelDate() {
		LinearLayoutManager layoutManagerRvDate = new LinearLayoutManager(getContext());
		layoutManagerRvDate.setOrientation(LinearLayoutManager.VERTICAL);
		layoutManagerRvDate.setSmoothScrollbarEnabled(true);
		mTravelDateAdapter = new TravelDateAdapter();
		rvTravelDate.setLayoutManager(layoutManagerRvDate);
		rvTravelDate.setAdapter(mTravelDateAdapter);
	}


	@Override
	public void onMapReady(GoogleMap googleMap) {
		mGoogleMap = googleMap;
		// Scrolling and zooming are turned off so the preview stays centred on the meeting point;
		// taps still reach onMapClick.
		mGoogleMap.getUiSettings().setScrollGesturesEnabled(false);
		mGoogleMap.getUiSettings().setZoomGesturesEnabled(false);

		mGoogleMap.setOnMapClickListener(this);
		// Covers the case where the order arrived before the map was ready.
		if (mOrderData != null) {
			updateAllValues();
		}


	}

	private void updateAllValues(){
		if(mMapMarker != null){
			mMapMarker.remove();
		}

		mvMeetUp.setVisibility(View.VISIBLE);
		// Coordinates arrive as strings, and parseDouble throws when they are null or not numeric.
		LatLng desLatlng = new LatLng(Double.parseDouble(mOrderData.getMeetPlaceX()),
			Double.parseDouble(mOrderData.getMeetPlaceY()));

		if (mGoogleMap != null) {
			// Zoom level 15 gives a street-level view around the pin.
			mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(desLatlng,15));
			mMapMarker = mGoogleMap.addMarker(new MarkerOptions()
				.position(desLatlng));
		}


		// Image URLs are the picture domain from MyInfo followed by the relative path in the
		// order; if the load fails, the default avatar is shown.
		Glide.with(getContext())
				.load(MyInfo.getInstance().getPicDomainName() + mOrderData.getGuideImg())
				.asBitmap()
				.error(R.drawable.defaultimg_avatar)
				.centerCrop()
				.dontAnimate()
				.into(ivGuidePhoto);
		tvName.setText(mOrderData.getGuideFirstName() + " " + mOrderData.getGuideName());
		tvPplNumber.setText(mOrderData.getPeopleCount());
		// The presenter turns the raw time list into the rows the date adapter shows.
		mTravelDateAdapter.setData(getContext(),((OrderConfirmDetailPresenter)mPresenter).transformTravelDate(mOrderData.getTimeList()));

		// WogogoTransportation maps the order's traffic code to a localized display name.
		tvTransType.setText(new WogogoTransportation(mOrderData.getTraffic()).getDisplayName(getContext()));
		tvMeetUpLocation.setText(mOrderData.getMeetAddr());

		Glide.with(getContext())
				.load(MyInfo.getInstance().getPicDomainName() + mOrderData.getTravelImg())
				.asBitmap()
				.error(R.drawable.defaultimg_tourcover_l)
				.centerCrop()
				.dontAnimate()
				.into(ivPlanPic);
		tvDay.setText(mOrderData.getTravelDays());
		tvDayText.setText(getString(R.string.common_day));
		tvPlanName.setText(mOrderData.getTravelName());
		// A refund value of "1" shows the full amount, and any other value shows the real paid
		// amount. The integer and fraction parts are joined with a dot, so "120" and "50" display
		// as "120.50".
		if (mOrderData.getRefund().equals("1")){
			tvPrice.setText(mOrderData.getAmount()+"."+ mOrderData.getAmountPoint());
		}else {
			tvPrice.setText(mOrderData.getRealPaid()+"."+ mOrderData.getRealPaidPoint());
		}
		// TextUtils.isEmpty treats null as empty, so an order without a plan id hides both the
		// plan heading and the card.
		if (TextUtils.isEmpty(mOrderData.getTravelPlanID())){
			travelPlan.setVisibility(View.GONE);
			cvTravel.setVisibility(View.GONE);
		}else {
			travelPlan.setVisibility(View.VISIBLE);
			cvTravel.setVisibility(View.VISIBLE);
		}
	}

	private void cancelBookingDialog(){
		// Only the positive button has a listener; it cancels the order with an empty second
		// argument, and the result comes back in cancelOrderBack.
		showNormalDialog(null, getString(R.string.booking_detail_make_sure_cancel),
				getString(R.string.common_ok), getString(R.string.common_Cancel),

				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mPresenter.callApiCancelOrder(mOrderData.getOrderId(),"");
					}
				},
				null);
	}

	@Override
	public void onDestroyView () {
		super.onDestroyView();
		((BaseActivity) getActivity()).getTvTitle().setTextColor(getResources().getColor(R.color.White100));
		((BaseActivity) getActivity()).getTvTitle().setTextColor(getResources().getColor(R.color.aa_text_dark_gray_666666));
		((BaseActivity) getActivity()).setTitleBarBackgroundColor(R.color.White100);
		// Must come before unbind, which clears the bound view fields including mvMeetUp.
		mvMeetUp.onDestroy();
		unbinder.unbind();
	}

	@Override
	public void GetOderOrderByOrderId(GetOrderByOrderIdBean bean) {
		// The pay model takes the order's uuid, id, refund flag and both amounts as
		// "integer.fraction" strings, and takes the contact details from the MyInfo singleton.
		mOrderData = bean;
		mOrderPayModel = new OrderPayModel();
		mOrderPayModel.setUuid(mOrderData.getUuid());
		mOrderPayModel.setOrderId(mOrderData.getOrderId());
		mOrderPayModel.setContactName(MyInfo.getInstance().getUserNameFirst() + " " + MyInfo.getInstance().getUsrName());
		mOrderPayModel.setContactEmail(MyInfo.getInstance().getEmail());
		mOrderPayModel.setContactNumber(MyInfo.getInstance().getPhoneNumber());
		mOrderPayModel.setContactNumberArea(MyInfo.getInstance().getPhoneArea());
		mOrderPayModel.setRefund(mOrderData.getRefund());
		mOrderPayModel.setAmount(mOrderData.getAmount()+"."+ mOrderData.getAmountPoint());
		mOrderPayModel.setRealPaid(mOrderData.getRealPaid()+"."+ mOrderData.getRealPaidPoint());
		mOrderPayModel.setType("1");
			// Called whether or not the map is ready, since updateAllValues guards the map calls
			// itself.
			updateAllValues();


	}

	@Override
	public void GetTravelDataBack(String id) {
		// Adds a PlanListExpandableDataProviderFragment under a fixed tag to the activity's
		// fragment manager, then replaces the content with the plan list for the returned id.
		getActivity().getSupportFragmentManager().beginTransaction()
				.add(new PlanListExpandableDataProviderFragment(), "FRAGMENT_TAG_DATA_PROVIDER2")
				.commit();
		((BaseActivity)getActivity()).replaceFragment(MyTravelPlanListModeFragment.newInstance(id,"4",false));
	}

	@Override
	public void cancelOrderBack(HttpResult_obj<String> obj) {
		// Pops this confirmation screen first, then opens the booking detail for the same order
		// under the "booking_key" argument.
		getActivity().onBackPressed();
		Bundle bundle = new Bundle();
		bundle.putString("booking_key", mOrderId);
		replaceFragment(BookingDetailFragment.newInstance(bundle));
	}
}
