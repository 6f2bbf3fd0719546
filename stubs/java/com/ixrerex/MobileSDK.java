// Stand-in for the ixrerex document-scanning SDK MobileSDK (not served): the camera permission a scan needs and the scan screen's Intent.
package com.ixrerex;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ixrerex.core.exceptions.MissingPermissionException;

import java.util.ArrayList;
import java.util.List;

public abstract class MobileSDK {
    private static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.CAMERA};

    public abstract Intent getIntent() throws MissingPermissionException;

    public static boolean hasAllRequiredPermissions(Context context) {
        return getMissingPermissions(context).length == 0;
    }

    public static String[] getMissingPermissions(Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : REQUIRED_PERMISSIONS) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }
}
