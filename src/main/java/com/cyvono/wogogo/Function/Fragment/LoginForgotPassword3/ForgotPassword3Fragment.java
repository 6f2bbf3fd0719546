/*
 * Final step of a forgot-password flow. It collects a new password twice, checks it locally, and
 * asks the presenter to reset it with the token passed in through the fragment arguments. The
 * presenter calls resetPasswordApiCallBack with the server's return code. On success the fragment
 * copies the token into MyInfo and asks LoginActivity to open the home page. When a local check
 * fails, the fragment shows the message as a red hint in the confirm field.
 */
package com.cyvono.wogogo.Function.Fragment.LoginForgotPassword3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.Function.Activity.LoginActivity.LoginActivity;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.GsonBean2.GetToken;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.MyInfo;

public class ForgotPassword3Fragment extends BaseFragment<ForgotPassword3Presenter> implements ForgotPassword3Contract.View,View.OnClickListener {
    /**
     * Argument key under which the bundle given to newInstance must hold a serializable GetToken.
     * Both the reset request and the success callback read that token's fields, and mToken stays
     * null if no arguments were set.
     */
    public static final String ARG_token = "token";
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    private GetToken mToken;
    private Unbinder unbinder;

    public ForgotPassword3Fragment() {
    }

    public static ForgotPassword3Fragment newInstance(Bundle bundle) {
        ForgotPassword3Fragment fragment = new ForgotPassword3Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Clears the confirm field first because an EditText only shows its hint while it is empty, so
     * the error text replaces the typed value in red.
     */
    public void passwordIncorrect(String error) {
        etConfirmPassword.setText("");
        etConfirmPassword.setHintTextColor(getResources().getColor(R.color.aa_text_red_FF0000));
        etConfirmPassword.setHint(error);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mToken = (GetToken) getArguments().getSerializable(ARG_token);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_forgot_password3, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected Class<ForgotPassword3Presenter> getPresenterClass() {
        return ForgotPassword3Presenter.class;
    }

    @Override
    protected void initTitleBar() {
        // Assumes the host activity is a BaseActivity. The left back icon runs the activity's
        // normal back handling.
        BaseActivity ba = (BaseActivity) getActivity();
        ba.isShowTitleBar(true);
        ba.setTitleBarBackgroundColor(R.color.aa_bg_half_transparent);
        ba.setContainerPadding00();
        ba.setTitleBarIconShown(true, false, false, false);
        ba.setTitleBarIconResource(R.drawable.btn_title_previous, 0, 0, 0);
        ba.getTvTitle().setText(getString(R.string.forgot_password_pwd));
        ba.getBtnLeft10().setOnClickListener((View v) -> getActivity().onBackPressed());
    }

    @Override
    protected void initFooterBar() {
        BaseActivity ba = (BaseActivity) getActivity();
        ba.isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        llConfirm.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_confirm:
                String password = etPassword.getText().toString();
                String confirmPassword = etConfirmPassword.getText().toString();
                // Checks run in order: mismatch first, then empty, then length, so only the first
                // failing rule's message is shown.
                if (!password.equals(confirmPassword)){
                    passwordIncorrect(getString(R.string.forgot_password_incorrect));
                    return;
                }
                if (TextUtils.isEmpty(password)){
                    passwordIncorrect(getString(R.string.forgot_password_incorrect_length));
                    return;
                }
                // Accepted lengths are 6 to 20 characters inclusive. For example, a matching
                // "abc12" has length 5 and gets the length message.
                if (password.length()>20||password.length()<6){
                    passwordIncorrect(getString(R.string.forgot_password_incorrect_length));
                    return;
                }
                mPresenter.callApiResetPassword(password,mToken);
                break;
        }
    }

    @Override
    public void resetPasswordApiCallBack(int RtnCode) {
        // Any code of 1 or more counts as success, the same test the presenter uses, and the
        // presenter has already saved the password by this point. Lower codes leave the screen
        // unchanged.
        if (RtnCode>=1){
            MyInfo.getInstance().setAccessToken(mToken.getAccess_token());
            MyInfo.getInstance().setTokenType(mToken.getToken_type());
            ((LoginActivity)getActivity()).goHomePage(1);
        }
    }
}
