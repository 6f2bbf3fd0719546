// Stand-in for the ixrerex document-scanning SDK CompleteFragment (not served): the screen after a scan.
package com.ixrerex.md.view.fragment;

import android.app.Fragment;

public class CompleteFragment extends Fragment {
}
