// Stand-in for the ixrerex document-scanning SDK MdScanView (not served): what a scan presenter asks of its screen.
package com.ixrerex.md.view.interactors;

import android.content.Context;

public interface MdScanView {
    Context getContext();

    void onError(Throwable throwable);

    void showHelp(String docType, String docName, boolean animated);

    void hideHelp();

    void extractionStarted();

    void invalidateDrawView();

    void showConfirmation(String image, boolean animated);

    void scansComplete();

    void updateBranding(boolean visible);
}
