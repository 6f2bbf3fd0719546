// Stand-in for the ixrerex document-scanning SDK BaseScanPartModel (not served): a part of a scan and its mode.
package com.ixrerex.sdk.models;

import com.ixrerex.core.data.document.DocumentScanMode;

public class BaseScanPartModel {

    public DocumentScanMode getScanMode() {
        return DocumentScanMode.MANUAL;
    }
}
