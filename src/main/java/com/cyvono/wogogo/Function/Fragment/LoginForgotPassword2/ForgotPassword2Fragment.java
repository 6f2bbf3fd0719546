/*
 * Lets the user enter the code sent by email in a GridPasswordView, using the email that the first
 * step passes under ARG_Email. Finishing input or tapping confirm submits the email and code, and
 * tapping resend repeats the forgot-password request. When the presenter returns a token, the grid
 * is cleared and the token is handed to the new-password fragment. A resend reply with code -1
 * shows the server's message as a toast.
 */
package com.cyvono.wogogo.Function.Fragment.LoginForgotPassword2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jungly.gridpasswordview.GridPasswordView;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.Utils.Pub;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.LoginForgotPassword3.ForgotPassword3Fragment;
import com.cyvono.wogogo.GsonBean2.GetToken;
import com.cyvono.wogogo.R;

public class ForgotPassword2Fragment extends BaseFragment<ForgotPassword2Presenter> implements ForgotPassword2Contract.View, View.OnClickListener, GridPasswordView.OnPasswordChangedListener {
    /**
     * This is the argument key shared with the first step; mEmail stays null if the arguments are
     * missing or lack this key, and that null is then sent with both requests.
     */
    public static final String ARG_Email = "email";
    private Unbinder unbinder;
    private String mEmail;

    @BindView(R.id.pswView)
    GridPasswordView pswView;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.ll_resend)
    LinearLayout llResend;

    public ForgotPassword2Fragment() {
        // Required empty public constructor
    }

    public static ForgotPassword2Fragment newInstance(Bundle bundle) {
        ForgotPassword2Fragment fragment = new ForgotPassword2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEmail = getArguments().getString(ARG_Email);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Flips the grid's show/hide state once, each time the view is created.
        pswView.togglePasswordVisibility();
        return view;
    }

    @Override
    protected Class<ForgotPassword2Presenter> getPresenterClass() {
        return ForgotPassword2Presenter.class;
    }

    @Override
    protected void initTitleBar() {
        BaseActivity mActivity = (BaseActivity) getActivity();
        mActivity.isShowTitleBar(true);
        mActivity.setTitleBarBackgroundColor(R.color.aa_bg_half_transparent);
        mActivity.setContainerPadding00();
        mActivity.setTitleBarIconShown(true, false, false, false);
        mActivity.setTitleBarIconResource(R.drawable.btn_title_previous, 0, 0, 0);
        mActivity.getTvTitle().setText(getString(R.string.forgot_password_pwd));
        mActivity.getBtnLeft10().setOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    protected void initFooterBar() {
        BaseActivity mActivity = (BaseActivity) getActivity();
        mActivity.isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        llConfirm.setOnClickListener(this);
        llResend.setOnClickListener(this);
        pswView.setOnPasswordChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_resend:
                // Resends using the email stored from the arguments, since this screen has no
                // email field.
                mPresenter.callApiForgotPassword(mEmail, Pub.net_default_lang);
                break;
            case R.id.ll_confirm:
                // Sends the same request as onInputFinish, but confirm submits whatever the grid
                // holds at that moment, even when not every cell is filled.
                mPresenter.callApiResetPasswordForCodes(mEmail, pswView.getPassWord());
                break;
        }
    }

    /**
     * Required by OnPasswordChangedListener; changes from individual keystrokes are ignored.
     */
    @Override
    public void onTextChanged(String psw) {

    }

    @Override
    public void onInputFinish(String psw) {
        mPresenter.callApiResetPasswordForCodes(mEmail, pswView.getPassWord());
    }

    @Override
    public void resetPasswordForCodesBack(GetToken getToken) {
        pswView.clearPassword();
        Bundle bundle = new Bundle();
        // The token is stored under the key "token", which the next fragment must read with that
        // exact key.
        bundle.putSerializable("token", getToken);
        replaceFragment(ForgotPassword3Fragment.newInstance(bundle));
    }

    @Override
    public void forgotPasswordBack(HttpResult_obj httpResult_obj) {
        // Only -1 is shown to the user; a successful resend gives no visible feedback here.
        if(httpResult_obj.getRtnCode() == -1){
            toastShow(httpResult_obj.getRtnMsg());
        }
    }
}
