/*
 * Static hooks for reporting an event or a screen name, overloaded for callers holding an Activity
 * or a support Fragment.
 */
package com.cyvono.wogogo.GA;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class GATool {

    /**
     * All four bodies are empty, so a call has no effect and does not read its arguments.
     */
    public static void sendGAEvent(Activity context, String Category, String action) {

    }

    public static void sendGAScreen(Activity context, String screenName) {

    }

    public static void sendGAEvent(Fragment context, String Category, String action) {

    }

    public static void sendGAScreen(Fragment context, String screenName) {

    }
}
