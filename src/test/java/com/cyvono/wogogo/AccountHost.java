package com.cyvono.wogogo;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.GsonBean2.UpdOrder;
import com.jungly.gridpasswordview.GridPasswordView;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.function.Consumer;

import rx.Subscriber;

/** Steps shared by the account and chat tests: footer tabs, the app's list and message dialogs, code grids. */
abstract class AccountHost extends AppHost {

    /** Taps footer tab n (1-based) and waits for its screen. */
    static <T extends Fragment> T tab(MainActivity main, int n, Class<T> screen) {
        click(main.findViewById(new int[]{R.id.footer_btn1, R.id.footer_btn2, R.id.footer_btn3, R.id.footer_btn4, R.id.footer_btn5}[n - 1]));
        return shown(main, screen);
    }

    /** Taps a throttled view again, once its one-second window (real time) has passed. */
    static void again(View view) {
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
        click(view);
    }

    /** The dialog (list or message) a screen opened under its class name. */
    static View dialog(FragmentActivity activity, Class<?> screen) {
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(screen.getSimpleName()) instanceof DialogFragment);
        View view = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(screen.getSimpleName())).getView();
        layout(view);
        return view;
    }

    /** Picks a row of a list dialog. */
    static void pick(FragmentActivity activity, Class<?> screen, int row) {
        ListView list = dialog(activity, screen).findViewById(R.id.lv_custom_list_dialog_list);
        list.performItemClick(list.getChildAt(row), row, row);
        idle(100);
    }

    /** The text of a message dialog, which is then closed with its positive button. */
    static String message(FragmentActivity activity, Class<?> screen) {
        View view = dialog(activity, screen);
        String text = ((TextView) view.findViewById(R.id.tv_custom_simple_dialog_message)).getText().toString();
        click(view.findViewById(R.id.btn_custom_simple_dialog_positive));
        return text;
    }

    /** Types a code into a grid, as the user fills its cells. */
    static void type(GridPasswordView grid, String code) {
        ((EditText) grid.getChildAt(0)).setText(code);
        idle(100);
    }

    /** A chat of the signed-in user with another user, made once chat is connected. */
    static GroupChannel channel(String other) {
        waitUntil(() -> SendBird.getConnectionState() == SendBird.ConnectionState.OPEN);
        return call(s -> GroupChannel.createChannelWithUserIds(Collections.singletonList(other), true, (c, e) -> s.onNext(c)));
    }

    /** A request made straight to the server as the signed-in user, and its answer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> T call(Consumer<Subscriber> request) {
        Object[] answer = new Object[1];
        request.accept(new Quiet<Object>() {
            @Override
            public void onNext(Object t) {
                answer[0] = t;
            }
        });
        waitUntil(() -> answer[0] != null);
        return (T) answer[0];
    }

    /**
     * An order of guide 101 in ten days that the guide has accepted and that awaits payment: the account is
     * verified and a card saved first, as the server asks; the card charge is declined.
     */
    String awaitingPayment() {
        HttpMethods2 api = HttpMethods2.getInstance();
        call(s -> api.resetEmailService(s, "0", EMAIL, "", "en"));
        call(s -> api.resetEmailService(s, "1", EMAIL, server.lastCode(EMAIL), "en"));
        call(s -> api.resetPhoneService(s, "0", "+81", "9012345678", null, "en"));
        call(s -> api.resetPhoneService(s, "1", "+81", "9012345678", server.lastCode("+819012345678"), "en"));
        call(s -> api.setPassportVerifyData(s, "TWN", "P1234567", "", "2035-1-1 00:00:00", "TWN", "Lee", "Amy",
                "1990-1-1 00:00:00", "F", "TWN"));
        String card = AccountHost.<HttpResult_obj<String>>call(s -> api.addUsrCreditCardInfo(s, "4111111111111111", "Amy", "Lee", "12/2035", "123")).getObj();
        String day = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date(System.currentTimeMillis() + 10 * 86400000L));
        String order = AccountHost.<HttpResult_obj<UpdOrder>>call(s -> api.updOrderService(s,
                new ArrayList<>(Collections.singletonList(day + " 10:00~14:00")), "101", "Station", "0", "0", "", "", "",
                "1", "", "1", "", "", "1", "Amy Lee", EMAIL, "+819012345678", "", "0", card, "0", "", "", "", "")).getObj().getOrderId();
        server.guideConfirm(order);
        return order;
    }
}
