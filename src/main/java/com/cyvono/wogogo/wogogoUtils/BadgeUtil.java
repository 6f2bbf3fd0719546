package com.cyvono.wogogo.wogogoUtils;

import android.content.Context;
import android.content.Intent;

/**
 * Sets the launcher icon badge through the BADGE_COUNT_UPDATE broadcast that launchers with
 * badges listen to. iconRes is not used by this broadcast.
 */
public class BadgeUtil {

    public static void setBadgeCount(Context context, int count, int iconRes) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null || launchIntent.getComponent() == null) return;
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launchIntent.getComponent().getClassName());
        context.sendBroadcast(intent);
    }

    public static void resetBadgeCount(Context context) {
        setBadgeCount(context, 0, 0);
    }
}
