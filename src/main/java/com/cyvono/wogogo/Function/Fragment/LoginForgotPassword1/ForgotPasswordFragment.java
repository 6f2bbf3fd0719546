/*
 * Shows an email field and a reset button for the first step of password recovery. Tapping the
 * button asks the presenter to send the typed email with the default language, and the reply comes
 * back through resetPasswordApiCallBack. On success the fragment moves to the code-entry step and
 * passes the email along. On a -1 reply it shows the server's message instead. ButterKnife binds
 * the view fields in onCreateView and releases them in onDestroyView, while initTitleBar and
 * initFooterBar set up the host BaseActivity.
 */
package com.cyvono.wogogo.Function.Fragment.LoginForgotPassword1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.Utils.Pub;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.LoginForgotPassword2.ForgotPassword2Fragment;
import com.cyvono.wogogo.R;

public class ForgotPasswordFragment extends BaseFragment<ForgotPasswordPresenter> implements ForgotPasswordContract.View, View.OnClickListener {

    private Unbinder unbinder;

    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.ll_reset_password)
    LinearLayout llResetPassword;

    public ForgotPasswordFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty Bundle, so getArguments() is non-null in onCreate.
     */
    public static ForgotPasswordFragment newInstance() {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        // The Unbinder is kept so that onDestroyView can clear etEmail and llResetPassword once
        // the view is gone.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected Class<ForgotPasswordPresenter> getPresenterClass() {
        return ForgotPasswordPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        BaseActivity mActivity = (BaseActivity) getActivity();
        mActivity.isShowTitleBar(true);
        mActivity.setTitleBarBackgroundColor(R.color.aa_bg_half_transparent);
        mActivity.setContainerPadding00();
        mActivity.setTitleBarIconShown(true, false, false, true);
        mActivity.setTitleBarIconResource(R.drawable.btn_title_previous, 0, 0, 0);
        mActivity.getTvTitle().setText(getString(R.string.forgot_password_pwd));
        // The back icon delegates to the activity's normal back handling.
        mActivity.getBtnLeft10().setOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    protected void initFooterBar() {
        BaseActivity mActivity = (BaseActivity) getActivity();
        mActivity.isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        llResetPassword.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_reset_password:
                // Sends the field text as typed; the reply arrives asynchronously in
                // resetPasswordApiCallBack.
                mPresenter.callApiForgotPassword(etEmail.getText().toString(), Pub.net_default_lang);
                break;
        }
    }

    @Override
    public void resetPasswordApiCallBack(HttpResult_obj httpResult_obj) {
        // Codes of 1 and above count as success, but 2 returns without navigating; for example, 1
        // or 3 advance to the code screen while 2 stays here.
        if(httpResult_obj.getRtnCode() >= 1) {
            if(httpResult_obj.getRtnCode() == 2){
                return;
            }
            // The email is read again from the field when the reply arrives, not taken from the
            // request, and the next step reads it under ARG_Email.
            Bundle bundle = new Bundle();
            bundle.putString(ForgotPassword2Fragment.ARG_Email, etEmail.getText().toString());
            ((BaseActivity) getActivity()).replaceFragment(ForgotPassword2Fragment.newInstance(bundle));
        }
        // Only -1 shows a toast; 0 and other codes below 1 give no feedback.
        if(httpResult_obj.getRtnCode() == -1){
            toastShow(httpResult_obj.getRtnMsg());
        }
    }
}
