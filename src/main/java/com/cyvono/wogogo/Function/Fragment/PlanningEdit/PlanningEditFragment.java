/*
 * Shows one saved trip for editing and sends each change to the server through the presenter. The
 * trip id comes from the "mid" argument. Once the view exists, the presenter loads the trip, and
 * getUsrTravelByIDCallBack fills the name, day count, cover photo and day list and keeps the
 * record in mTravelDetail. Renaming, adding a day, deleting a day by long press and picking a new
 * photo each call one presenter method. The presenter reloads the trip when that call completes,
 * so the screen is redrawn through the same callback, and name and day edits do nothing before the
 * first load arrives.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningEdit;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.Utils.CameraUtils;
import com.cyvono.wogogo.BaseStructure.Utils.Img;
import com.cyvono.wogogo.BaseStructure.Utils.SoftInputKeyboard;
import com.cyvono.wogogo.BaseStructure.Utils.tool;
import com.cyvono.wogogo.CustomView.MaxHeightListView;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanNew.ExampleExpandableDataProviderFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanNew.MyTravelPlanNewFragment;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.MyInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class PlanningEditFragment extends BaseFragment<PlanningEditPresenter> implements PlanningEditContract.View,
        View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    @BindView(R.id.tv_trip_name)
    EditText tvTripName;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.ll_add_day)
    LinearLayout llAddDay;
    @BindView(R.id.lv_place)
    MaxHeightListView lvPlace;

    private String TAG = this.getClass().getSimpleName();
    /**
     * Trip id read from the "mid" argument and passed unchanged to every presenter call; it stays
     * null when no arguments were given.
     */
    private String mMid;
    /**
     * Last trip record from the server; null until the first load, and replaced on every reload
     * that follows an edit.
     */
    private GetUsrTravelByIDBean mTravelDetail;
    private PlanningEditAdapter mPlanningEditAdapter;
    private String userPicBase64; //base64用戶照片
    /**
     * Created in onCreate so it exists before any permission or activity result is forwarded to
     * it.
     */
    private CameraUtils mCameraUtils;

    public static PlanningEditFragment newInstance(Bundle args) {
        PlanningEditFragment fragment = new PlanningEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mMid = getArguments().getString("mid");
        }
        mCameraUtils = new CameraUtils(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_planning_edit, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        // Requests the trip for mMid, then attaches an empty adapter; the loaded days reach the
        // list only when getUsrTravelByIDCallBack fills that adapter.
        super.onViewCreated(view, savedInstanceState);
        ((PlanningEditPresenter) mPresenter).callApiGetUsrTravelByID(mMid);
        setPlanningList();
    }

    private void setPlanningList() {
        // Adapter starts empty; its rows are replaced by setPlanningList in each load callback.
        mPlanningEditAdapter = new PlanningEditAdapter(getContext());
        lvPlace.setAdapter(mPlanningEditAdapter);
    }

    @Override
    protected Class<PlanningEditPresenter> getPresenterClass() {
        return PlanningEditPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        // Shows the title bar with a single icon set to the back drawable and makes its left
        // button run the activity's back handling.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowTitleBar(true);
        activity.setTitleBarIconShown(true, false, false, false);
        activity.setTitleBarIconResource(R.drawable.icon_back, 0, 0, 0);
        activity.setTitleBarBackgroundColor(R.color.aa_titlebar_a_white_CCFFFFFF);
        activity.setContainerPadding56();
        activity.getTvTitle().setText(getString(R.string.planning_edit_title));
        activity.getBtnLeft10().setOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    protected void initFooterBar() {
        ((BaseActivity) getActivity()).isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        ivPhoto.setOnClickListener(this);
        llAddDay.setOnClickListener(this);
        lvPlace.setOnItemClickListener(this);
        lvPlace.setOnItemLongClickListener(this);
        tvTripName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's Done action saves the name; the stored day count is resent
                // unchanged, so just the name is updated.
                if (actionId == EditorInfo.IME_ACTION_DONE) {//点击软键盘完成按钮
                    //寫行程名稱
                    if (mTravelDetail != null) {
                        ((PlanningEditPresenter) mPresenter).callApiUpdUsrTravelPlan(mMid,
                                tvTripName.getText().toString(), mTravelDetail.getTripDay());
                    }
                    //失去焦點
                    tvTripName.clearFocus();
                    SoftInputKeyboard.hideKeyboard(getActivity());
                    // Focus moves to the day count so the name field no longer holds the cursor
                    // once the keyboard is hidden.
                    tvDays.requestFocus();
                }
                // Returning false leaves the event unconsumed, so the editor's default Done
                // handling still runs.
                return false;
            }
        });


    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.iv_photo:
                // Offers the entries of select_photo_way: position 0 opens the camera, position 1
                // the gallery, and the picked image is handled in onActivityResult below.
                showListDialog(null, 0, new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.select_photo_way))),
                        null, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                                if (position == 0) {
                                    mCameraUtils.openCamera(); //開啟相機
                                } else if (position == 1) {
                                    mCameraUtils.openGallery(); //開啟相簿
                                }
                            }
                        });
                break;
            case R.id.ll_add_day:
                if (mTravelDetail != null) {
                    // The day count is sent as text one higher than the stored value, e.g. "3"
                    // becomes "4"; the name sent is the stored one, not any unsaved text in the
                    // field.
                    String tripDay = String.valueOf(Integer.parseInt(mTravelDetail.getTripDay()) + 1);
                    //新增一天
                    ((PlanningEditPresenter) mPresenter).callApiUpdUsrTravelPlan(mMid,
                            mTravelDetail.getTripName(), tripDay);
                }
                break;
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, android.view.View view, int position, long id) {

        // Asks for confirmation, then deletes the day at the pressed row, numbered from 1, so row
        // 0 sends "1". Returning true consumes the long press so onItemClick does not also fire.
        showNormalDialog(null, getString(R.string.planning_edit_delete_day), getString(R.string.common_delete),
                getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //刪除
                        ((PlanningEditPresenter) mPresenter).callApiDelUsrTravelDayByID(mMid,
                                String.valueOf(position + 1));
                    }
                }, null);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
        // Every row opens the same plan screen, and the tapped position is not used. A data
        // provider fragment is first added by tag with no container, then the activity swaps in
        // MyTravelPlanNewFragment with empty arguments.
        getActivity().getSupportFragmentManager().beginTransaction().add(new ExampleExpandableDataProviderFragment(),
                "FRAGMENT_TAG_DATA_PROVIDER").commit();
        ((BaseActivity) getActivity()).
                replaceFragment(MyTravelPlanNewFragment.newInstance("", ""));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to CameraUtils, which was built with this fragment.
        mCameraUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = mCameraUtils.onActivityResult(requestCode, resultCode, data); //給path全路徑
        if (path != null) {
            File imgFile = new File(path);
            Bitmap sourceBmp = null;
            // An existing file is decoded through tool.getCompressBitmap with 500 and 500 as its
            // size arguments. If the file is missing, sourceBmp stays null and is still handed to
            // setPicRotate, and the upload runs only when a bitmap comes back.
            if (imgFile.exists()) {
                //壓縮圖片
                sourceBmp = tool.getCompressBitmap(imgFile.getAbsolutePath(), 500, 500);
            }
            //圖片有旋轉就校正
            sourceBmp = Img.setPicRotate(sourceBmp, imgFile.getAbsolutePath());
            if (sourceBmp != null) {
                ivPhoto.setImageBitmap(sourceBmp); //改行程照片
                // Fills userPicBase64, which the next line sends as the new trip image; the
                // presenter then reloads the trip, so the cover is redrawn from the server record.
                setPhotoToBase64(sourceBmp);
                ((PlanningEditPresenter) mPresenter).callApiTravelFileUpload(mMid, userPicBase64);
            }
        }
    }

    //照片轉為base64
    private void setPhotoToBase64(Bitmap sourceBmp) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100 keeps full JPEG quality, and Base64.DEFAULT output includes line breaks in
        // the encoded text.
        sourceBmp.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        userPicBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    @Override
    public void getUsrTravelByIDCallBack(GetUsrTravelByIDBean getUserTravelByID) {
        // Kept so later name and day edits can send the current name and day count.
        mTravelDetail = getUserTravelByID;
        tvTripName.setText(getUserTravelByID.getTripName());
        tvDays.setText(setBidDay(getUserTravelByID.getTripDay()));
        // The stored image path is appended to the picture domain prefix; a failed load shows the
        // default guide image.
        Glide.with(getActivity()).load(MyInfo.getInstance().getPicDomainName() + getUserTravelByID.getTripImg())
                .error(R.drawable.img_guide_default)
                .centerCrop().fitCenter().into(ivPhoto);
        // Hands the adapter a fresh list copy of the trip days, replacing the previous rows.
        mPlanningEditAdapter.setPlanningList(new ArrayList<>(getUserTravelByID.getTripData()));
    }

    //天數設置
    private SpannableString setBidDay(String dayNum) {
        String dayText = getString(R.string.planning_edit_day);
        // The span covers only the number: for "12" the text is "12 " plus the day label, and
        // characters 0 to 2 are drawn at 20sp converted to pixels.
        int num = dayNum.length();
        SpannableString ss = new SpannableString(dayNum + " " + dayText);
        int size = (int) tool.sp2px(mContext, 20);
        ss.setSpan(new AbsoluteSizeSpan(size), 0, num, 0);
        return ss;
    }
}
