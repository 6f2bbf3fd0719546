/*
 * Shows an editable form for a contact's name, email, phone area code and number, prefilled from
 * fragment arguments, and on confirm posts the entered texts in a sticky RxBus event before going
 * back. The area field cannot be typed into; tapping it opens a list dialog of country codes.
 * Those codes come from the cached MyInfo list or, when that cache is null or empty, from the
 * presenter, which delivers them later through setSystemCountryList. Text watchers on name, email
 * and number keep the confirm button enabled only while all three are non-empty.
 */
package com.cyvono.wogogo.Function.Fragment.ContactDetail;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.GA.GATool;
import com.cyvono.wogogo.GsonBean2.CountryCode;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;
import com.cyvono.wogogo.Model.MyInfo;

import java.util.ArrayList;

public class ContactDetailFragment extends BaseFragment<ContactDetailPresenter> implements ContactDetailContract.View, View.OnClickListener {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_contact_number)
    EditText etContactNumber;
    @BindView(R.id.tv_confirm)
    WogogoTextView tvConfirm;

    /**
     * Bundle keys read in onCreate; a caller builds the Bundle with these keys and passes it to
     * newInstance.
     */
    public static final String ARG_CONTACT_NAME = "contact_name";
    public static final String ARG_CONTACT_EMAIL = "contact_email";
    public static final String ARG_CONTACT_NUMBER_AREA = "contact_number_area";
    public static final String ARG_CONTACT_NUMBER = "contact_number";

    public static ContactDetailFragment newInstance(Bundle bundle) {
        ContactDetailFragment fragment = new ContactDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    Unbinder unbinder;

    /**
     * Prefill values taken from the arguments; a missing key leaves null here, which setText shows
     * as an empty field.
     */
    private String contactName;
    private String contactEmail;
    private String contactNumberArea;
    private String contactNumber;

    /**
     * Country codes offered in the area dialog; stays null until found in MyInfo or delivered by
     * the presenter, and tapping the area field does nothing while it is null.
     */
    private ArrayList<CountryCode> mSystemCountries;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GATool.sendGAScreen(this, "搜尋-填寫個人資料頁");

        // Without arguments all four values stay null and the form opens empty.
        if (getArguments() != null) {
            contactName = getArguments().getString(ARG_CONTACT_NAME);
            contactEmail = getArguments().getString(ARG_CONTACT_EMAIL);
            contactNumberArea = getArguments().getString(ARG_CONTACT_NUMBER_AREA);
            contactNumber = getArguments().getString(ARG_CONTACT_NUMBER);
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_detail, container, false);
        unbinder = ButterKnife.bind(this, view);

        etName.setText(contactName);
        etEmail.setText(contactEmail);
        etArea.setText(contactNumberArea);
        etContactNumber.setText(contactNumber);

        // Sets the confirm button's starting state from the prefilled text, e.g. all three checked
        // fields prefilled gives an enabled button, any one missing gives a disabled one.
        setTvConfirmEnable();
        // With no key listener the field takes no typed input, so the area code only changes
        // through the country dialog.
        etArea.setKeyListener(null);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reuses the shared cached list when it has entries; a null or empty cache triggers an API
        // call whose result arrives later via setSystemCountryList, leaving the area dialog
        // unavailable until then.
        if (MyInfo.getInstance().getSystemCountryList() != null && MyInfo.getInstance().getSystemCountryList().size() > 0){
            mSystemCountries = MyInfo.getInstance().getSystemCountryList();
        } else {
            mPresenter.callApiGetSystemCountry();
        }

    }

    @Override
    protected Class<ContactDetailPresenter> getPresenterClass() {
        return ContactDetailPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.isShowTitleBar(true);
        baseActivity.setTitleBarIconShown(true, false, false, false);
        baseActivity.setTitleBarIconResource(R.drawable.ic_title_previous_grey, 0, 0, 0);
        baseActivity.setContainerPadding56();
        baseActivity.getTvTitle().setText(getString(R.string.contact_detail_title));
        // Logs the same analytics event as canGoBack, then hands back navigation to the activity.
        baseActivity.getBtnLeft10().setOnClickListener(view -> {
            GATool.sendGAEvent(this,"追蹤取消", "搜尋-旅客資料-返回");
            getActivity().onBackPressed();
        });
    }

    @Override
    protected void initFooterBar() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        tvConfirm.setOnClickListener(this);
        etArea.setOnClickListener(this);

        // Each watcher re-evaluates the confirm button after every edit; the area field has none
        // because it is not part of the check.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setTvConfirmEnable();
            }
        });
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setTvConfirmEnable();
            }
        });
        etContactNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setTvConfirmEnable();
            }
        });
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Sends all four field texts as they stand, then goes back; the area text may
                // still be empty because setTvConfirmEnable does not check it.
                RxBus.getInstance().postSticky(new RxBusEvent.ContactDetailFragmentBack(etName.getText().toString(), etEmail.getText().toString(), etArea.getText().toString(), etContactNumber.getText().toString()));
                getActivity().onBackPressed();
                break;
            case R.id.et_area:
                // country list may still be loading
                if (mSystemCountries == null) {
                    break;
                }
                // Dialog rows show each entry's country code in list order, so the clicked
                // position indexes straight back into mSystemCountries.
                ArrayList<String> countryNameList = new ArrayList<>();
                for (CountryCode systemCountry : mSystemCountries) {
                    countryNameList.add(systemCountry.getCountryCode());
                }
                showListDialog("", 0, countryNameList, null, (parent, view, position, id) -> {
                    // Position comes from the same list the rows were built from, so it always
                    // names an existing entry.
                    etArea.setText(mSystemCountries.get(position).getCountryCode());
                });
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Enables confirm only when name, email and contact number all have text; e.g. name and email
     * filled but number empty gives disabled. Area is ignored, and whitespace-only text counts as
     * filled since only emptiness is tested.
     */
    public void setTvConfirmEnable() {
        boolean isNameEnableFill = !TextUtils.isEmpty(etName.getText().toString());
        boolean isEmailEnableFill = !TextUtils.isEmpty(etEmail.getText().toString());
        boolean isContactNumberEnableFill = !TextUtils.isEmpty(etContactNumber.getText().toString());

        if (isNameEnableFill && isEmailEnableFill && isContactNumberEnableFill) {
            tvConfirm.setEnabled(true);
        } else {
            tvConfirm.setEnabled(false);
        }
    }

    // SystemCountry
    @Override
    public void setSystemCountryList(ArrayList<CountryCode> countryCodes) {
        // Stores the presenter's list so later taps on the area field can open the dialog.
        mSystemCountries = countryCodes;
    }

    @Override
    public boolean canGoBack() {
        // Logs the back analytics event before the base class decides whether back is allowed.
        GATool.sendGAEvent(this,"追蹤取消", "搜尋-旅客資料-返回");
        return super.canGoBack();
    }


}
