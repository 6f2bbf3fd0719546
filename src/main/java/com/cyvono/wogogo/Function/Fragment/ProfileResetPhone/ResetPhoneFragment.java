/*
 * Screen for changing the account phone number in two steps. The send button submits the area and
 * number with fun "0" and no code. Once the code grid is filled, onInputFinish submits the area
 * and number with fun "1" and the typed code. The area button opens a list of country codes, taken
 * from the cached list in MyInfo or fetched through the presenter when that list is empty. The
 * screen closes on backToProfilePage or on any UserInfoAPI event from the bus.
 */
package com.cyvono.wogogo.Function.Fragment.ProfileResetPhone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jungly.gridpasswordview.GridPasswordView;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.GsonBean2.CountryCode;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.wogogoUtils.LanguageConvert.LangConvert;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class ResetPhoneFragment extends BaseFragment<ResetPhonePresenter> implements ResetPhoneContract.View, View.OnClickListener, GridPasswordView.OnPasswordChangedListener {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ib_cancel)
    ImageButton ibCancel;
    @BindView(R.id.divider)
    LinearLayout divider;
    @BindView(R.id.btn_phone_area)
    Button btnPhoneArea;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.psw_phone)
    GridPasswordView pswPhone;
    private String TAG = getClass().getSimpleName();
    /**
     * Country codes behind the area picker. The list starts empty so the picker can open before
     * any data arrives, and it is later replaced by the cached or fetched list.
     */
    private ArrayList<CountryCode> mSystemCountries;

    public ResetPhoneFragment() {
    }

    public static ResetPhoneFragment newInstance() {
        ResetPhoneFragment fragment = new ResetPhoneFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here so the loop in onClick never meets null, even before onViewCreated or the fetch
        // fills the list.
        mSystemCountries = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reset_phone, container, false);
        ButterKnife.bind(this, v);
        // Prefills the number and area only when a phone number is stored; otherwise the fields
        // keep their layout defaults.
        if (!TextUtils.isEmpty(MyInfo.getInstance().getPhoneNumber())) {
            etPhone.setText(MyInfo.getInstance().getPhoneNumber());
            btnPhoneArea.setText(MyInfo.getInstance().getPhoneArea());
        }
        // Starts listening for UserInfoAPI events as soon as the view exists.
        userInfoAPIListenerRx();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Flips the code grid's visibility setting once each time the view is created.
        pswPhone.togglePasswordVisibility();
        // A null or empty cached list counts as missing and triggers a fetch. A non-empty one is
        // used as it is, without a network call.
        if (MyInfo.getInstance().getSystemCountryList() != null
                && MyInfo.getInstance().getSystemCountryList().size() > 0)
            mSystemCountries = MyInfo.getInstance().getSystemCountryList();
        else mPresenter.callApiGetSystemCountryList();
    }

    @Override
    protected Class<ResetPhonePresenter> getPresenterClass() {
        return ResetPhonePresenter.class;
    }

    @Override
    protected void initTitleBar() {
        BaseActivity Act = ((BaseActivity) getActivity());
        Act.isShowTitleBar(true);
        Act.setTitleBarIconShown(true, false, false, false);
        Act.getTvTitle().setText(getString(R.string.profile_reset_phone_title));
        Act.setTitleBarIconResource(R.drawable.icon_back, 0, 0, 0);
        Act.getBtnLeft10().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    protected void initFooterBar() {
        BaseActivity Act = ((BaseActivity) getActivity());
        Act.isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        btnPhoneArea.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        ibCancel.setOnClickListener(this);
        pswPhone.setOnPasswordChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                // First step: fun "0" with a null code.
                mPresenter.callApiUpdatePhoneNumber("0", btnPhoneArea.getText().toString(),
                        etPhone.getText().toString(), null, LangConvert.getWogogoApiLang());
                break;
            case R.id.ib_cancel:
                // Clears only the number; the chosen area stays.
                etPhone.setText("");
                break;
            case R.id.btn_phone_area:
                // Builds the labels in the same order as mSystemCountries, so the clicked position
                // indexes straight back into that list. With an empty list the dialog has no rows.
                ArrayList<String> countryCode = new ArrayList<>();
                for (CountryCode mSystemCountry : mSystemCountries)
                    countryCode.add(mSystemCountry.getCountryCode());
                showListDialog("", 0, countryCode, null, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // For example, picking the third row sets the area text to the third
                        // entry's country code.
                        btnPhoneArea.setText(mSystemCountries.get(position).getCountryCode());
                    }
                });
                break;
        }
    }

    @Override
    public void onTextChanged(String psw) {

    }

    @Override
    public void onInputFinish(String psw) {
        // Second step, run when every cell of the grid is filled. It sends fun "1" with the typed
        // code and with the area and number shown at that moment, which may differ from those sent
        // in the first step if they were edited since.
        mPresenter.callApiUpdatePhoneNumber("1",
                btnPhoneArea.getText().toString(), etPhone.getText().toString(), psw, LangConvert.getWogogoApiLang());
    }

    @Override
    public void backToProfilePage() {
        // Called by the presenter after it has stored the new number in MyInfo.
        getActivity().onBackPressed();
    }

    @Override
    public void setSystemCountryList(ArrayList<CountryCode> systemCountryList) {
        // Keeps the presenter's copy; MyInfo already holds the list, so later visits skip the
        // fetch.
        mSystemCountries = systemCountryList;
    }

    /**
     * Any UserInfoAPI event closes the screen; the event's contents are ignored.
     */
    public void userInfoAPIListenerRx() {
        Subscription RxSub = RxBus.getInstance().toObservable(RxBusEvent.UserInfoAPI.class)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object event) {
                        getActivity().onBackPressed();
                    }
                });
        addSubscription(RxSub);
    }
}
