/*
 * Collects a new credit card's number, expiry, CVV and cardholder name, and sends it to the
 * presenter to be added. The card number and expiry can come from typing, from a month/year picker
 * dialog, or from a card.io scan started from the title bar's right button. Five fill flags are
 * set to true as fields get text, and checkAllDataFilled recolours and enables the OK button from
 * them. On OK, the fields are checked again from their text, some number prefixes are rejected,
 * and the expiry is widened to a four-digit year. The presenter's result comes back through
 * backToListPage.
 */
package com.cyvono.wogogo.Function.Fragment.CreditAddNewCard;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.BaseStructure.Utils.tool;
import com.cyvono.wogogo.CustomDailog.CreditMonthYearPickerDialog;
import com.cyvono.wogogo.CustomView.CreditCardNumberEditText.CardEditText;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.GA.GATool;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class CreditAddNewCardFragment extends BaseFragment<CreditAddNewCardPresenter>
        implements CreditAddNewCardContract.View {


    /**
     * Per-field fill flags; onCreateView resets them to false, and checkAllDataFilled combines
     * them into isAllDataFilled.
     */
    private boolean isAllDataFilled;
    private boolean isCardNumberFilled;
    private boolean isExpDateFilled;
    private boolean isCcvFilled;
    private boolean isFirstNameFilled;
    private boolean isLastNameFilled;

    /**
     * Bundle keys shared by newInstance, which writes the two arguments, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.til_card_number)
    TextInputLayout tilCardNumber;
    @BindView(R.id.et_card_number)
    CardEditText etCardNumber;
    @BindView(R.id.number)
    LinearLayout number;
    @BindView(R.id.til_exp_date)
    TextInputLayout tilExpDate;
    @BindView(R.id.et_exp_date)
    EditText etExpDate;
    @BindView(R.id.til_cvv)
    TextInputLayout tilCvv;
    @BindView(R.id.et_ccv)
    EditText etCcv;
    @BindView(R.id.card_detail)
    RelativeLayout cardDetail;
    @BindView(R.id.til_first_name)
    TextInputLayout tilFirstName;
    @BindView(R.id.et_first_name)
    EditText etFirstName;
    @BindView(R.id.til_last_name)
    TextInputLayout tilLastName;
    @BindView(R.id.et_last_name)
    EditText etLastName;
    @BindView(R.id.name)
    RelativeLayout name;
    @BindView(R.id.card_data)
    LinearLayout cardData;
    @BindView(R.id.btn_ok)
    WogogoTextView btnOk;

    private String mParam1;
    private String mParam2;

    private String cardCode;
    /**
     * Used both as the picker dialog's fragment tag and as the log tag.
     */
    private String TAG = getClass().getSimpleName();


    public CreditAddNewCardFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle so they are still there when the system
     * re-creates the fragment; onCreate copies them into mParam1 and mParam2.
     */
    public static CreditAddNewCardFragment newInstance(String param1, String param2) {
        CreditAddNewCardFragment fragment = new CreditAddNewCardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Class<CreditAddNewCardPresenter> getPresenterClass() {
        return CreditAddNewCardPresenter.class;
    }

    /**
     * Handles the card.io result. The scanner is started with request code 0 in onScanPress, so
     * other request codes pass through untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If there is no intent or no scan extra, a cancel toast is shown and all fields keep
        // their values.
        if (requestCode == 0){
            if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");

                // Never log a raw card number. Avoid displaying it, but if necessary use getFormattedCardNumber()
                String resultDisplayStr = "Card Number: " + scanResult.getFormattedCardNumber() + "\n";
                // Removes the spaces from the formatted number, so "4111 1111 1111 1111" becomes
                // "4111111111111111". Setting the text also fires the card-number text listener,
                // which sets isCardNumberFilled.
                etCardNumber.setText(scanResult.getFormattedCardNumber().replaceAll(" ",""));

                // When the scanned expiry is not valid, the expiry field and its flag are left as
                // they were.
                if (scanResult.isExpiryValid()) {
                    resultDisplayStr += "Expiration Date: " + scanResult.expiryMonth + "/" + scanResult.expiryYear + "\n";
                    // The expiry field has no text listener, so isExpDateFilled is set here as
                    // well as in the picker listener.
                    etExpDate.setText(tool.addZeroForNum(String.valueOf(scanResult.expiryMonth),2) + "/" + scanResult.expiryYear);
                    isExpDateFilled = true;
                    checkAllDataFilled();
                }
            }
            else {
                toastShow("Scan was canceled.");
            }
        }
    }

    /**
     * The left title button goes back. The right title button, shown with the scan icon, starts
     * the card scanner.
     */
    @Override
    protected void initTitleBar() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowTitleBar(true);
        activity.setTitleBarIconShown(true, false, false, true);
        activity.setTitleBarIconResource(R.drawable.ic_title_previous_grey,
                0,0,R.drawable.ic_title_scan);
        activity.getTvTitle().setText(getString(R.string.credit_add_new_title));

        activity.getBtnLeft10().setOnClickListener(view -> getActivity().onBackPressed());
        activity.getBtnRight01().setOnClickListener(view -> {
            onScanPress();
        });
    }

    @Override
    protected void initFooterBar() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowFooterBar(false);
    }

    @Override
    protected void setListeners(){
        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // sends one API call.
        Subscription btnOkClickSub = RxView.clicks(btnOk)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    GATool.sendGAEvent(this,"新增信用卡","搜尋-新增信用卡-確定新增");
                    checkAllFieldFilledAndCallApi();
                });
        addSubscription(btnOkClickSub);


        // The flag is only ever set to true here. The OK handler reads all five fields again
        // before calling the API, so a field cleared later is still caught.
        Subscription etNumberChangeSub = RxTextView.textChanges(etCardNumber)
                .subscribe(seq -> {
                    if(seq.length() > 0){
                        isCardNumberFilled = true;
                        checkAllDataFilled();
                    }
                });

        addSubscription(etNumberChangeSub);



        // The expiry field cannot take focus, so its value is picked rather than typed. A finished
        // tap (ACTION_UP) opens the month/year picker.
        etExpDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP){
                    showMMYYPickerDialog();
                }
                // Returning false leaves the touch event unconsumed, so normal click handling
                // still runs.
                return false;
            }
        });


        Subscription etCcvChangeSub = RxTextView.textChanges(etCcv)
                .subscribe(seq -> {
                    if(seq.length() > 0){
                        isCcvFilled = true;
                        checkAllDataFilled();
                    }
                });

        addSubscription(etCcvChangeSub);

        Subscription etFirstNameChangeSub = RxTextView.textChanges(etFirstName)
                .subscribe(seq -> {
                    if(seq.length() > 0){
                        isFirstNameFilled = true;
                        checkAllDataFilled();
                    }
                });

        addSubscription(etFirstNameChangeSub);


        Subscription etLastNameChangeSub = RxTextView.textChanges(etLastName)
                .subscribe(seq -> {
                    if(seq.length() > 0){
                        isLastNameFilled = true;
                        checkAllDataFilled();
                    }
                });

        addSubscription(etLastNameChangeSub);

    }


    /**
     * Shows the button in pale gold and makes it clickable only when all five flags are true.
     * Otherwise it is grey and not clickable.
     */
    private void checkAllDataFilled() {
        isAllDataFilled = isCardNumberFilled && isExpDateFilled
                && isCcvFilled && isFirstNameFilled && isLastNameFilled;

        if(isAllDataFilled){
            btnOk.setBackgroundColor(getResources().getColor(R.color.Pale_gold_1));
            btnOk.setClickable(true);
        }else {
            btnOk.setBackgroundColor(getResources().getColor(R.color.Light_gray));
            btnOk.setClickable(false);
        }
    }

    /**
     * The listener is attached after show(). The chosen month and year are written as
     * "month/year", in the form the dialog gives them.
     */
    private void showMMYYPickerDialog() {
        CreditMonthYearPickerDialog dialog = CreditMonthYearPickerDialog.newInstance();
        dialog.show(getFragmentManager(), TAG);
        dialog.setPickerListener((month, year) -> {
            etExpDate.setText(month + "/" + year);
            // A date picked here marks the expiry field as filled.
            isExpDateFilled = true;
            checkAllDataFilled();
        });
    }

    /**
     * Checks every field's text directly, independent of the fill flags. If any field is empty, a
     * hint toast is shown and the API is not called.
     */
    private void checkAllFieldFilledAndCallApi(){
        if(etCardNumber.getText().toString().equals("")
                || etExpDate.getText().toString().equals("")
                || etCcv.getText().toString().equals("")
                || etFirstName.getText().toString().equals("")
                || etLastName.getText().toString().equals("")
                ){
            toastShow(R.string.credit_card_add_fill_hint);
        }else {
            // A card number beginning with "1", "2" or "35" is refused with the
            // credit_card_add_jcb_reject message, and nothing is sent.
            if(etCardNumber.getText().toString().startsWith("1")
                    || etCardNumber.getText().toString().startsWith("2")
                    || etCardNumber.getText().toString().startsWith("35")){
                toastShow(R.string.credit_card_add_jcb_reject);
            }else {
                String expiryDate = "";
                // A five-character "MM/YY" expiry gets "20" inserted after the slash: "07/26"
                // becomes "07/" + "20" + "26" = "07/2026". A seven-character value is sent
                // unchanged. Any other length leaves expiryDate as "".
                if(etExpDate.getText().toString().length() == 5){
                    expiryDate = etExpDate.getText().toString().substring(0,3) +
                            "20" + etExpDate.getText().toString().substring(3,etExpDate.getText().toString().length());
                }else if(etExpDate.getText().toString().length() == 7){
                    expiryDate = etExpDate.getText().toString();
                }

                TLog.e(TAG,"JJJ ____expiryDate____ = " + expiryDate);
                // Arguments are passed in the order number, first name, last name, expiry, CVV.
                // The presenter's reply arrives in backToListPage.
                mPresenter.callApiAddCreditCard(
                        etCardNumber.getText().toString(),
                        etFirstName.getText().toString(),
                        etLastName.getText().toString(),
                        expiryDate,
                        etCcv.getText().toString());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_credit_add_new_new, container, false);
        ButterKnife.bind(this,view);

        cardCode = "";

        // The flags are cleared every time the view is created, so a rebuilt view starts with the
        // OK button disabled until the fields fill again.
        isAllDataFilled= false;
        isCardNumberFilled = false;
        isExpDateFilled = false;
        isCcvFilled = false;
        isFirstNameFilled = false;
        isLastNameFilled = false;

        // Paints the button grey and makes it non-clickable for the empty form.
        checkAllDataFilled();
        // Non-focusable but clickable keeps the keyboard away while still letting the touch
        // listener open the picker.
        etExpDate.setFocusable(false);
        etExpDate.setClickable(true);

        return view;
    }



    /**
     * Opens the card.io scanner. The result is handled in onActivityResult.
     */
    public void onScanPress() {
        Intent scanIntent = new Intent(getActivity(), CardIOActivity.class);

        // The scan requires an expiry date, but not a CVV, postal code or cardholder name. Those
        // three fields are still filled in by hand.
        scanIntent.putExtra("io.card.payment.requireExpiry", true);
        scanIntent.putExtra("io.card.payment.requireCVV", false);
        scanIntent.putExtra("io.card.payment.requirePostalCode", false);
        scanIntent.putExtra("io.card.payment.requireCardholderName", false);

        // Request code 0 is matched in onActivityResult
        startActivityForResult(scanIntent, 0);
    }

    @Override
    public void backToListPage(HttpResult_obj<String> result) {
        // A return code of 1 is treated as success and pops back to the previous page. Any other
        // code shows the server's message and stays on the form.
        if(result.getRtnCode() == 1){
            getActivity().onBackPressed();
        }else {
            toastShow(result.getRtnMsg());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
