/*
 * Base screen for the app's activities: it inflates a shared layout with a title bar, a fragment
 * container and a footer, binds those views, and gives subclasses helpers to show, hide or restyle
 * them. Fragments are swapped into the container through back-stack transactions named after each
 * fragment's simple class name, and back navigation and the title drop-down list pop the stack
 * back to those names. It also owns one reusable progress dialog and a set of Rx subscriptions,
 * both released in onDestroy. A logout path clears local user data before opening the login
 * screen.
 */
package com.cyvono.wogogo.Function;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.cyvono.wogogo.BaseStructure.ConnectionReceiver.ConnectionReceiver;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences.SettingSP;
import com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences.UnReadMessageSP;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.BaseStructure.Utils.tool;
import com.cyvono.wogogo.CustomView.ListPopupWindow;
import com.cyvono.wogogo.Function.Activity.LoginActivity.LoginActivity;
import com.cyvono.wogogo.Function.Fragment.OrderPaymentSuccess.PaymentSuccessFragment;
import com.cyvono.wogogo.Function.Fragment.Planning.PlanningFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningTripList.TripListFragment;
import com.cyvono.wogogo.MyContextWrapper;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.wogogoUtils.BadgeUtil;

import java.util.ArrayList;
import java.util.Arrays;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Uses the runtime subclass's simple name, so log lines identify the concrete screen rather
     * than this base class.
     */
    final String TAG = getClass().getSimpleName();

    /**
     * Time in ms of the last back press that showed the leave-app toast; it starts at 0, so the
     * first such press always shows the toast instead of exiting.
     */
    private long exitTime = 0;
    private ListPopupWindow mPopupWindow;
    /**
     * Holds the same entries handed to the popup, so a clicked position indexes the text that
     * becomes the title.
     */
    private ArrayList<String> mPopupWindowList;

    private ConnectionReceiver connectionReceiver;
    private CompositeSubscription mCompositeSubscription;

    private int currentApiVersion;
    private ProgressDialog dialog;

    @BindView(R.id.rlTitleBar)
    RelativeLayout rlTitleBar;

    @BindView(R.id.iv_title_bar_shadow)
    ImageView ivTitleBarShadow;

    @BindView(R.id.rfLeft10)
    RelativeLayout rfLeft10;

    @BindView(R.id.btnLeft10)
    ImageView btnLeft10;

    @BindView(R.id.rfLeft01)
    RelativeLayout rfLeft01;

    @BindView(R.id.btnLeft01)
    ImageView btnLeft01;

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;

    @BindView(R.id.imgTitle)
    ImageView imgTitle;

    @BindView(R.id.tvTitle)
    WogogoTextView tvTitle;

    @BindView(R.id.rfRight01)
    RelativeLayout rfRight01;

    @BindView(R.id.btnRight01)
    ImageView btnRight01;

    @BindView(R.id.rfRight10)
    RelativeLayout rfRight10;

    @BindView(R.id.btnRight10)
    ImageView btnRight10;

    @BindView(R.id.content)
    FrameLayout content;

    @BindView(R.id.llFooterLayout)
    LinearLayout llFooterLayout;


    /**
     * Wraps the base context with the language stored under app_lang before the activity uses any
     * resources, so strings and layouts load in that locale; this runs before onCreate.
     */
    @Override
    protected void attachBaseContext(Context newBase) {

        TLog.e(TAG, "JJJ ____language SettingSP____ = " + SettingSP.getInstances().getString("app_lang", ""));

        super.attachBaseContext(MyContextWrapper.wrap(newBase, SettingSP.getInstances().getString("app_lang", "")));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView; any exception it throws is
        // ignored so the screen still builds.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ex) {
        }

        setContentView(R.layout.activity_main);

        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and the init calls after it read those bound fields.
        ButterKnife.bind(this);
        initProgressDialog();
        initFooterBar();
        initPopWindow();
    }

    /**
     * Called from onCreate after binding, so implementations can already use the footer layout.
     */
    public abstract void initFooterBar();

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to whichever fragment is in the container, after the activity's own
        // handling, so fragments that start activities receive results.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void hideSoftKeyBoard() {
        TLog.e(TAG, " JJJ ____hideSoftKeyBoard____BaseActivity");
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the root view's window token, so the keyboard is hidden whichever view has focus.
        inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void onUnSubscribe() {
        // The field is not reset after unsubscribe, so subscriptions added later through
        // addSubscription are unsubscribed as soon as they are added.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    public void addSubscription(Subscription s) {
        // Created on first use; nothing needs to be set up before the first addSubscription call.
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Footer Bar
    ///////////////////////////////////////////////////////////////////////////
    public void isShowFooterBar(boolean isShow) {
        // GONE frees the footer's layout space, unlike the INVISIBLE used for title icons.
        if (isShow) {
            llFooterLayout.setVisibility(View.VISIBLE);
        } else {
            llFooterLayout.setVisibility(View.GONE);
        }
    }

    public LinearLayout getFooterLinearLayout() {
        return llFooterLayout;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Title Bar
    ///////////////////////////////////////////////////////////////////////////
    public void isShowTitleBar(boolean isShow) {
        if (isShow) {
            rlTitleBar.setVisibility(View.VISIBLE);
        } else {
            rlTitleBar.setVisibility(View.GONE);
        }
    }

    public RelativeLayout getRlTitleBar() {
        return this.rlTitleBar;
    }

    public ImageView getIvTitleBarShadow() {
        return this.ivTitleBarShadow;
    }

    public WogogoTextView getTvTitle() {
        return tvTitle;
    }

    public ImageView getBtnRight01() {
        return this.btnRight01;
    }

    public ImageView getBtnRight10() {
        return this.btnRight10;
    }

    public ImageView getBtnLeft01() {
        return this.btnLeft01;
    }

    public ImageView getBtnLeft10() {
        return this.btnLeft10;
    }

    // Show or Hide Button Icon On Title Bar
    public void setTitleBarIconShown(boolean L10, boolean L01, boolean R10, boolean R01) {
        // Each flag applies to the button with the matching name; a hidden button becomes
        // INVISIBLE, so the other title views keep their positions.
        isViewBeShown(L10, getBtnLeft10());
        isViewBeShown(L01, getBtnLeft01());
        isViewBeShown(R10, getBtnRight10());
        isViewBeShown(R01, getBtnRight01());
    }

    // Set Button Icons On Title Bar
    public void setTitleBarIconResource(@DrawableRes int resourceL10, @DrawableRes int resourceL01, @DrawableRes int resourceR10, @DrawableRes int resourceR01) {
        // Sets all four buttons in one call, with arguments in the same order as
        // setTitleBarIconShown.
        getBtnLeft10().setImageResource(resourceL10);
        getBtnLeft01().setImageResource(resourceL01);
        getBtnRight10().setImageResource(resourceR10);
        getBtnRight01().setImageResource(resourceR01);
    }

    // Set Custom Color For Title Bar Background
    public void setTitleBarBackgroundColor(@ColorRes int colorResource) {
        // Takes a color resource id, not a color value; it is resolved through getResources()
        // before being applied.
        getRlTitleBar().setBackgroundColor(getResources().getColor(colorResource));
    }

    // Set Fragment Padding
    public void setContainerPadding56() {
        // Adds a 56 dp top padding, converted to pixels, to the fragment container;
        // setContainerPadding00 sets all four paddings back to 0.
        content.setPadding(0, (int) tool.dp2px(this, 56), 0, 0);
    }

    public void setContainerPadding00() {
        content.setPadding(0, 0, 0, 0);
    }

    private void isViewBeShown(boolean isShow, View view) {
        if (isShow) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Stack
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onBackPressed() {
        // The fragment in the container can veto the press through canGoBack; when it returns
        // false nothing happens here.
        FragmentManager fmClose = getSupportFragmentManager();
        BaseFragment currentFragment = (BaseFragment) fmClose.findFragmentById(R.id.content);


        if (currentFragment == null || currentFragment.canGoBack()) {

            // With one back-stack entry or none, a first press shows a toast and a second press
            // within 2000 ms exits: presses at t=10000 and t=11500 exit, while a second press at
            // t=12500 only shows the toast again.
            if (fmClose.getBackStackEntryCount() <= 1) {
                if (System.currentTimeMillis() - exitTime > 2000) {
                    Toast.makeText(getApplicationContext(),
                            R.string.common_text_leave_app,
                            Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    // System.exit ends the whole process, not just this activity.
                    System.exit(0);
                }

            } else {
                // A payment-success screen goes back to the entry named SearchFragment instead of
                // the previous one, leaving SearchFragment on top.
                if (currentFragment instanceof PaymentSuccessFragment) {
                    backToStack("SearchFragment");
                } else {
                    super.onBackPressed();
                }

            }
        }
    }

    public void replaceLoginFragment() {
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content);
    }

    public void backToStack(String tag) {
        // Pops every entry above the most recent one with this name and keeps that one; if no
        // entry has the name, the stack is left unchanged. Names come from the simple class names
        // used in the replace methods.
        getSupportFragmentManager().popBackStackImmediate(tag, 0);
    }

    /**
     * Each call adds one back-stack entry named after the fragment's simple class name, which
     * backToStack relies on. commitAllowingStateLoss lets this run after state has been saved, but
     * the change can then be lost when the activity is restored.
     */
    public void replaceFragment(Fragment changeFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Enter, exit, pop-enter and pop-exit animations, with the same slide pair used both ways.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_left, R.anim.slide_in_from_right, R.anim.slide_out_left);

        fragmentTransaction.replace(R.id.content, changeFragment);
        fragmentTransaction.addToBackStack(changeFragment.getClass().getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void replaceAndClearFragment(Fragment changeFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Empties the back stack first, so the new fragment is the only entry and the next back
        // press reaches the leave-app toast.
        clearAllFragment();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_left, R.anim.slide_in_from_right, R.anim.slide_out_left);

        fragmentTransaction.replace(R.id.content, changeFragment);
        fragmentTransaction.addToBackStack(changeFragment.getClass().getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void replaceFragmentOnFirst(Fragment changeFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Pops back to the first entry but keeps it, so afterwards the stack holds two entries:
        // the first fragment and the new one.
        reservedFirstFragment();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_left, R.anim.slide_in_from_right, R.anim.slide_out_left);

        fragmentTransaction.replace(R.id.content, changeFragment);
        fragmentTransaction.addToBackStack(changeFragment.getClass().getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();
    }

    ///////////////////////////////////////////////////////////////////////////
    // ProgressDialog
    ///////////////////////////////////////////////////////////////////////////
    public void initProgressDialog() {
        // The dialog is shown once before setContentView so the custom layout replaces the default
        // content created on first show, then dismissed; showProgressDialog later reuses this
        // configured instance.
        dialog = new ProgressDialog(this);

        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {

        }

        // Not cancelable, so back presses and outside touches leave it open; only
        // closeProgressDialog or onDestroy closes it.
        dialog.setCancelable(false);


        if (dialog.getWindow() != null) {
            // A transparent window background lets only the custom layout show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        dialog.setContentView(R.layout.common_progressdialog);
        dialog.dismiss();
    }

    public void showProgressDialog() {
        // The isShowing checks make repeated show or close calls harmless.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void closeProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // PopWindow
    ///////////////////////////////////////////////////////////////////////////
    private void initPopWindow() {
        // Positions in this list match the popup rows and the switch cases in the click handler.
        mPopupWindowList = new ArrayList
                <>(Arrays.asList(getResources().getStringArray(R.array.planning_title_list)));

        mPopupWindow = new ListPopupWindow(BaseActivity.this);
        // The title text changes before navigating. Row 0 pops back to the PlanningFragment entry
        // and row 1 pushes a TripListFragment flagged is_home_page. When the matching fragment is
        // already shown, the handler returns before dismiss, so the popup stays open. Other rows
        // only change the title and dismiss.
        mPopupWindow.setOnPopupWindowItemClickListener((view, position) -> {
            getTvTitle().setText(mPopupWindowList.get(position));

            BaseFragment currentFragment = (BaseFragment)
                    getSupportFragmentManager().findFragmentById(R.id.content);

            switch (position) {
                case 0:
                    if (!(currentFragment instanceof PlanningFragment)) {
                        backToStack("PlanningFragment");
                    } else {
                        return;
                    }
                    break;
                case 1:
                    if (!(currentFragment instanceof TripListFragment)) {
                        Bundle tripListBundle = new Bundle();
                        tripListBundle.putBoolean("is_home_page", true);
                        replaceFragment(TripListFragment.newInstance(tripListBundle));
                    } else {
                        return;
                    }
                    break;

            }

            mPopupWindow.dismiss();
        });
        mPopupWindow.setOutsideTouchable(true);
        // On every dismissal the up-arrow drawable is put on the right side of the title.
        mPopupWindow.setOnDismissListener(() -> getTvTitle().setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.arrow_myinfo_up_p), null));
        mPopupWindow.setPopupWindowsList(mPopupWindowList);
    }

    public void showPopWindow() {
        // Below Android N the popup is anchored with showAsDropDown; from N on it is placed by
        // screen coordinates at the left edge just under the title, e.g. a title whose top is at
        // y=100 px and whose height is 48 px puts the popup at y=148.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mPopupWindow.showAsDropDown(getTvTitle());
        } else {
            int[] location = new int[2];
            getTvTitle().getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            mPopupWindow.showAtLocation(getTvTitle(), Gravity.NO_GRAVITY, 0, y + getTvTitle().getHeight());
        }
    }

    /// 清除所有FM
    protected void clearAllFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // Pops back to and including the bottom entry, leaving the stack empty; the pop is
            // immediate, so the caller's next transaction starts from an empty stack.
            fragmentManager.popBackStackImmediate(fragmentManager.getBackStackEntryAt(0).getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

    }

    // 保留第一個fm不使用FLAG_INCLUSIVE
    protected void reservedFirstFragment() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // Flags 0 keep the bottom entry and remove only the entries above it.
            fragmentManager.popBackStackImmediate(fragmentManager.getBackStackEntryAt(0).getName(), 0);
        }
    }


    // Logs the fragment back stack after a one second delay
    private void checkFragmentStackDelay() {
        // The Handler binds to the calling thread's looper, so this must be called on a thread
        // that has one, such as the main thread; the stack is read 1000 ms later, not at call
        // time.
        new Handler().postDelayed(() -> {
            TLog.i("ooxx", getClass().getSimpleName() + " FragmentManager : " + getSupportFragmentManager());
            TLog.i("ooxx", getClass().getSimpleName() + " Fragment count : " + getSupportFragmentManager().getBackStackEntryCount());

            for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
                TLog.i("ooxx", getClass().getSimpleName() + " All Tag :  " + i + " " + getSupportFragmentManager().getBackStackEntryAt(i).getName());
            }
        }, 1000);

    }

    // Logs the fragment back stack
    private void checkFragmentStack() {
        TLog.i("ooxx", getClass().getSimpleName() + " Fragment count : " + getSupportFragmentManager().getBackStackEntryCount());

        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
            TLog.i("ooxx", getClass().getSimpleName() + " All Tag :  " + i + " " + getSupportFragmentManager().getBackStackEntryAt(i).getName());
        }
    }

    public void logoutApp() {
        // With an open chat connection, the push-token unregistration and the disconnect request
        // are both sent at once without waiting for each other; the cleanup and the switch to
        // LoginActivity run in the disconnect callback. Otherwise the same cleanup runs straight
        // away.
        if (SendBird.getConnectionState() == SendBird.ConnectionState.OPEN) {
            SendBird.unregisterPushTokenForCurrentUser(FirebaseInstanceId.getInstance().getToken(), new SendBird.UnregisterPushTokenHandler() {
                @Override
                public void onUnregistered(SendBirdException e) {
                    TLog.d("ooxx", getClass().getSimpleName() + " unregisterPushTokenForCurrentUser e : " + e);
                }
            });
            SendBird.disconnect(new SendBird.DisconnectHandler() {
                @Override
                public void onDisconnected() {
                    TLog.d("ooxx", getClass().getSimpleName() + " SendBird DisconnectHandler");
                    // Clears the user model, zeroes the stored unread count and the launcher
                    // badge, then opens the login screen and finishes this activity so back cannot
                    // return to it.
                    MyInfo.getInstance().clearData();
                    UnReadMessageSP.getInstances().setInt("unReadMassage", 0);
                    BadgeUtil.resetBadgeCount(BaseActivity.this);
                    Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            MyInfo.getInstance().clearData();
            UnReadMessageSP.getInstances().setInt("unReadMassage", 0);
            BadgeUtil.resetBadgeCount(this);
            Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
        // Runs straight away in both branches, so in the connected case it runs before the
        // disconnect callback.
        MyInfo.getInstance().setIsSearching(false);
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed so its window is not left attached to the destroyed activity,
        // subscriptions are cancelled, and the receiver is unregistered only when one was set.
        super.onDestroy();
        closeProgressDialog();
        onUnSubscribe();
        if(connectionReceiver != null) { unregisterReceiver(connectionReceiver); }
    }
}
