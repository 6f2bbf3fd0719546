// Stand-in for the ixrerex document-scanning SDK ScreenAngle (not served).
package com.ixrerex.commons.enums;

public enum ScreenAngle {
    PORTRAIT, LANDSCAPE
}
