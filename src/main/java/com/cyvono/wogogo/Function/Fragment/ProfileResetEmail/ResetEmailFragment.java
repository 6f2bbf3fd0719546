/*
 * Drives the email verification screen on the view side, prefilling the address from the shared
 * MyInfo singleton. A throttled Send tap asks the presenter to check that address; when the check
 * passes, the presenter sends a reset request with step "0", and the callback here reveals the
 * sent notice. The user then fills the grid field, whose completion triggers step "1" with the
 * typed value, and a successful step "1" navigates back. A failed check comes back as a message
 * dialog.
 */
package com.cyvono.wogogo.Function.Fragment.ProfileResetEmail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.jungly.gridpasswordview.GridPasswordView;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.Utils.Pub;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.MyInfo;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ResetEmailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ResetEmailFragment extends BaseFragment<ResetEmailPresenter> implements ResetEmailContract.View, GridPasswordView.OnPasswordChangedListener {
    /**
     * Bundle keys for the two factory arguments; newInstance writes them and onCreate reads them
     * back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.divider)
    LinearLayout divider;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.psw_email)
    GridPasswordView pswEmail;
    @BindView(R.id.tv_was_send)
    TextView tvWasSend;
    private String mParam1;
    private String mParam2;
    String mEmail;
    @BindView(R.id.ib_cancel)
    ImageButton ibCancel;

    @BindView(R.id.email)
    TextView email;

    public ResetEmailFragment() {
        // Required empty public constructor
    }

    @Override
    protected Class<ResetEmailPresenter> getPresenterClass() {
        return ResetEmailPresenter.class;
    }


    @Override
    protected void initTitleBar() {
        // Shows the activity title bar with only the first icon slot visible, set to the back
        // arrow, and routes that left button to the activity's back handling.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowTitleBar(true);
        activity.setTitleBarIconShown(true, false, false, false);
        activity.setTitleBarIconResource(R.drawable.icon_back, 0, 0, 0);
        activity.getTvTitle().setText(getString(R.string.verify_title));

        activity.getBtnLeft10().setOnClickListener(view -> getActivity().onBackPressed());
    }

    @Override
    protected void initFooterBar() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        // The fragment itself receives the grid's input events, which is how onInputFinish starts
        // the final reset step.
        pswEmail.setOnPasswordChangedListener(this);

        // throttleFirst passes the first click and drops any others within the next second; the
        // subscription is registered with the base fragment through addSubscription.
        Subscription btnClearClickSub = RxView.clicks(ibCancel).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid ->
                etEmail.setText("")
        );
        addSubscription(btnClearClickSub);


        // The same one-second throttle keeps a double tap from starting two check requests; the
        // address is read at tap time, so any edit made after prefilling is what gets checked.
        Subscription btnSendClickSub = RxView.clicks(btnSend).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid ->
                mPresenter.callApiCheckUserEmail(etEmail.getText().toString())
        );
        addSubscription(btnSendClickSub);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ResetEmailFragment.
     */
    public static ResetEmailFragment newInstance(String param1, String param2) {
        ResetEmailFragment fragment = new ResetEmailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Arguments are optional: a fragment built with the empty constructor rather than
        // newInstance keeps both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_reset_email, container, false);
        ButterKnife.bind(this, view);
        // Prefill only with a non-empty stored email; otherwise the field keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(MyInfo.getInstance().getEmail())) {
            etEmail.setText(MyInfo.getInstance().getEmail());
        }
        // Toggled once each time the view is created, switching the grid away from its initial
        // show or mask mode.
        pswEmail.togglePasswordVisibility();

        return view;
    }


    @Override
    public void resetEmailApiCallBack( String fun) {

        // fun echoes the step passed to callApiResetEmail: "1" is the final submission with the
        // typed value, so a success leaves the screen.
        if (fun.equals("1")) {
            getActivity().onBackPressed();
        }
        // "0" is the request made right after a passed address check; revealing tvWasSend tells
        // the user the grid is ready for input. Any other value does nothing.
        if (fun.equals("0")) {
            tvWasSend.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public void onTextChanged(String psw) {

    }

    @Override
    public void onInputFinish(String psw) {
        TLog.e("TAG", "JJJ ____psw____ entered");
        // Submits step "1" with the current field text rather than the address that was checked,
        // so editing the field after Send changes what is reset; the grid value goes as the third
        // argument.
        mPresenter.callApiResetEmail("1", etEmail.getText().toString(), pswEmail.getPassWord(), Pub.net_default_lang);
    }

    @Override
    public void showRtnMsgDialog(String rtnMsg) {
        // Shows the message returned by a failed check, with an empty title and a single OK label.
        showNormalDialog("", rtnMsg, getString(R.string.common_ok), null, null, null);
    }
}
