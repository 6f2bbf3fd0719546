/*
 * Converts a flag string to a boolean.
 */
package com.cyvono.wogogo.wogogoUtils;

import android.text.TextUtils;

public class WogogoTool {

    /**
     * Numeric text is true only when it equals 1, so "01" counts. Other text must be exactly
     * "True". Null or empty text returns defValue.
     */
    public static boolean stringToBoolean(String str, boolean defValue) {
        boolean ans = false;
        if (!TextUtils.isEmpty(str)) {
            try {
                int isShow = Integer.parseInt(str);
                ans = isShow == 1;
            } catch (Exception e) {
                ans = str.equals("True");

            }
        } else {
            ans = defValue;
        }

        return ans;
    }

}
