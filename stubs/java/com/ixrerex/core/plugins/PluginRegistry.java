// Stand-in for the ixrerex document-scanning SDK PluginRegistry (not served): the plugin that handles a scan mode.
package com.ixrerex.core.plugins;

import com.ixrerex.core.data.document.DocumentScanMode;

public class PluginRegistry {

    public static String getPluginMode(DocumentScanMode scanMode) {
        return scanMode == DocumentScanMode.FACE || scanMode == DocumentScanMode.FACE_MANUAL ? "FACE" : "MANUAL";
    }
}
