/*
 * Abstract base for fragments hosted in a BaseActivity that act as the IView of an MVP pair.
 * onViewCreated builds the presenter by reflection from getPresenterClass() and attaches the
 * fragment to it. It then resets the activity's shared title bar, prepares a hidden progress
 * dialog, and calls the subclass hooks setListeners, initTitleBar and initFooterBar in that order.
 * onDestroyView undoes this: it drops Rx subscriptions, dismisses the dialog and detaches the
 * presenter. Most helpers cast getActivity() to BaseActivity, so a host of any other type fails
 * with ClassCastException.
 */
package com.cyvono.wogogo.BaseStructure.MVP_Framework;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Toast;

import com.cyvono.wogogo.BaseStructure.Utils.DateTools;
import com.cyvono.wogogo.BaseStructure.Utils.FixSoftKeyBoardPopBug;
import com.cyvono.wogogo.BaseStructure.Utils.GeneralTools;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.CustomDailog.CustomListDialog.CustomListDialog;
import com.cyvono.wogogo.CustomDailog.CustomListDialog.ImageTextModel;
import com.cyvono.wogogo.CustomDailog.CustomSimpleDialog;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.R;

import java.util.ArrayList;
import java.util.Calendar;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment<P extends IPresenter> extends Fragment implements IView {

    /**
     * Instance field, so logs carry the concrete subclass name.
     */
    private String TAG = getClass().getSimpleName();

    protected View mView;
    /**
     * Set in onAttach and returned by getContext, so it is null before the fragment is attached.
     */
    protected Activity mContext;
    /**
     * Null until onViewCreated creates it from getPresenterClass().
     */
    protected P mPresenter;

    /**
     * Created lazily by addSubscription and set back to null by onUnSubscribe.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Read once in onCreate, so a subclass must set it before super.onCreate runs for it to take
     * effect.
     */
    protected boolean isScreenFull = false;

    //========================== Function ================================================


    //========================== Cycle ================================================
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException here.
        mContext = (Activity) context;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passes the host activity and the isScreenFull flag to the keyboard helper once per
        // fragment creation.
        FixSoftKeyBoardPopBug.assistActivity(getActivity(), isScreenFull);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Needs an accessible no-argument constructor on the presenter class; if reflection
            // fails, the trace is printed and mPresenter stays null.
            mPresenter = getPresenterClass().newInstance();
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Attaching before the hooks lets setListeners, initTitleBar and initFooterBar use
        // mPresenter.
        mPresenter.attachView(this);
        // The title bar belongs to the activity and is shared by every fragment, so its drawables,
        // click listener and shadow are reset before the subclass sets its own.
        setViewDefault();
        initProgressDialog();
        setListeners();
        initTitleBar();
        initFooterBar();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fragment's default returns no view, so subclasses override this to inflate their layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard each time the fragment returns to the foreground.
        hideSoftKeyBoard();
    }

    private void setViewDefault() {
        ((BaseActivity) getActivity()).getTvTitle().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        ((BaseActivity) getActivity()).getTvTitle().setOnClickListener(null);
        ((BaseActivity) getActivity()).setContainerPadding56();
        ((BaseActivity)getActivity()).getIvTitleBarShadow().setVisibility(View.GONE);
    }

    protected abstract void setListeners();

    protected abstract void initTitleBar();

    protected abstract void initFooterBar();

    protected abstract Class<P> getPresenterClass();

    //========================== Close ================================================
    private ProgressDialog dialog;

    /**
     * Shows the dialog once before setContentView, because ProgressDialog installs its own layout
     * when first created and would replace one set earlier. It is then dismissed, so it starts
     * hidden and later showProgressDialog calls display the custom layout.
     */
    public void initProgressDialog() {
        dialog = new ProgressDialog(mContext);
        try {
            // If the activity window is not usable yet, show throws BadTokenException, which is
            // ignored here.
            dialog.show();
        } catch (WindowManager.BadTokenException e) {}
        // The back key cannot close the dialog; only closeProgressDialog or onDestroyView dismiss
        // it.
        dialog.setCancelable(false);

        // A transparent window background leaves only common_progressdialog visible.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.common_progressdialog);

        dialog.dismiss();
    }

    @Override
    public void callApiError(int resultCode) {
        // Only 403 is handled, and only when the host is MainActivity, where it logs the user out;
        // every other code is ignored.
        switch (resultCode) {
            case 403:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).logoutApp();
                }
                break;
        }
    }

    public void toastShow(int resId) {
        Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
    }

    public void toastShow(String resId) {
        Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Nulling the field matters because an unsubscribed CompositeSubscription immediately
     * unsubscribes anything added later; the next addSubscription then starts a fresh one.
     */
    public void onUnSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    public void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.add(subscription);
    }

    /**
     * When none exists, this returns a new, untracked instance, so subscriptions added to it are
     * not cancelled by onUnSubscribe.
     */
    public CompositeSubscription getCompositeSubscription() {
        if(mCompositeSubscription == null)return new CompositeSubscription();

        return mCompositeSubscription;
    }


    //========================== Replace Function ================================================
    @Override
    public void showProgressDialog() {
        // The isShowing checks make repeated show or close calls no-ops.
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    @Override
    public void closeProgressDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void showNetworkDisconnectToast() {
        toastShow(R.string.common_no_internet_connection);
    }

    @Override
    public void callApiFail(String errorMessage) {
        toastShow(errorMessage);
    }

    @Override
    public void callApiTokenExpire(String errorMessage) {
        // Shows the message, then has the host activity swap in its login fragment.
        toastShow(errorMessage);
        ((BaseActivity) getActivity()).replaceLoginFragment();
    }

    @Override
    public void callApiException(String errorMessage) {
        toastShow(errorMessage);
    }

    /**
     * Delegates fragment swaps to the host BaseActivity.
     */
    public void replaceFragment(BaseFragment fragment) {
        ((BaseActivity)getActivity()).replaceFragment(fragment);
    }

    public void isShowTitleBar(boolean isShow) {
        ((BaseActivity)getActivity()).isShowTitleBar(isShow);
    }

    public void isShowFooterBar(boolean isShow) {
        ((BaseActivity)getActivity()).isShowFooterBar(isShow);
    }

    public void backToStack(String popName) {
        ((BaseActivity)getActivity()).backToStack(popName);
    }

    /**
     * Hides the keyboard first so it does not cover the dialog; the dialog is tagged with the
     * subclass name.
     */
    public void showNormalDialog(String title, String message, String positiveBtnName, String negativeBtnName,
                                 DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        ((BaseActivity)getActivity()).hideSoftKeyBoard();

        CustomSimpleDialog customSimpleDialog = CustomSimpleDialog.newInstance();
        customSimpleDialog.setTitle(title);
        customSimpleDialog.setMessage(message);
        customSimpleDialog.setPositiveBtnName(positiveBtnName);
        customSimpleDialog.setNegativeBtnName(negativeBtnName);
        customSimpleDialog.setPositiveBtnListener(positiveListener);
        customSimpleDialog.setNegativeBtnListener(negativeListener);
        customSimpleDialog.show(getActivity().getSupportFragmentManager(),getClass().getSimpleName());
    }

    /**
     * Passes both lists and the mode to CustomListDialog unchanged, after hiding the keyboard.
     */
    public void showListDialog(String title, int listMode, ArrayList<String> signalTextList, ArrayList<ImageTextModel> imageTextList, AdapterView.OnItemClickListener itemListener) {
        ((BaseActivity) getActivity()).hideSoftKeyBoard();

        CustomListDialog dialog = CustomListDialog.newInstance();
        dialog.setTitle(title);
        dialog.setListMode(listMode);
        dialog.setSignalTextList(signalTextList);
        dialog.setImageTextList(imageTextList);
        dialog.setOnItemClickListener(itemListener);
        dialog.show(getActivity().getSupportFragmentManager(), getClass().getSimpleName());
    }

    /**
     * An empty hhmm opens the 24-hour picker at the current time; otherwise hhmm is read in HHmm
     * form.
     */
    public void showTimePickerDialog(TimePickerDialog.OnTimeSetListener onTimeSetListener, String hhmm) {
        ((BaseActivity)getActivity()).hideSoftKeyBoard();

        TimePickerDialog localTimePickerDialog;
        Calendar mCalendar = Calendar.getInstance();
        int HH;
        int mm;

        if (TextUtils.isEmpty(hhmm)) {
            HH = mCalendar.get(Calendar.HOUR_OF_DAY);
            mm = mCalendar.get(Calendar.MINUTE);
            localTimePickerDialog = new TimePickerDialog(getActivity(), onTimeSetListener, HH, mm, true);
        } else {
            // The hour and minute are extracted separately; for example, "0930" gives 9 and then
            // 30.
            HH = GeneralTools.parseToInteger(DateTools.showDateInFormat("HHmm", "HH", hhmm));
            mm = GeneralTools.parseToInteger(DateTools.showDateInFormat("HHmm", "mm", hhmm));
            localTimePickerDialog = new TimePickerDialog(getActivity(), onTimeSetListener, HH, mm, true);
        }

        localTimePickerDialog.show();
    }

    /**
     * An empty yyyyMMdd opens the picker on today. Calendar.MONTH is already zero-based, so it is
     * passed unchanged there.
     */
    public void showDatePickerDialog(DatePickerDialog.OnDateSetListener onDateSetListener, String yyyyMMdd) {
        ((BaseActivity)getActivity()).hideSoftKeyBoard();

        DatePickerDialog localDatePickerDialog;
        Calendar mCalendar = Calendar.getInstance();
        int yyyy;
        int MM;
        int dd;

        if (TextUtils.isEmpty(yyyyMMdd)) {
            yyyy = mCalendar.get(Calendar.YEAR);
            MM = mCalendar.get(Calendar.MONTH);
            dd = mCalendar.get(Calendar.DATE);
            localDatePickerDialog = new DatePickerDialog(getActivity(), onDateSetListener, yyyy, MM, dd);
        } else {
            // Each part is parsed from the yyyyMMdd string; an MM part of 03 parses to 3, which
            // becomes month index 2 below.
            yyyy = GeneralTools.parseToInteger(DateTools.showDateInFormat("yyyyMMdd", "yyyy", yyyyMMdd));
            MM = GeneralTools.parseToInteger(DateTools.showDateInFormat("yyyyMMdd", "MM", yyyyMMdd));
            dd = GeneralTools.parseToInteger(DateTools.showDateInFormat("yyyyMMdd", "dd", yyyyMMdd));
            // DatePickerDialog expects a zero-based month
            localDatePickerDialog = new DatePickerDialog(getActivity(), onDateSetListener, yyyy, MM - 1, dd);
        }

        localDatePickerDialog.show();
    }

    public void hideSoftKeyBoard() {
        TLog.e(TAG, " JJJ ____hideSoftKeyBoard____BaseFragment");
        ((BaseActivity)getActivity()).hideSoftKeyBoard();
    }

    /**
     * Returns true by default; subclasses may override it to return false.
     */
    public boolean canGoBack() {
        return true;
    }

    //========================== Function End ================================================


    //========================== memory ================================================
    //========================== Cycle_Back ================================================
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Rx subscriptions are cancelled before the presenter is detached, so pending results are
        // not delivered to a fragment whose view is gone.
        onUnSubscribe();

        // Dismisses a dialog still showing when the view is torn down, so its window is not left
        // attached to the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (mPresenter != null) mPresenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    //========================== memory End ================================================

    public void updateUnreadCount() {
        // Does nothing unless the host is MainActivity, which does the actual unread count.
        if(getActivity() != null && getActivity() instanceof com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity) {
            ((com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity)getActivity()).getTotalUnreadMessageCount();
        }
    }

}
