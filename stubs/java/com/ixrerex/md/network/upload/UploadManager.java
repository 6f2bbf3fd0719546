// Stand-in for the ixrerex document-scanning SDK UploadManager (not served): no upload service exists here, so every upload ends in an error.
package com.ixrerex.md.network.upload;

import android.content.Context;

import com.ixrerex.commons.camera.ImageData;
import com.ixrerex.core.mvp.model.Subscriber;
import com.ixrerex.sdk.exception.IxrerexException;

import java.io.IOException;

public class UploadManager {

    public static void upload(Context context, Object credentials, ImageData imageData, Subscriber subscriber) {
        subscriber.onError(new IOException("No upload service"));
    }

    public static Throwable mapError(Context context, Throwable error, Class<UploadErrorType> errorTypes) {
        return new IxrerexException(UploadErrorType.UPLOAD_FAILED, 0);
    }
}
