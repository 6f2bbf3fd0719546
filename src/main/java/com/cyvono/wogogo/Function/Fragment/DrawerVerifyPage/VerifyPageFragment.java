/*
 * Shows whether the user's email, phone and passport are verified, reading the flags held in the
 * MyInfo singleton, and lets the user start verification for any item still unverified. Email and
 * phone taps swap in their reset fragments. A passport tap creates a NetverifySDK limited to
 * passports, makes sure the needed permissions are granted, and launches the SDK's scanning
 * activity. The result comes back through onActivityResult, which formats the expiry and birth
 * dates and passes the passport fields to the presenter; the presenter can then call
 * updateBtnStatus to redraw the labels.
 */
package com.cyvono.wogogo.Function.Fragment.DrawerVerifyPage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.ixrerex.MobileSDK;
import com.ixrerex.core.enums.IxrerexDataCenter;
import com.ixrerex.core.exceptions.MissingPermissionException;
import com.ixrerex.core.exceptions.PlatformNotSupportedException;
import com.ixrerex.nv.NetverifyDocumentData;
import com.ixrerex.nv.NetverifySDK;
import com.ixrerex.nv.data.document.NVDocumentType;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.Utils.PermissionCheck;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.ProfileResetEmail.ResetEmailFragment;
import com.cyvono.wogogo.Function.Fragment.ProfileResetPhone.ResetPhoneFragment;
import com.cyvono.wogogo.MyApplication;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.MyInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class VerifyPageFragment extends BaseFragment<VerifyPagePresenter>
        implements VerifyPageContract.View {

    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.tv_mail_status)
    TextView tvMailStatus;
    @BindView(R.id.btn_verify_mail)
    RelativeLayout btnVerifyMail;
    @BindView(R.id.tv_phone_status)
    TextView tvPhoneStatus;
    @BindView(R.id.btn_verify_phone)
    RelativeLayout btnVerifyPhone;
    @BindView(R.id.tv_passport_status)
    TextView tvPassportStatus;
    @BindView(R.id.btn_verify_passport)
    RelativeLayout btnVerifyPassport;
    private String mParam1;
    private String mParam2;

    /**
     * The arguments travel in the fragment's Bundle so they survive re-creation by the system;
     * onCreate reads them back under the same keys.
     */
    public static VerifyPageFragment newInstance(String param1, String param2) {
        VerifyPageFragment fragment = new VerifyPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Class<VerifyPagePresenter> getPresenterClass() {
        return VerifyPagePresenter.class;
    }

    @Override
    protected void initTitleBar() {
        // The cast requires the host activity to be a BaseActivity, and any other host throws
        // ClassCastException here; only the left back icon is shown, and its button delegates to
        // the activity's back handling.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowTitleBar(true);
        activity.setTitleBarIconShown(true,false,false,false);
        activity.setTitleBarIconResource(R.drawable.icon_back,0,0,0);
        activity.getTvTitle().setText(getString(R.string.verify_title));
        activity.getBtnLeft10().setOnClickListener(v->{
            getActivity().onBackPressed();
        });
    }

    @Override
    protected void initFooterBar() {
        ((BaseActivity) getActivity()).isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        // throttleFirst passes the first click and drops further ones for one second, so a double
        // tap at 0 ms and 300 ms opens only one fragment; rows already verified ignore the tap.
        Subscription subscription1 = RxView.clicks(btnVerifyMail)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (!MyInfo.getInstance().isEmailVerified()) {
                        replaceFragment(ResetEmailFragment.newInstance("", ""));
                    }
                });
        addSubscription(subscription1);

        Subscription subscription2 = RxView.clicks(btnVerifyPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (!MyInfo.getInstance().isPhoneVerified()) {
                        replaceFragment(ResetPhoneFragment.newInstance());
                    }
                });
        addSubscription(subscription2);

        Subscription subscription3 = RxView.clicks(btnVerifyPassport)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (!MyInfo.getInstance().isPassportVerified()) {
                        // The SDK is rebuilt on each tap; if creation throws, the field stays null
                        // because the old instance was cleared first, and the null check below
                        // stops the launch.
                        initializeNetverifySDK();
                        // Code 301 is the one onRequestPermissionsResult routes back to startSdk.
                        if (netverifySDK != null && PermissionCheck.checkUserPermission(this, permissionArray, PERMISSION_REQUEST_CODE_NETVERIFY)) {
                            checkPermissionsAndStart(netverifySDK);
                        }
                    }

                });
        addSubscription(subscription3);

    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Request code for the runtime permission prompt, matched in onRequestPermissionsResult; the
     * scan activity itself is started with NetverifySDK.REQUEST_CODE instead.
     */
    private static final int PERMISSION_REQUEST_CODE_NETVERIFY = 301;
    private static final int REQUEST_CODE_NETVERIFY = 401;
    private String[] permissionArray = new String[]{Manifest.permission.CAMERA};
    private static String NETVERIFY_API_TOKEN = "YOUR_NETVERIFY_API_TOKEN";
    private static String NETVERIFY_API_SECRET = "YOUR_NETVERIFY_API_SECRET";
    /**
     * Holds at most one live SDK instance; it is destroyed and nulled before each re-creation and
     * after each scan result.
     */
    private NetverifySDK netverifySDK;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_verify_page, container, false);
        // Views must be bound before setVerifyStatus runs, since the status TextViews are null
        // until then.
        ButterKnife.bind(this, rootView);
        setVerifyStatus();
        return rootView;
    }

    /**
     * Each row gets the successful text in green or the unverified text in red from the current
     * MyInfo flag; it runs when the view is created and again from updateBtnStatus.
     */
    private void setVerifyStatus() {
        if (MyInfo.getInstance().isEmailVerified()) {
            tvMailStatus.setText(getString(R.string.verify_successful));
            tvMailStatus.setTextColor(getResources().getColor(R.color.aa_bg_green_6CB639));
        } else {
            tvMailStatus.setText(getString(R.string.verify_unverified));
            tvMailStatus.setTextColor(getResources().getColor(R.color.aa_text_red_e70000));
        }

        if (MyInfo.getInstance().isPhoneVerified()) {
            tvPhoneStatus.setText(getString(R.string.verify_successful));
            tvPhoneStatus.setTextColor(getResources().getColor(R.color.aa_bg_green_6CB639));
        } else {
            tvPhoneStatus.setText(getString(R.string.verify_unverified));
            tvPhoneStatus.setTextColor(getResources().getColor(R.color.aa_text_red_e70000));
        }

        if (MyInfo.getInstance().isPassportVerified()) {
            tvPassportStatus.setText(getString(R.string.verify_successful));
            tvPassportStatus.setTextColor(getResources().getColor(R.color.aa_bg_green_6CB639));
        } else {
            tvPassportStatus.setText(getString(R.string.verify_unverified));
            tvPassportStatus.setTextColor(getResources().getColor(R.color.aa_text_red_e70000));
        }
    }

    /**
     * Initializes Netverify SDK
     */
    private void initializeNetverifySDK() {
        try {
            TLog.e(TAG, " JJJ ____initializeNetverifySDK____");
            if (netverifySDK != null) {
                // The earlier instance is destroyed first so two SDK objects never stay alive
                // together.
                netverifySDK.destroy();
                netverifySDK = null;
            }
            netverifySDK = NetverifySDK.create(getActivity(),
                    NETVERIFY_API_TOKEN,
                    NETVERIFY_API_SECRET,
                    IxrerexDataCenter.US
            );

            // enable ID verification
            netverifySDK.setRequireVerification(true);

            // only passports are offered for scanning
            ArrayList<NVDocumentType> documentTypes = new ArrayList<>();
            documentTypes.add(NVDocumentType.PASSPORT);
            netverifySDK.setPreselectedDocumentTypes(documentTypes);

        } catch (PlatformNotSupportedException e) {
            e.printStackTrace();
            // On an unsupported platform the user sees a toast and netverifySDK stays null, which
            // callers check before launching.
            Toast.makeText(MyApplication.getAppContext(), "This platform is not supported", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts the Netverify SDK
     */
    private void startSdk(MobileSDK sdk) {
        try {
            // Used after a permission grant; the result arrives in onActivityResult under
            // NetverifySDK.REQUEST_CODE, and a MissingPermissionException is shown to the user as
            // a toast.
            startActivityForResult(sdk.getIntent(), NetverifySDK.REQUEST_CODE);
        } catch (MissingPermissionException e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts the SDK if all runtime permissions are granted, otherwise requests the missing ones
     */
    private void checkPermissionsAndStart(MobileSDK sdk) {
        // With permissions missing, it requests exactly the ones the SDK reports and returns;
        // onRequestPermissionsResult later resumes the launch under code 301.
        if (!MobileSDK.hasAllRequiredPermissions(getContext())) {

            String[] missingPermissions = MobileSDK.getMissingPermissions(getContext());
            int requestCode;

            // Only a NetverifySDK has a request code here, so any other MobileSDK gets an error
            // toast and no prompt.
            if (sdk instanceof NetverifySDK) {
                requestCode = PERMISSION_REQUEST_CODE_NETVERIFY;
            } else {
                Toast.makeText(getContext(), "Invalid SDK instance", Toast.LENGTH_LONG).show();
                return;
            }

            // Request the missing permissions
            requestPermissions(missingPermissions, requestCode);
        } else {
            try {
                // Launches the instance held in netverifySDK; a MissingPermissionException here is
                // only logged.
                startActivityForResult(netverifySDK.getIntent(), NetverifySDK.REQUEST_CODE);
            } catch (MissingPermissionException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean grantedAllRequiredPermissions = true;

        // A single denied permission clears the flag, while an empty grantResults array leaves it
        // true so the granted branch runs.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                grantedAllRequiredPermissions = false;
                break;
            }
        }

        if (grantedAllRequiredPermissions) {
            switch (requestCode) {
                case PERMISSION_REQUEST_CODE_NETVERIFY:
                    // Re-creates the SDK if it was cleared meanwhile, for example by an earlier
                    // onActivityResult, and starts it only if creation succeeded.
                    if (netverifySDK == null) {
                        initializeNetverifySDK();
                    }
                    if (netverifySDK != null) {
                        startSdk(netverifySDK);
                    }
                    break;
            }
        } else {
            Toast.makeText(getActivity(),
                    "You need to grant all required permissions to start the Ixrerex SDK",
                    Toast.LENGTH_LONG).show();
            // Only on denial is the call forwarded to the superclass; other request codes with all
            // grants fall through the switch and do nothing.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        NetverifyDocumentData result = null;
        String scanReference = null;
        String errorMessage = null;
        // Only the SDK's request code is handled; anything else is ignored
        // here.
        if (requestCode == NetverifySDK.REQUEST_CODE) {

            switch (resultCode) {
                case Activity.RESULT_OK:
                    // Both extras are read only when data is non-null; without scan data the case
                    // ends early and nothing is uploaded.
                    scanReference = data != null ? data.getStringExtra("com.ixrerex.nv.NetverifySDK.EXTRA_SCAN_REFERENCE") : null;

                    result = data == null ? null : (NetverifyDocumentData) data.getParcelableExtra("com.ixrerex.nv.NetverifySDK.EXTRA_SCAN_DATA");
                    if (result == null) {
                        break;
                    }
                    // get MRZ data
                    result.getMrzData();
                    TLog.e(TAG, "JJJ ____getExpiryDate____ = " + result.getExpiryDate().getTime());
                    // Calendar.getInstance uses the device's default time zone and MONTH is
                    // zero-based, hence the +1, so an expiry of 5 March 2030 becomes "2030-3-5
                    // 00:00:00" with no zero padding.
                    Calendar calendarExpire = Calendar.getInstance();
                    calendarExpire.setTimeInMillis(result.getExpiryDate().getTime());

                    int nowExpireYear = calendarExpire.get(Calendar.YEAR); //取得年
                    int nowExpireMonth = calendarExpire.get(Calendar.MONTH) + 1; //取得月份
                    int nowExpireDay = calendarExpire.get(Calendar.DATE); //取得日期
                    String expireDate = nowExpireYear + "-" + nowExpireMonth + "-" + nowExpireDay + " 00:00:00";

                    Calendar calendarBirth = Calendar.getInstance();
                    // The birth date goes through the same conversion, so 9 November 1990 gives
                    // "1990-11-9 00:00:00".
                    calendarBirth.setTimeInMillis(result.getDob().getTime());
                    String birthday = calendarBirth.get(Calendar.YEAR) + "-" + (calendarBirth.get(Calendar.MONTH) + 1) + "-" + calendarBirth.get(Calendar.DATE) + " 00:00:00";

                    // The presenter receives the passport fields in this fixed order, with the
                    // gender enum turned into its string form.
                    mPresenter.callApiUpdatePassportData(
                            result.getSelectedCountry(),
                            result.getIdNumber(),
                            result.getPersonalNumber(),
                            expireDate,
                            result.getIssuingCountry(),
                            result.getLastName(),
                            result.getFirstName(),
                            birthday,
                            result.getGender().toString(),
                            result.getOriginatingCountry()
                    );
                    break;
                case Activity.RESULT_CANCELED:
                    // A cancelled scan only reads the error message and code from the extras,
                    // defaulting to null and 0 when there is no data.
                    errorMessage = data == null ? null : data.getStringExtra("com.ixrerex.nv.NetverifySDK.EXTRA_ERROR_MESSAGE");
                    int errorCode = data == null ? 0 : data.getIntExtra("com.ixrerex.nv.NetverifySDK.EXTRA_ERROR_CODE", 0);
                    break;
            }

            // cleanup memory
            if (netverifySDK != null) {
                // Runs for every result with the SDK request code, whatever the result code, so
                // the next passport tap starts from a fresh instance.
                netverifySDK.destroy();
                netverifySDK = null;
            }
        }
    }

    @Override
    public void updateBtnStatus() {
        // Lets the presenter redraw the three status labels after the MyInfo flags change.
        setVerifyStatus();
    }
}
