// Stand-in for the ixrerex document-scanning SDK ExtractionUpdateState (not served): kinds of extraction update.
package com.ixrerex.sdk.extraction;

public class ExtractionUpdateState {
    public static final int receiveClickListener = 0, shotTaken = 1, notifyFlash = 2, notifyFocus = 3, saveImage = 4,
            saveExactImage = 5;
}
