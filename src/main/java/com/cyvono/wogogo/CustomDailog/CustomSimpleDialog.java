/*
 * DialogFragment driven by plain fields: the setters store text and listeners, and onCreateView
 * copies them into the custom_simple_dialog layout. Set everything before showing, because the
 * fields are read only when the view is created and are kept in neither the arguments nor the
 * instance state. onDismiss passes each dismissal on to the optional dismiss listener.
 */
package com.cyvono.wogogo.CustomDailog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvono.wogogo.R;

/**
 * A title, a message and up to two buttons; an empty title or button name hides it. A button
 * calls its listener, then closes the dialog.
 */
public class CustomSimpleDialog extends BaseCustomDialog {

    private String title;
    private String message;
    private String positiveBtnName;
    private String negativeBtnName;
    private DialogInterface.OnClickListener positiveBtnListener;
    private DialogInterface.OnClickListener negativeBtnListener;
    private DialogInterface.OnDismissListener dismissListener;

    public static CustomSimpleDialog newInstance() {
        CustomSimpleDialog dialog = new CustomSimpleDialog();
        // Arguments start as an empty Bundle and nothing is written to it, so the content lives
        // only in the fields.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, so it runs here; STYLE_NO_TITLE
        // drops the window's own title bar, since the layout has its own title view.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppCompatAlertDialogStyle);
        // Recreated by the system (a turn of the device, a restored process), the dialog has
        // lost what the setters gave it, so it closes instead of showing an empty message.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.custom_simple_dialog, container, false);
        setText((TextView) v.findViewById(R.id.tv_custom_simple_dialog_title), title);
        setText((TextView) v.findViewById(R.id.tv_custom_simple_dialog_message), message);
        setButton((TextView) v.findViewById(R.id.btn_custom_simple_dialog_positive), positiveBtnName, positiveBtnListener, DialogInterface.BUTTON_POSITIVE);
        setButton((TextView) v.findViewById(R.id.btn_custom_simple_dialog_negative), negativeBtnName, negativeBtnListener, DialogInterface.BUTTON_NEGATIVE);
        return v;
    }

    private void setText(TextView textView, String text) {
        // Null or empty text hides the view with GONE, so it takes up no space.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        textView.setText(text);
    }

    private void setButton(TextView button, String name, DialogInterface.OnClickListener listener, int which) {
        setText(button, name);
        button.setOnClickListener(view -> {
            // The listener gets the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE, and it runs
            // while the dialog is still showing; dismiss follows even when there is no listener.
            if (listener != null) listener.onClick(getDialog(), which);
            dismiss();
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Calls super first so the fragment's own dismissal work is done before the listener runs;
        // this fires for any dismissal, not only for button taps.
        super.onDismiss(dialog);
        if (dismissListener != null) dismissListener.onDismiss(dialog);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveBtnName(String positiveBtnName) {
        this.positiveBtnName = positiveBtnName;
    }

    public void setNegativeBtnName(String negativeBtnName) {
        this.negativeBtnName = negativeBtnName;
    }

    public void setPositiveBtnListener(DialogInterface.OnClickListener positiveBtnListener) {
        this.positiveBtnListener = positiveBtnListener;
    }

    public void setNegativeBtnListener(DialogInterface.OnClickListener negativeBtnListener) {
        this.negativeBtnListener = negativeBtnListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
