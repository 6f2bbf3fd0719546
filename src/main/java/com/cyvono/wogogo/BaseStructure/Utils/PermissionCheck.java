/*
 * Runtime permission helpers: both checkUserPermission overloads keep only the permissions not yet
 * granted, return true if none remain, and otherwise request just those under the given code and
 * return false. The answer arrives in the host's onRequestPermissionsResult, where
 * checkHavePermission tells whether every requested permission was granted. Where
 * requestPermissions doesn't exist, the NoSuchMethodError is caught and logged, so the call just
 * returns false.
 */
package com.cyvono.wogogo.BaseStructure.Utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * Sdk > Marshmallow
 * 須動態請求permission
 */
public class PermissionCheck {

    private static String TAG = "PermissionCheck";


    /**
     * 用來接收的Activity => Method為@TargetApi
     */
    @TargetApi(23)
    public static boolean checkUserPermission(Activity activity, String[] permissionArray,int requestCode) {

        // Only the missing subset is requested, so the callback lists fewer permissions than
        // permissionArray when some were granted earlier.
        String[] newPermissionArray = getDisagreePermissionArrayList(activity, permissionArray);

        if (newPermissionArray.length == 0) {
            return true;

        } else {
            //所有權限都要同意才出現
            try {
                activity.requestPermissions(newPermissionArray,requestCode);
            } catch (NoSuchMethodError e) {
                e.getStackTrace();
                TLog.e(TAG, "Robin_____沒有requestPermissions方法");
            }
        }

        return false;
    }

    /**
     * 用來接收( Method為@TargetApi )
     */
    @TargetApi(23)
    public static boolean checkUserPermission(Fragment fragment, String[] permissionArray,int requestCode) {

        boolean
                havePermissionsBefore = false;
        String[]
                newPermissionArray = getDisagreePermissionArrayList(fragment.getContext(),permissionArray);

        if (newPermissionArray.length == 0) {
            havePermissionsBefore = true;

        } else {

            // Unlike the Activity overload, this one logs each missing permission before
            // requesting.
            for (String temp : newPermissionArray) {
                TLog.e(TAG, "Robin_____Manifest Not Found : " + temp);
            }
            //所有權限都要同意才出現
            try {
                fragment.requestPermissions(newPermissionArray,requestCode);
            } catch (NoSuchMethodError e) {
                e.getStackTrace();
                TLog.e(TAG, "Robin_____沒有requestPermissions方法");
            }
        }

        return havePermissionsBefore;
    }

    /**
     * 检查有没有申请许可
     */
    private static String[] getDisagreePermissionArrayList(Context context, String[] permissionArray) {

        boolean
                needToReqPermission;

        ArrayList<String>
                disagreePermission = new ArrayList<>();

        //是否有此權限
        for (String p : permissionArray) {
            // Keeps the input order, so a permission listed twice and not granted is requested
            // twice.
            needToReqPermission = ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED;

            if (needToReqPermission) {
                disagreePermission.add(p);
            }
        }

        String[]
                newPermissionArray = new String[disagreePermission.size()];

        for (int i = 0; i < disagreePermission.size(); i++) {
            newPermissionArray[i] = disagreePermission.get(i);
        }

        return newPermissionArray;
    }

    /**
     * @param grantResults the grant results for the corresponding permissions
     *                     which is either {@link PackageManager#PERMISSION_GRANTED}
     *                     or {@link PackageManager#PERMISSION_DENIED}. Never null.
     * @desc : 权限回调后的处理
     */
    public static boolean checkHavePermission(int[] grantResults) {

        boolean
                isAgree = false;

        // Returns false at the first denial, and also for an empty array, because isAgree is set
        // only inside the loop; {GRANTED, DENIED} gives false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            isAgree = true;
        }

        return isAgree;
    }
}
