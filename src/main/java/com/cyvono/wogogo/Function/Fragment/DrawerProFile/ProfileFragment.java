/*
 * Shows and edits the signed-in user's profile, reading its starting values from the MyInfo
 * singleton and sending changes through ProfilePresenter. A single title-bar button switches
 * between view and edit mode; in edit mode the rows become clickable. Leaving edit mode sends the
 * birthday, country and encoded gender to the presenter. Email, phone and password rows open their
 * own fragments. A photo taken by camera or picked from the gallery is compressed, rotated, shown,
 * Base64-encoded and uploaded at once, while the country list comes from MyInfo's cache or,
 * failing that, from the presenter through setSystemCountryList.
 */
package com.cyvono.wogogo.Function.Fragment.DrawerProFile;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.Utils.CameraUtils;
import com.cyvono.wogogo.BaseStructure.Utils.Img;
import com.cyvono.wogogo.BaseStructure.Utils.WogogDataParser;
import com.cyvono.wogogo.BaseStructure.Utils.date;
import com.cyvono.wogogo.BaseStructure.Utils.tool;
import com.cyvono.wogogo.CustomView.CircleView;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.ProfileResetEmail.ResetEmailFragment;
import com.cyvono.wogogo.Function.Fragment.ProfileResetPassword.ResetPasswordFragment;
import com.cyvono.wogogo.Function.Fragment.ProfileResetPhone.ResetPhoneFragment;
import com.cyvono.wogogo.GsonBean2.CountryCode;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.MyInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class ProfileFragment extends BaseFragment<ProfilePresenter> implements ProfileContract.View, View.OnClickListener {
    @BindView(R.id.iv_photo)
    CircleView ivPhoto;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_last_name)
    TextView tvLastName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_birth_year)
    TextView tvBirthYear;
    @BindView(R.id.tv_birth_month)
    TextView tvBirthMonth;
    @BindView(R.id.tv_birth_day)
    TextView tvBirthDay;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.ll_birth)
    LinearLayout llBirth;
    @BindView(R.id.rl_from_country)
    RelativeLayout rlFromCountry;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.iv_password_arrow)
    ImageView ivPasswordArrow;
    @BindView(R.id.iv_email_arrow)
    ImageView ivEmailArrow;
    @BindView(R.id.iv_phone_arrow)
    ImageView ivPhoneArrow;
    @BindView(R.id.iv_gender_arrow)
    ImageView ivGenderArrow;
    @BindView(R.id.iv_from_country_arrow)
    ImageView ivFromCountryArrow;

    //Constant
    private int PROFILE_SAVE = 100;
    private int PROFILE_GET = 101;
    private String TAG = getClass().getSimpleName();

    /**
     * Starts false, so the screen opens read-only; the title-bar button flips it and
     * changeEditMode applies it to the views.
     */
    private boolean isEditMode = false;
    /**
     * Holds the photo currently shown, either the downloaded one or a newly taken one, so later
     * calls to initUserSetupData reuse it instead of downloading again.
     */
    private Bitmap mUserPhoto;
    /**
     * Filled by setPhotoToBase64 just before the upload call and read by it.
     */
    private String userPicBase64;

    /**
     * Seeded from MyInfo in onCreate; the gender and country dialogs overwrite them with the
     * chosen display text.
     */
    private String mGender;
    private String mCountry;
    /**
     * Birthday parts kept as strings; after onCreate they are zero-padded, but after a date pick
     * they are not (March 7 becomes "3" and "7").
     */
    private String mBirthdayYear, mBirthdayMonth, mBirthdayDay;

    //Data
    private ArrayList<CountryCode> mSystemCountries;

    //Utils
    private CameraUtils mCameraUtils;

    /**
     * The arguments bundle is empty; no state is passed in.
     */
    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGender = MyInfo.getInstance().getSex();
        mCountry = MyInfo.getInstance().getCountry();
        // Each part is cut from a "yyyy/MM/dd" birthday, so "1990/03/07" gives "1990", "03" and
        // "07".
        mBirthdayYear = date.showDateInFormat("yyyy/MM/dd", "yyyy", MyInfo.getInstance().getBirthday());
        mBirthdayMonth = date.showDateInFormat("yyyy/MM/dd", "MM", MyInfo.getInstance().getBirthday());
        mBirthdayDay = date.showDateInFormat("yyyy/MM/dd", "dd", MyInfo.getInstance().getBirthday());

        mSystemCountries = new ArrayList<>();
        // Created here so it exists before any permission or activity result is forwarded to it.
        mCameraUtils = new CameraUtils(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // User setup is always requested, while the country list is fetched only when MyInfo has
        // no cached, non-empty one.
        mPresenter.callApiGetUsrSetup();
        if (MyInfo.getInstance().getSystemCountryList() != null && MyInfo.getInstance().getSystemCountryList().size() > 0) {
            mSystemCountries = MyInfo.getInstance().getSystemCountryList();
        } else {
            mPresenter.callApiGetSystemCountry();
        }
    }

    @Override
    public void initUserSetupData() {
        // Fills the views from MyInfo and from the fields set in onCreate or by the dialogs; it is
        // the view-contract callback the presenter can call once setup data is ready.
        tvLastName.setText(MyInfo.getInstance().getUsrName());
        tvFirstName.setText(MyInfo.getInstance().getUserNameFirst());
        tvEmail.setText(MyInfo.getInstance().getEmail());
        // Area code and number are joined with no separator.
        tvPhone.setText(MyInfo.getInstance().getPhoneArea() + MyInfo.getInstance().getPhoneNumber());

        // mGender holds the stored code from MyInfo, and decodeGender turns it into display text.
        tvGender.setText(WogogDataParser.decodeGender(mGender));

        tvBirthYear.setText(mBirthdayYear);
        tvBirthMonth.setText(mBirthdayMonth);
        tvBirthDay.setText(mBirthdayDay);

        tvCountry.setText(mCountry);

        // Load the remote photo only when no local photo is held yet
        if (mUserPhoto == null) {
            if (getContext() != null) {
                // The picture URL is the picture domain name followed by the user's picture path.
                Glide.with(getContext()).load(MyInfo.getInstance().getPicDomainName() + MyInfo.getInstance().getUsrPic()).asBitmap()
                        .centerCrop().fitCenter().into(new BitmapImageViewTarget(ivPhoto) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The bitmap is cached before the context check, so it is kept even if the
                        // fragment has detached by the time the load finishes.
                        mUserPhoto = resource;
                        if (getContext() != null) {
                            ivPhoto.setBitmap(resource);
                        }
                    }
                });
            }
        } else {
            ivPhoto.setBitmap(mUserPhoto);
        }

    }

    @Override
    public void setSystemCountryList(ArrayList<CountryCode> systemCountries) {
        mSystemCountries = systemCountries;
    }

    /**
     * Uses isEditMode to set the right title icon (confirm while editing, edit otherwise), show or
     * hide the row arrows and turn clickability on or off for every editable row and the photo.
     */
    private void changeEditMode() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (isEditMode) {
            activity.getBtnRight01().setImageResource(R.drawable.ic_title_confirm);
            ivPasswordArrow.setVisibility(View.VISIBLE);
            ivEmailArrow.setVisibility(View.VISIBLE);
            ivPhoneArrow.setVisibility(View.VISIBLE);
            ivGenderArrow.setVisibility(View.VISIBLE);
            ivFromCountryArrow.setVisibility(View.VISIBLE);

            rlPassword.setClickable(true);
            rlEmail.setClickable(true);
            rlPhone.setClickable(true);
            rlGender.setClickable(true);
            rlFromCountry.setClickable(true);

            llBirth.setClickable(true);
            ivPhoto.setClickable(true);

        } else {
            activity.getBtnRight01().setImageResource(R.drawable.ic_title_edit);
            ivPasswordArrow.setVisibility(View.INVISIBLE);
            ivEmailArrow.setVisibility(View.INVISIBLE);
            ivPhoneArrow.setVisibility(View.INVISIBLE);
            ivGenderArrow.setVisibility(View.INVISIBLE);
            ivFromCountryArrow.setVisibility(View.INVISIBLE);

            rlPassword.setClickable(false);
            rlEmail.setClickable(false);
            rlPhone.setClickable(false);
            rlGender.setClickable(false);
            rlFromCountry.setClickable(false);

            llBirth.setClickable(false);
            ivPhoto.setClickable(false);
        }
    }

    @Override
    protected void setListeners() {
        rlPassword.setOnClickListener(this);
        rlEmail.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
        rlGender.setOnClickListener(this);
        rlFromCountry.setOnClickListener(this);

        llBirth.setOnClickListener(this);
        ivPhoto.setOnClickListener(this);

        // Must run after the listeners are set, because setOnClickListener makes a view clickable;
        // without this the rows would respond outside edit mode.
        changeEditMode();
    }

    @Override
    protected Class<ProfilePresenter> getPresenterClass() {
        return ProfilePresenter.class;
    }

    @Override
    protected void initTitleBar() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowTitleBar(true);
        activity.setTitleBarIconShown(true, false, false, true);
        // The right icon set here is overridden just below, so the button matches the current mode
        // when the title bar is rebuilt.
        activity.setTitleBarIconResource(R.drawable.ic_previous, 0, 0, R.drawable.ic_title_edit);
        if (isEditMode) {
            activity.getBtnRight01().setImageResource(R.drawable.ic_title_confirm);
        } else {
            activity.getBtnRight01().setImageResource(R.drawable.ic_title_edit);
        }
        activity.getTvTitle().setText(getString(R.string.profile_profile_title));
        activity.getBtnLeft10().setOnClickListener(back -> {
            getActivity().onBackPressed();
        });

        // The flag is flipped and the views updated first; a save happens only when the new mode
        // is view mode, that is when the confirm icon was pressed.
        activity.getBtnRight01().setOnClickListener(v -> {
            isEditMode = !isEditMode;
            changeEditMode();
            if (!isEditMode) {
                // Stays null unless year, month and day all have text; otherwise it is built like
                // "1990/3/7" from the shown parts.
                String birth = null;
                if (!TextUtils.isEmpty(tvBirthYear.getText()) && !TextUtils.isEmpty(tvBirthMonth.getText()) && !TextUtils.isEmpty(tvBirthDay.getText())) {
                    birth = tvBirthYear.getText() + "/" + tvBirthMonth.getText() + "/" + tvBirthDay.getText();

                }
                // The country is sent as its display name, and the gender text shown is encoded
                // back into a stored value.
                mPresenter.callApiSetUserSetup(birth, tvCountry.getText().toString(), WogogDataParser.encodeGender(tvGender.getText().toString()));
            }
        });
    }

    @Override
    protected void initFooterBar() {
        ((BaseActivity) getActivity()).isShowFooterBar(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_photo:
                // Position 0 of the photo-source array opens the camera and position 1 the
                // gallery; any other position does nothing.
                showListDialog("", 0, new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.select_photo_way))), null, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            mCameraUtils.openCamera();
                        } else if (position == 1) {
                            mCameraUtils.openGallery();
                        }
                    }
                });
                break;
            case R.id.rl_password:
                // This row uses the fragment's own replaceFragment, while the email and phone rows
                // go through the hosting BaseActivity.
                replaceFragment(ResetPasswordFragment.newInstance());
                break;
            case R.id.rl_email:
                ((BaseActivity) getActivity()).replaceFragment(ResetEmailFragment.newInstance("", ""));
                break;
            case R.id.rl_phone:
                ((BaseActivity) getActivity()).replaceFragment(ResetPhoneFragment.newInstance());
                break;
            case R.id.rl_gender:
                ArrayList<String> genderList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.select_gender)));
                showListDialog("", 0, genderList, null, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The chosen display string itself goes into mGender, not an encoded
                        // value.
                        mGender = genderList.get(position);
                        tvGender.setText(mGender);
                    }
                });
                break;
            case R.id.ll_birth:
                Calendar calendar = Calendar.getInstance();

                // Defaults to the current time when MyInfo has no birthday.
                long birthSec = calendar.getTimeInMillis();
                if (!TextUtils.isEmpty(MyInfo.getInstance().getBirthday())) {
                    // The picker starts at the birthday saved in MyInfo, not at a date picked
                    // earlier in this session.
                    birthSec = date.stringToTime(MyInfo.getInstance().getBirthday(), "yyyy/MM/dd");
                }
                calendar.setTimeInMillis(birthSec);

                showDatePickerDialog(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so 2 becomes "3"; the value is not
                        // zero-padded.
                        String mMonth = String.valueOf(month + 1);
                        mBirthdayYear = String.valueOf(year);
                        mBirthdayMonth = mMonth;
                        mBirthdayDay = String.valueOf(dayOfMonth);

                        tvBirthYear.setText(mBirthdayYear);
                        tvBirthMonth.setText(mMonth);
                        tvBirthDay.setText(mBirthdayDay);
                    }
                }, calendar);
                break;
            case R.id.rl_from_country:
                // The names are added in the same order as mSystemCountries, which keeps dialog
                // positions and list indexes aligned; an empty list gives an empty dialog.
                ArrayList<String> fromCountryList = new ArrayList<>();
                for (CountryCode item : mSystemCountries) {
                    fromCountryList.add(item.getCountryName());
                }
                showListDialog("", 0, fromCountryList, null, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mCountry = mSystemCountries.get(position).getCountryName();
                        tvCountry.setText(mCountry);
                    }
                });
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so CameraUtils can carry on with the camera or gallery once it has its
        // permissions.
        mCameraUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CameraUtils turns the result into a file path; an empty path leaves the photo unchanged.
        String path = mCameraUtils.onActivityResult(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(path)) {
            File imgFile = new File(path);
            Bitmap sourceBmp = null;

            if (imgFile.exists()) {
                // The file is decoded with limits of 960 and 1280; a missing file or failed decode
                // leaves sourceBmp null and the method returns with nothing changed.
                sourceBmp = tool.getCompressBitmap(imgFile.getAbsolutePath(), 960, 1280);
            }

            if (sourceBmp == null) {
                return;
            }
            mUserPhoto = sourceBmp;
            // Rotated using the image file at that path, so the shown and uploaded photo share the
            // same orientation.
            mUserPhoto = Img.setPicRotate(mUserPhoto, imgFile.getAbsolutePath());

            ivPhoto.setBitmap(mUserPhoto);
            setPhotoToBase64(mUserPhoto);

            // Uploading happens right away, separate from the save done by the title-bar button.
            mPresenter.callApiUsrPicUploadService(userPicBase64);
        }

    }

    private void setPhotoToBase64(Bitmap sourceBmp) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 100; Base64.DEFAULT adds line breaks to the encoded text.
        sourceBmp.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        userPicBase64 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Needs a MainActivity host because of the cast below, which hides the soft keyboard before
     * the picker opens.
     */
    public void showDatePickerDialog(DatePickerDialog.OnDateSetListener onDateSetListener, Calendar calendar) {
        ((MainActivity) getActivity()).hideSoftKeyBoard();

        // Calendar.MONTH is zero-based like the picker, so it is passed without adjustment.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), onDateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }


}
