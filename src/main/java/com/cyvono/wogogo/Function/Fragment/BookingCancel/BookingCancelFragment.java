/*
 * Screen for cancelling a booking: the order id comes from the orderId argument, and the user
 * types a reason. Pressing the large cancel button with a non-empty reason asks the presenter to
 * call the cancel API, and the presenter hands the server result back through CancelOrderBack. On
 * success it posts a CancelBookingBackEvent and goes back; otherwise it shows a toast with the
 * result's obj.
 */
package com.cyvono.wogogo.Function.Fragment.BookingCancel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.R;

/**
 * 取消預定
 */
public class BookingCancelFragment extends BaseFragment<BookingCancelPresenter> implements View.OnClickListener, BookingCancelContract.View {

    private String TAG = getClass().getSimpleName();
    Unbinder unbinder;
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    /**
     * Stays null when the fragment has no arguments or no orderId entry, and is then passed to the
     * presenter as null.
     */
    private String mOrderId;

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.ll_one_btn_layout)
    LinearLayout llOneBtnLayout;
    @BindView(R.id.ll_two_btn_layout)
    LinearLayout llTwoBtnLayout;
    @BindView(R.id.btn_big_cancel)
    Button btnBigCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @BindView(R.id.tv_reason)
    EditText tvReason;


    public BookingCancelFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment BookingCancelFragment.
     */
    public static BookingCancelFragment newInstance(Bundle args) {
        BookingCancelFragment fragment = new BookingCancelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrderId = getArguments().getString("orderId");
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        android.view.View inflate = inflater.inflate(R.layout.fragment_booking_canael, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        // Only the single-button layout is visible, and of the action buttons only btnBigCancel
        // gets a click listener in setListeners.
        llOneBtnLayout.setVisibility(android.view.View.VISIBLE);
        llTwoBtnLayout.setVisibility(android.view.View.GONE);

        return inflate;
    }

    @Override
    protected Class<BookingCancelPresenter> getPresenterClass() {
        return BookingCancelPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowTitleBar(true);
        activity.setTitleBarIconShown(true, false, false, true);
        activity.setTitleBarIconResource(R.drawable.icon_back, 0, 0, R.drawable.ic_cancel);
        activity.getTvTitle().setText(getString(R.string.booking_detail_title));

        // Both the left back icon and the right cancel icon only go back and do not cancel the
        // order.
        activity.getBtnLeft10().setOnClickListener(view -> getActivity().onBackPressed());
        activity.getBtnRight01().setOnClickListener(view -> getActivity().onBackPressed());
    }

    @Override
    protected void initFooterBar() {
        ( (BaseActivity) getActivity() ).isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        btnBigCancel.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, so onClick and other view access must not run
        // after onDestroyView.
        unbinder.unbind();
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.btn_big_cancel:
                // An empty reason does nothing and shows no message; text made only of spaces
                // still counts as non-empty.
                if (!TextUtils.isEmpty(tvReason.getText())) {
                    mPresenter.callApiCancelOrder(mOrderId, tvReason.getText().toString());
                }
                break;
        }
    }

    private void back() {
        // Event code 9002 is posted before CancelOrderBack calls onBackPressed, so the event is
        // out before this screen is left.
        RxBus.getInstance().postSticky(new RxBusEvent.CancelBookingBackEvent(9002));
    }

    @Override
    public void CancelOrderBack(HttpResult_obj<String> stringHttpResult_obj) {
        // Return code 1 means success; any other code keeps the user on this screen, and the toast
        // is skipped when the fragment has no context.
        if (stringHttpResult_obj.getRtnCode() == 1) {
            TLog.d("ooxx", getClass().getSimpleName() + " String : " + stringHttpResult_obj);
            back();
            getActivity().onBackPressed();
        }else {
            if (getContext() != null) {
                Toast.makeText(getContext(),"error Obj :" +stringHttpResult_obj.getObj(),Toast.LENGTH_SHORT).show();
            }
        }
    }
}
