/*
 * Shows the screen after an order is paid and offers three buttons: start a chat, go back to
 * search, or open the order's booking detail. onCreate takes an order id and a chat user id from
 * OrderModel or BookingOrderModel, or from saved state on recreation, and then resets both models.
 * Because of that reset, onSaveInstanceState must keep both values for any later recreation.
 * onCreateView binds the three buttons, and setListeners attaches throttled click handlers that
 * read orderId and uuid.
 */
package com.cyvono.wogogo.Function.Fragment.OrderPaymentSuccess;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.view.RxView;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.BookingDetail.BookingDetailFragment;
import com.cyvono.wogogo.Function.Fragment.SearchFragment.SearchFragment;
import com.cyvono.wogogo.Function.Fragment.SendBirdChat.SendBirdChatFragment;
import com.cyvono.wogogo.GA.GATool;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;
import com.cyvono.wogogo.Model.BookingOrderModel;
import com.cyvono.wogogo.Model.OrderModel;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class PaymentSuccessFragment extends BaseFragment<PaymentSuccessPresenter> implements PaymentSuccessContract.View {


    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.btn_contact_guide)
    WogogoTextView btnContactGuide;
    @BindView(R.id.btn_shopping)
    WogogoTextView btnShopping;
    @BindView(R.id.btn_view_order)
    WogogoTextView btnViewOrder;


    private String mParam1;
    private String mParam2;

    Unbinder unbinder;

    private String orderId;
    /**
     * Starts as an empty string, so if neither model supplies an id the chat user list still
     * receives a non-null entry.
     */
    private String uuid = "";

    public PaymentSuccessFragment() {
        // Required empty public constructor
    }

    public static PaymentSuccessFragment newInstance(String param1, String param2) {
        PaymentSuccessFragment fragment = new PaymentSuccessFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Class<PaymentSuccessPresenter> getPresenterClass() {
        return PaymentSuccessPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        ((BaseActivity) getActivity()).isShowTitleBar(false);
    }

    @Override
    protected void initFooterBar() {
        ((BaseActivity) getActivity()).isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        // throttleFirst passes only the first click in each one-second window, so a double tap 0.4
        // s apart creates one channel, not two.
        final Subscription btnContactSub = RxView.clicks(btnContactGuide).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            GATool.sendGAEvent(this, "通訊", "搜尋-下訂結果-通訊");
            ArrayList<String> ids = new ArrayList<>();
            ids.add(uuid);
            // The channel is created with only the uuid in its user list. If the call returns an
            // error, its message is shown.
            GroupChannel.createChannelWithUserIds(ids, true, new GroupChannel.GroupChannelCreateHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {
                    // The callback can arrive after the fragment has left its activity, and
                    // returning here avoids casting or showing a toast on a null activity.
                    if (getActivity() == null) {
                        return;
                    }
                    if (e == null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Channel_Url", groupChannel.getUrl());
                        ((MainActivity) getActivity()).replaceFragment(SendBirdChatFragment.newInstance(bundle));
                    } else {
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });


        });
        addSubscription(btnContactSub);

        // The footer selection is set on MainActivity before the search screen replaces this one.
        final Subscription btnShoppingSub = RxView.clicks(btnShopping).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            GATool.sendGAEvent(this, "搜尋", "搜尋-下訂結果-搜尋");

            ((MainActivity) getActivity()).setFooterBtnClick(1);
            replaceFragment(SearchFragment.newInstance(new Bundle()));

        });
        addSubscription(btnShoppingSub);

        final Subscription btnViewOrderSub = RxView.clicks(btnViewOrder).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            GATool.sendGAEvent(this, "訂單", "搜尋-下訂結果-訂單");
            Bundle bundle = new Bundle();
            // orderId is null when neither model had an id and no state was saved, and the bundle
            // then carries null under booking_key.
            bundle.putString("booking_key", orderId);
            replaceFragment(BookingDetailFragment.newInstance(bundle));
        });
        addSubscription(btnViewOrderSub);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GATool.sendGAScreen(this, "搜尋-下訂結果");
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // OrderModel takes priority. For example, if OrderModel holds id A and BookingOrderModel
        // holds B, orderId becomes A, and B is used only when OrderModel's id is null or empty.
        if (!TextUtils.isEmpty(OrderModel.getInstance().getOrderId())) {
            orderId = OrderModel.getInstance().getOrderId();
        } else if (!TextUtils.isEmpty(BookingOrderModel.getInstance().getOrderId())) {
            orderId = BookingOrderModel.getInstance().getOrderId();
        }

        // uuid follows the same source as orderId. When OrderModel has an order id, uuid comes
        // from its getUniqeAct even if that value is empty, and BookingOrderModel's uuid is
        // checked only otherwise.
        if (!TextUtils.isEmpty(OrderModel.getInstance().getOrderId())) {
            uuid = OrderModel.getInstance().getUniqeAct();
        } else if (!TextUtils.isEmpty(BookingOrderModel.getInstance().getUuid())) {
            uuid = BookingOrderModel.getInstance().getUuid();
        }

        // On recreation the saved values replace whatever the models supplied, and a saved null
        // orderId overrides a model value as well.
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString("orderId");
            uuid = savedInstanceState.getString("uuid", "");
        }

        TLog.d("ooxx", getClass().getSimpleName() + " uuid : " + uuid);
        TLog.d("ooxx", getClass().getSimpleName() + " orderId : " + orderId);
        // Both models are cleared after their ids are copied, so the ids held in this fragment
        // cannot be read from the models again. That is why onSaveInstanceState has to carry them.
        OrderModel.getInstance().resetData();
        BookingOrderModel.getInstance().resetData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("orderId", orderId);
        outState.putString("uuid", uuid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_success, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound button fields, and the binding throws if unbind runs a second
        // time.
        unbinder.unbind();
    }


}
