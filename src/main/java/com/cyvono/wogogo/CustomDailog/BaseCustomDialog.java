/*
 * Dialog fragment base whose onStart only defers to DialogFragment's own onStart.
 */
package com.cyvono.wogogo.CustomDailog;

import android.support.v4.app.DialogFragment;

public class BaseCustomDialog extends DialogFragment {
    @Override
    public void onStart() {
        super.onStart();
    }
}
