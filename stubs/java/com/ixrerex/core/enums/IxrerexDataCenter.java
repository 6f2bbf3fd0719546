// Stand-in for the ixrerex document-scanning SDK IxrerexDataCenter (not served).
package com.ixrerex.core.enums;

public enum IxrerexDataCenter {
    US
}
