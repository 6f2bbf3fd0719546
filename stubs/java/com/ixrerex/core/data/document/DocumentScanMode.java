// Stand-in for the ixrerex document-scanning SDK DocumentScanMode (not served).
package com.ixrerex.core.data.document;

public enum DocumentScanMode {
    MANUAL, FACE, FACE_MANUAL
}
