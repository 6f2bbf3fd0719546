// Stand-in for the ixrerex document-scanning SDK MdScanPartModel (not served): the one side of a document to scan and its image.
package com.ixrerex.md.models;

import com.ixrerex.commons.camera.ImageData;
import com.ixrerex.sdk.models.BaseScanPartModel;

public class MdScanPartModel extends BaseScanPartModel {
    private final ImageData scannedImage = new ImageData();

    public ImageData getScannedImage() {
        return scannedImage;
    }

    public String getSideToScan() {
        return "FRONT";
    }
}
