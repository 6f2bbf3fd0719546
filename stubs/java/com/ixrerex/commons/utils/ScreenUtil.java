// Stand-in for the ixrerex document-scanning SDK ScreenUtil (not served).
package com.ixrerex.commons.utils;

import android.content.Context;

public class ScreenUtil {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
