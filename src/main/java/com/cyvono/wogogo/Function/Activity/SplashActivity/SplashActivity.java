/*
 * Holds the splash screen until four flags are all true: the activity is started, a 100 ms delay
 * has passed, the version check has finished and the Branch session has reported back. Each source
 * sets its own flag and then calls goNextPage, so whichever finishes last triggers the move, in
 * any order. The next screen is SearchActivity when the stored auth token is non-empty and
 * LoginActivity otherwise, carrying any bundle from the launch intent or from Branch link data.
 * The version response can also hold the move behind an update dialog, and it stores travel-mode
 * flags and an image domain in MyInfo.
 */
package com.cyvono.wogogo.Function.Activity.SplashActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import co.cyberz.fox.Fox;

import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.CustomDailog.CustomSimpleDialog;
import com.cyvono.wogogo.Function.Activity.LoginActivity.LoginActivity;
import com.cyvono.wogogo.Function.Activity.SearchStepsActivity.SearchActivity;
import com.cyvono.wogogo.GsonBean.NotificationWogogo;
import com.cyvono.wogogo.GsonBean.TourSetupBean;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.Model.SearchModel;
import com.cyvono.wogogo.wogogoUtils.Business.VersionParser;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

import rx.Subscriber;

public class SplashActivity extends FragmentActivity {

    private String TAG = getClass().getSimpleName();

    private Bundle intentBundle;
    private Intent intent;
    /**
     * Delay in milliseconds before delayIntent sets isCountDown.
     */
    private static int SPLASH_TIME_OUT = 100;
    private boolean isCountDown;
    /**
     * Set true in onStart and false in onStop, so navigation cannot start while the activity is
     * stopped; callbacks that arrive after onStop leave their own flags set for the next onStart.
     */
    private boolean canGoNextPage;

    private boolean isCheckVer = false;
    private boolean isBranchFinish = false;
    /**
     * Kept so onStop can unsubscribe the pending version check; each callApiCheckVersion call
     * replaces it.
     */
    private Subscriber<TourSetupBean> rxSubCheckVer;
    private static final int PERMISSION_REQUEST_CODE_FOX = 1000;

