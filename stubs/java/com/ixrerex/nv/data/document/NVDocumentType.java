// Stand-in for the ixrerex document-scanning SDK NVDocumentType (not served).
package com.ixrerex.nv.data.document;

public enum NVDocumentType {
    PASSPORT
}
