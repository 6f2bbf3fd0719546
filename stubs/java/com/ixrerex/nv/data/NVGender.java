// Stand-in for the ixrerex document-scanning SDK NVGender (not served).
package com.ixrerex.nv.data;

public enum NVGender {
    M, F
}