    /**
     * Runs on each start, so Branch initialization and the version check are redone after every
     * return to the foreground; the new check resets isCheckVer, but isBranchFinish and
     * isCountDown stay true once set.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getBranchData();
        canGoNextPage = true;
        callApiCheckVersion();
        goNextPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        goNextPage();
    }

    /**
     * The delay starts here, once per creation, while the Branch and version requests start in
     * onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        intentBundle = getIntent().getBundleExtra("Intent_Bundle");
        delayIntent();
        MyInfo.getInstance().setIsSearching(false);
        SearchModel.getInstance().initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_FOX:
                // Install tracking runs only when at least two results came back and the first two
                // are both granted; a single result or any denial skips it.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Fox.trackInstall();
                }
                break;
        }
    }

    // 只有SingleTop或SingleTask模式才能收到onNewIntent
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getBranchData reads the new link URI through
        // getIntent().getData(); the bundle is replaced afterwards, and the Branch callback writes
        // into whichever bundle intentBundle holds when it runs.
        setIntent(intent);
        getBranchData();
        intentBundle = intent.getBundleExtra("Intent_Bundle");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Blocks goNextPage until the next onStart and drops the version-check subscription, so
        // its callbacks no longer run once the activity has stopped.
        canGoNextPage = false;
        if (rxSubCheckVer != null)
            rxSubCheckVer.unsubscribe();
    }

    /**
     * Picks the target screen from the auth token length, for example an empty token leads to
     * LoginActivity; the bundle is attached under the same Intent_Bundle key it was read from.
     */
    private void setIntent() {
        TLog.e(TAG, "JJJ ________ getAuthToken length = " + MyInfo.getInstance().getAuthToken().length());
        if (MyInfo.getInstance().getAuthToken().length() > 0) {
            intent = new Intent(this, SearchActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        if (intentBundle != null)
            intent.putExtra("Intent_Bundle", intentBundle);
    }

    private void goNextPage() {
        // All four flags must hold; each async path calls this after setting its own flag, and
        // onStart and onResume call it too, so a move held back while stopped proceeds on return.
        if (canGoNextPage && isCountDown && isCheckVer && isBranchFinish) {
            if (intent == null)
                setIntent();
            startActivity(intent);
            finish();
        }
    }

    /**
     * 延遲 SPLASH_TIME_OUT 毫秒後跳轉
     */
    private void delayIntent() {
        // The Handler is created on the main thread here, so run executes on the UI thread, like
        // the other callbacks that touch the flags.
        new android.os.Handler().postDelayed(new Runnable() {
                public void run() {
                    isCountDown = true;
                    goNextPage();
                }
            }, SPLASH_TIME_OUT);
    }

    private void callApiCheckVersion() {
        // Cleared first so that a restarted activity waits for the fresh response instead of
        // reusing the previous result.
        isCheckVer = false;
        String ver = "0.1.3";
        ver = VersionParser.version(ver);
        rxSubCheckVer = new Subscriber<TourSetupBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed request counts as passed, so network errors do not hold the splash
                // screen.
                isCheckVer = true;
                goNextPage();
            }

            @Override
            public void onNext(TourSetupBean tourSetupBean){
                int rtnCode = tourSetupBean.getRtnCode();
                // Code 1 lets navigation proceed at once; -1 shows a dialog that cannot be
                // cancelled and leaves isCheckVer false, so this activity does not move on; 2
                // defers the flag until an optional dialog is dismissed; any other code leaves the
                // flag false.
                if (rtnCode == 1) {
                    isCheckVer = true;
                    goNextPage();
                } else if (rtnCode == -1) {
                    showCantCancelNormalDialog("",
                                               getString(R.string.login_update_hint),
                                               getString(R.string.common_ok),
                                               "",
                                               new DialogInterface.OnClickListener() {
                                                   @Override
                                                   public void onClick(DialogInterface dialog, int which) {
                                                       intentToGooglePlayStore(tourSetupBean.getVer());
                                                   }
                                               },
                                               null);
                } else if (rtnCode == 2) {
                    // The empty positive listener leaves the work to the dismiss listener in
                    // showNormalDialog, which sets isCheckVer.
                    showNormalDialog("",
                                     getString(R.string.login_can_update),
                                     getString(R.string.common_ok),
                                     "",
                                     new DialogInterface.OnClickListener() {
                                         @Override
                                         public void onClick(DialogInterface dialog, int which) {
                                         }
                                     },
                                     null);
                }
                // These settings are stored for every return code, including the blocking -1 case;
                // a value of 1 means enabled and anything else disabled.
                MyInfo.getInstance().setWalkTraffic(tourSetupBean.getWalk() == 1);
                MyInfo.getInstance().setDriverTraffic(tourSetupBean.getDriver() == 1);
                MyInfo.getInstance().setDrivingTraffic(tourSetupBean.getWithDriving() == 1);
                MyInfo.getInstance().setPicDomainName(tourSetupBean.getImgUrl());
            }
        };

        HttpMethods2.getInstance().checkTourVersion(rxSubCheckVer, ver);
    }

    /**
     * Single instance reused by showCantCancelNormalDialog; the first call fixes its texts and
     * listeners.
     */
    private CustomSimpleDialog updateDialog;
    private String TAG_DIALOG = "dialog";

