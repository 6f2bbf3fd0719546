/*
 * Normalizes a dotted version string into fixed-width form, zero-padding the minor part to three
 * digits and the patch to two. For example, "1.2.3" becomes "1.002.03".
 */
package com.cyvono.wogogo.wogogoUtils.Business;

import com.cyvono.wogogo.BaseStructure.Utils.TLog;

import java.util.Locale;
import java.util.regex.Pattern;

public class VersionParser {
    public static String version(String versionString) {
        // Pattern.quote is needed because split takes a regex, in which "." matches any character.
        // Fewer than three parts throws ArrayIndexOutOfBoundsException.
        String[] stringList = versionString.split(Pattern.quote("."));
        String ans = "";
        String formatStr = "%01d.%03d.%02d";

        int[] intList = new int[3];
        intList[0] = Integer.parseInt(stringList[0]);
        intList[1] = Integer.parseInt(stringList[1]);
        try{
            intList[2] = Integer.parseInt(stringList[2]);
            // Locale.US keeps ASCII digits whatever the device locale is.
            ans = String.format(Locale.US, formatStr, intList[0], intList[1], intList[2]);
        } catch (Exception e) {
            // last part carries a one-character suffix; drop it and parse again
            intList[2] = Integer.parseInt(stringList[2].substring(0, stringList[2].length() - 1));
            ans = String.format(Locale.US, formatStr, intList[0], intList[1], intList[2]);
        }
        TLog.d("ooxx", "formatAns  " + ans);

        return ans;
    }
}
