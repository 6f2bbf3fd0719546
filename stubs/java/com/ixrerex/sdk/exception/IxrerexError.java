// Stand-in for the ixrerex document-scanning SDK IxrerexError (not served): an error dialog with retry and cancel actions.
package com.ixrerex.sdk.exception;

import android.app.AlertDialog;
import android.content.Context;

public class IxrerexError {

    public static AlertDialog.Builder getAlertDialogBuilder(Context context, IxrerexException exception,
                                                            final ErrorInterface retry, final ErrorInterface cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(exception.getErrorCase().localizedMessage(context));
        if (retry != null) {
            builder.setPositiveButton(retry.getCaption(), (dialog, which) -> retry.getAction());
        }
        if (cancel != null) {
            builder.setNegativeButton(cancel.getCaption(), (dialog, which) -> cancel.getAction());
        }
        return builder;
    }

    public interface ErrorInterface {
        String getCaption();

        void getAction();

        int getColorID();
    }
}
