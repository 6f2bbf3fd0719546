// Stand-in for the ixrerex document-scanning SDK UploadErrorType (not served): upload errors, retryable.
package com.ixrerex.md.network.upload;

import android.content.Context;

import com.ixrerex.md.util.ExternalStrings;
import com.ixrerex.sdk.exception.IxrerexException;

public enum UploadErrorType implements IxrerexException.ErrorCase {
    UPLOAD_FAILED;

    @Override
    public int code() {
        return 300;
    }

    @Override
    public String localizedMessage(Context context) {
        return ExternalStrings.getExternalString(context, "error_upload_failed");
    }

    @Override
    public boolean retry() {
        return true;
    }
}
