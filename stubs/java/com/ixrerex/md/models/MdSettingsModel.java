// Stand-in for the ixrerex document-scanning SDK MdSettingsModel (not served): the settings of a document scan.
package com.ixrerex.md.models;

public class MdSettingsModel {
    private boolean cameraFrontfacing;
    private boolean showHelpBeforeScan = true;
    private String type;
    private String documentName;

    public boolean isCameraFrontfacing() {
        return cameraFrontfacing;
    }

    public boolean isShowHelpBeforeScan() {
        return showHelpBeforeScan;
    }

    public String getType() {
        return type;
    }

    public String getDocumentName() {
        return documentName;
    }
}
