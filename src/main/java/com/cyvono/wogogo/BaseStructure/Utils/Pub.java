/*
 * Static app-wide settings; none is final, so code can reassign them.
 */
package com.cyvono.wogogo.BaseStructure.Utils;

public class Pub {

    public static boolean isDebug = false;

    public static String device_type_android = "android";

    public static String net_default_lang = "en";
}
