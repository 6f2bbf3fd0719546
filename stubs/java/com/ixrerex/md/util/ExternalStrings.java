// Stand-in for the ixrerex document-scanning SDK ExternalStrings (not served): the app's string of that name, or an empty one.
package com.ixrerex.md.util;

import android.content.Context;

public class ExternalStrings {

    public static String getExternalString(Context context, String key) {
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
