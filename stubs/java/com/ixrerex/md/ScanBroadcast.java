// Stand-in for the ixrerex document-scanning SDK ScanBroadcast (not served): the broadcast of a finished scan's uuid or of its error.
package com.ixrerex.md;

import android.content.Intent;

public class ScanBroadcast extends Intent {
    public static final String ACTION = "com.ixrerex.md.ScanBroadcast";

    public ScanBroadcast(String uuid) {
        super(ACTION);
        putExtra("uuid", uuid);
    }

    public ScanBroadcast(int errorCode, int detailedErrorCode, String errorMessage) {
        super(ACTION);
        putExtra("errorCode", errorCode);
        putExtra("detailedErrorCode", detailedErrorCode);
        putExtra("errorMessage", errorMessage);
    }
}
