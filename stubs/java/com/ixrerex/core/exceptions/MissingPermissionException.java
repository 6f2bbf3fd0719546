// Stand-in for the ixrerex document-scanning SDK MissingPermissionException (not served).
package com.ixrerex.core.exceptions;

import java.util.Arrays;

public class MissingPermissionException extends Exception {
    public MissingPermissionException(String[] missingPermissions) {
        super("Missing permissions: " + Arrays.toString(missingPermissions));
    }
}
