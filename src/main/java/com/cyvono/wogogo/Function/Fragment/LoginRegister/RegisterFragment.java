/*
 * Runs the sign-up form. ButterKnife fills the view fields in onCreateView and clears them in
 * onDestroyView. A tap on the confirm row checks the two password boxes locally, then hands the
 * whole form to RegisterPresenter. The presenter answers through callApiRegisterErrorBack on
 * failure or getTokenBack on success. setListeners and onClick both use bound fields, so they only
 * work while the view exists.
 */
package com.cyvono.wogogo.Function.Fragment.LoginRegister;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.Utils.Pub;
import com.cyvono.wogogo.Function.Activity.LoginActivity.LoginActivity;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.R;

/**
 * Sign-up screen: names, email and password (checked twice, 6 to 20 characters). A successful
 * sign-up ends logged in on the home page.
 */
public class RegisterFragment extends BaseFragment<RegisterPresenter> implements RegisterContract.View, View.OnClickListener {
    @BindView(R.id.et_first_name)
    EditText etFirstName;
    @BindView(R.id.et_last_name)
    EditText etLastName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    private Unbinder unbinder;

    /**
     * An empty arguments Bundle is attached so getArguments() is non-null for this fragment.
     */
    public static RegisterFragment newInstance() {
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // The Unbinder is kept so onDestroyView can null the bound fields again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected Class<RegisterPresenter> getPresenterClass() {
        return RegisterPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        BaseActivity ba = (BaseActivity) getActivity();
        ba.isShowTitleBar(true);
        ba.setTitleBarBackgroundColor(R.color.aa_bg_half_transparent);
        ba.setContainerPadding00();
        ba.setTitleBarIconShown(true, false, false, false);
        ba.setTitleBarIconResource(R.drawable.btn_title_previous, 0, 0, 0);
        ba.getTvTitle().setText(getString(R.string.register_title));
        // The left title button behaves like the system back key.
        ba.getBtnLeft10().setOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    protected void initFooterBar() {
        ((BaseActivity) getActivity()).isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        llConfirm.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so nothing may touch them until the view is
        // created again.
        unbinder.unbind();
    }

    /**
     * Shows an error inside the confirm box. Its text is cleared so the red hint, carrying the
     * message, becomes visible in its place.
     */
    public void passwordIncorrect(String error) {
        etConfirmPassword.setText("");
        etConfirmPassword.setHintTextColor(getResources().getColor(R.color.aa_text_red_FF0000));
        etConfirmPassword.setHint(error);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_confirm:
                String password = etPassword.getText().toString();
                // Equality is checked before length, so different passwords always get the
                // mismatch message. Example: "abc" in both boxes passes here, then fails the
                // length check because 3 < 6.
                if (!password.equals(etConfirmPassword.getText().toString())) {
                    passwordIncorrect(getString(R.string.forgot_password_incorrect));
                    return;
                }
                // Both 6 and 20 are accepted; the length is the String's char count.
                if (password.length() < 6 || password.length() > 20) {
                    passwordIncorrect(getString(R.string.forgot_password_incorrect_length));
                    return;
                }
                // Names and account go through unchecked. The device type constant and the
                // device's Settings.Secure.ANDROID_ID are sent along with them.
                mPresenter.callApiRegister(etFirstName.getText().toString(), etLastName.getText().toString(),
                        etAccount.getText().toString(), password, Pub.device_type_android,
                        Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
                break;
        }
    }

    /**
     * Shows the server's message, with an empty title and a single OK button.
     */
    @Override
    public void callApiRegisterErrorBack(int rtnCode, String rtnMsg) {
        showNormalDialog("", rtnMsg, getString(R.string.common_ok), null, null, null);
    }

    /**
     * Called once sign-up has produced a token; the host activity must be a LoginActivity, or the
     * cast throws ClassCastException.
     */
    @Override
    public void getTokenBack() {
        ((LoginActivity) getActivity()).goHomePage(LoginActivity.FROM_REGISTER);
    }
}