    public void showCantCancelNormalDialog(String title,
                                           String message,
                                           String positiveBtnName,
                                           String negativeBtnName,
                                           DialogInterface.OnClickListener positiveListener,
                                           DialogInterface.OnClickListener negativeListener) {
        if (updateDialog == null) {
            updateDialog = CustomSimpleDialog.newInstance();
            updateDialog.setTitle(title);
            updateDialog.setMessage(message);
            updateDialog.setPositiveBtnName(positiveBtnName);
            updateDialog.setNegativeBtnName(negativeBtnName);
            updateDialog.setPositiveBtnListener(positiveListener);
            updateDialog.setNegativeBtnListener(negativeListener);
            updateDialog.setCancelable(false);
        }
        Fragment prev = getSupportFragmentManager().findFragmentByTag(TAG_DIALOG);
        TLog.d("ooxx", getClass().getSimpleName() + " prev : " + prev);
        // Shows the dialog only when no fragment tagged dialog exists or the existing one belongs
        // to another activity instance, so repeated responses in the same activity do not stack
        // copies.
        if (prev == null || prev.getActivity() != SplashActivity.this)
            updateDialog.show(getSupportFragmentManager(), TAG_DIALOG);
    }


    /**
     * Builds a new dialog on every call, unlike showCantCancelNormalDialog, and continues the
     * splash flow when it is dismissed by any means.
     */
    public void showNormalDialog(String title,
                                 String message,
                                 String positiveBtnName,
                                 String negativeBtnName,
                                 DialogInterface.OnClickListener positiveListener,
                                 DialogInterface.OnClickListener negativeListener) {
        CustomSimpleDialog customSimpleDialog = CustomSimpleDialog.newInstance();
        customSimpleDialog.setTitle(title);
        customSimpleDialog.setMessage(message);
        customSimpleDialog.setPositiveBtnName(positiveBtnName);
        customSimpleDialog.setNegativeBtnName(negativeBtnName);
        customSimpleDialog.setPositiveBtnListener(positiveListener);
        customSimpleDialog.setNegativeBtnListener(negativeListener);
        customSimpleDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                TLog.d("ooxx", getClass().getSimpleName() + " onDismiss");
                isCheckVer = true;
                goNextPage();
            }
        });
        customSimpleDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    /**
     * 跳轉Googl play store
     * @param updUrl
     */
    private void intentToGooglePlayStore(String updUrl){
        // The URL is the ver field of the version response; when no app can handle the view
        // intent, a toast appears and the splash stays in place.
        Uri uri = Uri.parse(updUrl);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (android.content.ActivityNotFoundException anfe) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 取得BranchData
     */
    private void getBranchData() {
        // Starts the Branch session with the current intent's data URI and sets isBranchFinish on
        // completion, with or without an error, so a link failure does not block navigation.
        Branch branch = Branch.getAutoInstance(this);
        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    String data = referringParams.optString("MDF_path");// 推播資訊
                    NotificationWogogo notificationWogogo = null;
                    // MDF_path is read as view/value: 3/abc gives view 3 and value abc, while a/b
                    // fails the integer parse and 3 alone has no second part, and both failures
                    // discard the object; anything after a second slash is ignored.
                    if (!TextUtils.isEmpty(data)) {
                        String[] dataParser = data.split("/");
                        try {
                            notificationWogogo = new NotificationWogogo();
                            notificationWogogo.setView(Integer.parseInt(dataParser[0]));
                            notificationWogogo.setValue(dataParser[1]);
                        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                            notificationWogogo = null;
                        }
                    }
                    // Without a bundle from the launch intent, a new one is created with
                    // Intent_From set to 5003, so the next screen receives a bundle whenever
                    // Branch succeeds.
                    if (intentBundle == null) {
                        intentBundle = new Bundle();
                        intentBundle.putInt("Intent_From", 5003);
                    }
                    if (notificationWogogo != null)
                        intentBundle.putSerializable("notification_deepLink_wogogo", notificationWogogo);
                    TLog.d("ooxx", getClass().getSimpleName() + " branch_android_deeplink_path : " + referringParams.optString("$android_deeplink_path"));
                    TLog.d("ooxx", getClass().getSimpleName() + " branch_deeplink_path : " + referringParams.optString("$deeplink_path"));
                    TLog.d("ooxx", getClass().getSimpleName() + " branch_og_type : " + referringParams.optString("$og_type"));
                } else {
                    TLog.d("ooxx", "Branch error " + error.getMessage());
                }
                isBranchFinish = true;
                goNextPage();
            }
        }, this.getIntent().getData(), this);
    }


}
