// Stand-in for the ixrerex document-scanning SDK PlatformNotSupportedException (not served).
package com.ixrerex.core.exceptions;

public class PlatformNotSupportedException extends Exception {
    public PlatformNotSupportedException(String message) {
        super(message);
    }
}
