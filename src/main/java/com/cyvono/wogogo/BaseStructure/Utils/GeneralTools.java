/*
 * Static helpers for parsing, zero-padding, dp conversion and reading the app's version name;
 * parsing and version lookup return a fallback instead of throwing.
 */
package com.cyvono.wogogo.BaseStructure.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.TypedValue;

public class GeneralTools {

    public static int parseToInteger(String value) {
        try {
            // Null, empty or non-numeric text, and values outside int range, all give 0.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String addZeroForNum(String str, int strLength) {
        StringBuilder sb = new StringBuilder(str);
        // Pads on the left: "7" with length 3 becomes "007"; text that is already that long comes
        // back unchanged.
        while (sb.length() < strLength) {
            sb.insert(0, "0");
        }
        return sb.toString();
    }

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
