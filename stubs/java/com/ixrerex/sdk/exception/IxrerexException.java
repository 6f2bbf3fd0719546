// Stand-in for the ixrerex document-scanning SDK IxrerexException (not served): an error case with a detail code.
package com.ixrerex.sdk.exception;

import android.content.Context;

public class IxrerexException extends Exception {
    private final ErrorCase errorCase;
    private final int detailedErrorCase;

    public IxrerexException(ErrorCase errorCase, int detailedErrorCase) {
        super(errorCase + " " + detailedErrorCase);
        this.errorCase = errorCase;
        this.detailedErrorCase = detailedErrorCase;
    }

    public ErrorCase getErrorCase() {
        return errorCase;
    }

    public int getDetailedErrorCase() {
        return detailedErrorCase;
    }

    public interface ErrorCase {
        int code();

        String localizedMessage(Context context);

        boolean retry();
    }
}
