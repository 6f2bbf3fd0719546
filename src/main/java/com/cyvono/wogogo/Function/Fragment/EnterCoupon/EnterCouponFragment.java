/*
 * Screen where the user types or scans a coupon code and submits it for checking. Tapping send
 * passes the field's text to EnterCouponPresenter. The presenter answers through ChkCouponBack,
 * which on return code 1 posts a CouponBack event with the server message and the entered code,
 * then leaves the screen. The title bar's right icon opens BarcodeScanner for a result, and
 * onActivityResult writes the scanned text into the code field. View fields are bound in
 * onCreateView and released in onDestroyView.
 */
package com.cyvono.wogogo.Function.Fragment.EnterCoupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BarCode.BarcodeScanner;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.tool;
import com.cyvono.wogogo.CommonUtils.SpaceItemDecoration;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.GA.GATool;
import com.cyvono.wogogo.GsonBean.ChkCouponBean;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoEditText;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

public class EnterCouponFragment extends BaseFragment<EnterCouponPresenter> implements EnterCouponContract.View, View.OnClickListener {

    @BindView(R.id.et_coupon_code)
    WogogoEditText etCouponCode;
    @BindView(R.id.tv_send)
    WogogoTextView tvSend;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;

    Unbinder unbinder;

    /**
     * Request code that pairs the scanner launch with its result in onActivityResult.
     */
    private int BARCODE_REQUEST_CODE = 18;
    CouponRecycleAdapter mCouponRecycleAdapter;

    public static EnterCouponFragment newInstance() {
        EnterCouponFragment fragment = new EnterCouponFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen view is reported on each fragment creation, not each time the view is
        // rebuilt.
        GATool.sendGAScreen(this, "搜尋-優惠券");
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enter_coupon, container, false);
        // Binding has to come before setCouponRecyclerView, which uses rvCoupon; the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        setCouponRecyclerView();
        return view;
    }

    @Override
    protected Class<EnterCouponPresenter> getPresenterClass() {
        return EnterCouponPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.isShowTitleBar(true);
        // The true flags are in the first and fourth positions, the same positions as the back and
        // scan drawables set next, with 0 filling the other two.
        baseActivity.setTitleBarIconShown(true, false, false, true);
        baseActivity.setTitleBarIconResource(R.drawable.ic_title_previous_grey, 0, 0, R.drawable.ic_title_scanqrcode);

        baseActivity.getTvTitle().setText(getString(R.string.coupon_title));

        // The scan result comes back through onActivityResult, matched by BARCODE_REQUEST_CODE.
        baseActivity.getBtnRight01().setOnClickListener(v -> {
            Intent openCameraIntent = new Intent();
            openCameraIntent.setClass(getContext(), BarcodeScanner.class);
            startActivityForResult(openCameraIntent, BARCODE_REQUEST_CODE);
        });
        baseActivity.getBtnLeft10().setOnClickListener(v -> {
            // Logs the same back event that canGoBack sends, then goes back.
            GATool.sendGAEvent(this, "追蹤取消", "搜尋-優惠券-返回");
            getActivity().onBackPressed();
        });
    }

    @Override
    protected void initFooterBar() {
        ((BaseActivity) getActivity()).isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        tvSend.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the next onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                // The text is sent exactly as typed; there is no trimming or empty check here.
                mPresenter.callApiChkCoupon(etCouponCode.getText().toString());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == BARCODE_REQUEST_CODE) {
            // A cancelled scan leaves the field unchanged.
            if (resultCode == Activity.RESULT_OK) {
                // The scanner returns its text under the "scan_result" extra.
                String isbn_message = data.getStringExtra("scan_result");

                etCouponCode.setText(isbn_message);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void ChkCouponBack(HttpResult_obj<ChkCouponBean> data) {
        // On any other return code the screen stays open; the presenter has already passed the
        // reply to ResponseError.handleErrorMessage.
        if (data.getRtnCode() == 1) {
            // The event carries the server message and the code read again from the field, and the
            // fragment then leaves the screen.
            RxBus.getInstance().postSticky(new RxBusEvent.CouponBack(data.getObj().getMsg(), etCouponCode.getText().toString()));
            getActivity().onBackPressed();
        }
    }

    private void setCouponRecyclerView() {
        // Tells RecyclerView that changes to its items do not change its own size.
        rvCoupon.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvCoupon.setLayoutManager(linearLayoutManager);
        // Row taps are accepted but nothing happens here.
        mCouponRecycleAdapter = new CouponRecycleAdapter(getContext(), new CouponRecycleAdapter.CouponListener() {
            @Override
            public void couponOnClick(int position) {
            }
        });

        // Row spacing comes from tool.dp2px with 15, cast down to a whole pixel count.
        int spacingInPixels = (int) tool.dp2px(getContext(), 15);
        rvCoupon.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        rvCoupon.setAdapter(mCouponRecycleAdapter);
    }

    @Override
    public boolean canGoBack() {
        // Logs the back event, then leaves the decision to the base class.
        GATool.sendGAEvent(this, "追蹤取消", "搜尋-優惠券-返回");
        return super.canGoBack();
    }
}
