// Stand-in for the ixrerex document-scanning SDK CompleteView (not served): what the upload presenter asks of its screen.
package com.ixrerex.md.view.interactors;

import android.content.Context;

public interface CompleteView {
    Context getContext();

    Object getCredentialsModel();

    void onError(Throwable throwable);

    void uploadComplete();
}
