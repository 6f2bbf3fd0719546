/*
 * Screen for choosing a new password, shown with a back arrow in the title bar and no footer bar.
 * A throttled click on the send button checks the two fields on the device. If they pass, it hands
 * the password to the presenter, which calls resetPasswordApiCallBack on success to leave the
 * screen. The field and button references come from ButterKnife binding in onCreateView.
 */
package com.cyvono.wogogo.Function.Fragment.ProfileResetPassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.R;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;

public class ResetPasswordFragment extends BaseFragment<ResetPasswordPresenter> implements ResetPasswordContract.View {

    @BindView(R.id.et_password_confirm)
    EditText etPasswordConfirm;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.btn_send)
    Button btnSend;

    public ResetPasswordFragment() {
    }

    /**
     * Attaches an empty argument bundle, since the screen needs no input.
     */
    public static ResetPasswordFragment newInstance() {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reset_password, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected Class<ResetPasswordPresenter> getPresenterClass() {
        return ResetPasswordPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        // The host activity must be a BaseActivity; any other host fails this cast.
        BaseActivity Act = ((BaseActivity) getActivity());
        Act.isShowTitleBar(true);
        Act.setTitleBarIconShown(true, false, false, false);
        Act.getTvTitle().setText(getString(R.string.profile_reset_password_title));
        Act.setTitleBarIconResource(R.drawable.icon_back, 0, 0, 0);
        // The left title button acts as back, returning to the previous screen.
        Act.getBtnLeft10().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap sends one request.
        Subscription btnAddNewCardSub = RxView.clicks(btnSend).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {

                        String password = etNewPassword.getText().toString();
                        String confirmPassword = etPasswordConfirm.getText().toString();

                        // Mismatch is tested before length, so two different entries always get
                        // the mismatch message, even when both are too short.
                        if (!password.equals(confirmPassword)) {
                            showNormalDialog(null, getString(R.string.profile_reset_password_error),
                                    getString(R.string.profile_dialog_ok), null, null, null);
                        } else if (password.length() >= 6 && password.length() <= 10) {
                            // Reached only when both fields match and the length is 6 to 10
                            // characters inclusive. For example, 6 or 10 characters pass, while 5
                            // or 11 fall through to the hint dialog below. The confirm field is
                            // sent, and here it equals the new password.
                            mPresenter.callApiResetPassword(etPasswordConfirm.getText().toString());
                        } else showNormalDialog(null, getString(R.string.profile_hint),
                                getString(R.string.profile_dialog_ok), null, null, null);
                    }
                });
        // Hands the click subscription to the base fragment's addSubscription so it is held with
        // the fragment's other subscriptions.
        addSubscription(btnAddNewCardSub);
    }

    @Override
    public void resetPasswordApiCallBack() {
        // Success path from the presenter: leaves the screen the same way the back arrow does.
        getActivity().onBackPressed();
    }
}
