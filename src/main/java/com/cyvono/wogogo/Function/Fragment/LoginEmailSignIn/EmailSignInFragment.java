/*
 * Email and password sign-in screen in an MVP setup. A throttled tap on the login row sends the
 * typed credentials to EmailSignInPresenter. The presenter calls back showBookingPage, which
 * checks for a stored auth token. With a token it saves or clears the remembered credentials and
 * moves to the home page. Without one it shows the incorrect-password message. The remember-me
 * checkbox is mirrored in isRememberMe. Saved preferences refill the fields each time the view is
 * created.
 */
package com.cyvono.wogogo.Function.Fragment.LoginEmailSignIn;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences.RememberMeSP;
import com.cyvono.wogogo.Function.Activity.LoginActivity.LoginActivity;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.LoginForgotPassword1.ForgotPasswordFragment;
import com.cyvono.wogogo.Function.Fragment.LoginRegister.RegisterFragment;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.MyInfo;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;

public class EmailSignInFragment extends BaseFragment<EmailSignInPresenter> implements EmailSignInContract.View, View.OnClickListener {
    @BindView(R.id.ll_social_group)
    LinearLayout llSocialGroup;
    @BindView(R.id.ll_remember_me)
    LinearLayout llRememberMe;
    @BindView(R.id.ll_forgot_password)
    LinearLayout llForgotPassword;
    @BindView(R.id.ll_sign_up)
    LinearLayout llSignUp;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.cb_remember_me)
    AppCompatCheckBox cbRememberMe;
    @BindView(R.id.ll_password_incorrect)
    LinearLayout llPasswordIncorrect;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    /**
     * Kept in step with cbRememberMe by the checkedChanges subscription and by onViewCreated.
     * rememberMe reads it to decide whether to save credentials.
     */
    boolean isRememberMe = false;


    /**
     * Attaches an empty argument bundle; the fragment needs no parameters.
     */
    public static EmailSignInFragment newInstance() {
        EmailSignInFragment fragment = new EmailSignInFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Class<EmailSignInPresenter> getPresenterClass() {
        return EmailSignInPresenter.class;
    }



    //***********************************************************************************************
    //initTitleBar
    //initFooterBar
    //setListeners
    //***********************************************************************************************
    @Override
    protected void initTitleBar() {
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowTitleBar(true);
        activity.setTitleBarIconShown(true, false, false, false);
        activity.setTitleBarBackgroundColor(R.color.aa_bg_half_transparent);
        activity.setContainerPadding00();
        activity.getTvTitle().setTextColor(getResources().getColor(R.color.aa_text_white_FFFFFF));
        // The left title button acts like the system back key.
        activity.getBtnLeft10().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        activity.setTitleBarIconResource(R.drawable.btn_title_previous, 0, 0, 0);
        //text
        activity.getTvTitle().setText(getString(R.string.login_login_title));
    }


    @Override
    protected void initFooterBar() {
        ((BaseActivity) getActivity()).isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        // throttleFirst passes the first tap and drops others in the next second. For example,
        // taps at 0.0 s and 0.4 s send one request, and a tap at 1.2 s sends another.
        Subscription btnAddNewCardSub = RxView.clicks(llLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // A null Editable becomes an empty string, so the presenter never receives
                    // null credentials.
                    String account = etAccount.getText() == null ? "" : etAccount.getText().toString();
                    String password = etPassword.getText() == null ? "" : etPassword.getText().toString();

                    //reset error message
                    llPasswordIncorrect.setVisibility(View.GONE);


                    //call api
                    mPresenter.callApiGetToken(account, password);
                });
        addSubscription(btnAddNewCardSub);

        // RxBinding's checkedChanges emits the current checked state on subscription and then on
        // each change, so isRememberMe follows both restored and user-made states.
        Subscription checkSub = RxCompoundButton.checkedChanges(cbRememberMe)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        isRememberMe = aBoolean;
                    }
                });
        addSubscription(checkSub);


        // The remaining rows are handled by onClick; the login row has its own throttled Rx
        // handler above.
        llRememberMe.setOnClickListener(this);
        llForgotPassword.setOnClickListener(this);
        llSignUp.setOnClickListener(this);
    }


    //***********************************************************************************************
    //onCreate
    //onCreateView
    //onViewCreated
    //showBookingPage
    //***********************************************************************************************
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sign_in, container, false);
        // Must run before any @BindView field is used; setListeners and onViewCreated depend on
        // these views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //remember me
        String account = RememberMeSP.getInstances().getString("account", "");
        String password = RememberMeSP.getInstances().getString("password", "");
        // Empty strings and false are the defaults when nothing was saved, so a first launch shows
        // blank fields and an unchecked box.
        isRememberMe = RememberMeSP.getInstances().getBoolean("rememberMe", false);
        cbRememberMe.setChecked(isRememberMe);
        etAccount.setText(account);
        etPassword.setText(password);

    }

    @Override
    public void showBookingPage() {
        // An empty or null token counts as a failed login. Only the failed path shows the error
        // row.
        if (!TextUtils.isEmpty(MyInfo.getInstance().getAuthToken())) {
            //remember me
            rememberMe();

            //go to home page
            ((LoginActivity) getActivity()).goHomePage(0);
        } else {
            llPasswordIncorrect.setVisibility(View.VISIBLE);
        }

    }


    //***********************************************************************************************
    //others method
    //***********************************************************************************************
    private void rememberMe() {
        //remember me
        RememberMeSP.getInstances().setBoolean("rememberMe", isRememberMe);
        // The rememberMe flag is saved either way. When it is off, the stored account and password
        // are overwritten with empty strings, so the next visit shows blank fields.
        if (isRememberMe) {
            RememberMeSP.getInstances().setString("account", etAccount.getText().toString());
            RememberMeSP.getInstances().setString("password", etPassword.getText().toString());
        } else {
            RememberMeSP.getInstances().setString("account", "");
            RememberMeSP.getInstances().setString("password", "");
        }
    }


    //***********************************************************************************************
    //onClick
    //***********************************************************************************************
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sign_up:
                replaceFragment(RegisterFragment.newInstance());
                break;
            case R.id.ll_remember_me:
                // Toggling the box fires checkedChanges, which updates isRememberMe. Tapping the
                // whole row therefore behaves like tapping the checkbox.
                cbRememberMe.toggle();
                break;
            case R.id.ll_forgot_password:
                replaceFragment(ForgotPasswordFragment.newInstance());
                break;
        }
    }
}
