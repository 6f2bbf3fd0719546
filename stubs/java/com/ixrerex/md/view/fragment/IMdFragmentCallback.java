// Stand-in for the ixrerex document-scanning SDK IMdFragmentCallback (not served): what a scan screen asks of its activity.
package com.ixrerex.md.view.fragment;

import android.app.Fragment;

public interface IMdFragmentCallback {
    void registerActivityCallback(IMdActivityCallback activityCallback);

    void animateActionbar(boolean show);

    void startFragment(Fragment fragment, boolean addToBackStack, int enterAnimation, int exitAnimation);
}
