// Stand-in for the ixrerex document-scanning SDK IMdActivityCallback (not served): a scan screen registered with its activity.
package com.ixrerex.md.view.fragment;

public interface IMdActivityCallback {
}
