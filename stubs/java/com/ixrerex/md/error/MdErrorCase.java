// Stand-in for the ixrerex document-scanning SDK MdErrorCase (not served): scan errors, none of them retryable.
package com.ixrerex.md.error;

import android.content.Context;

import com.ixrerex.md.util.ExternalStrings;
import com.ixrerex.sdk.exception.IxrerexException;

import java.util.Locale;

public enum MdErrorCase implements IxrerexException.ErrorCase {
    NO_CAMERA_CONNECTION(210), OCR_LOADING_FAILED(220);

    private final int code;

    MdErrorCase(int code) {
        this.code = code;
    }

    @Override
    public int code() {
        return code;
    }

    @Override
    public String localizedMessage(Context context) {
        return ExternalStrings.getExternalString(context, "error_" + name().toLowerCase(Locale.ROOT));
    }

    @Override
    public boolean retry() {
        return false;
    }
}
