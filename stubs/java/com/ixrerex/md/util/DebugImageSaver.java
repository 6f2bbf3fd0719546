// Stand-in for the ixrerex document-scanning SDK DebugImageSaver (not served): keeps a debug copy of an image (in the temp folder when no folder is given).
package com.ixrerex.md.util;

import android.graphics.Bitmap;

import com.ixrerex.commons.camera.CameraUtils;
import com.ixrerex.commons.log.Log;

import java.io.File;
import java.io.IOException;

public class DebugImageSaver {

    public static void saveBitmap(Bitmap bitmap, String name, Bitmap.CompressFormat format, int quality, File directory) {
        File folder = directory != null ? directory : new File(System.getProperty("java.io.tmpdir"));
        try {
            CameraUtils.saveBitmap(bitmap, new File(folder, "debug_" + name + System.currentTimeMillis()), format, quality);
        } catch (IOException e) {
            Log.printStackTrace(e);
        }
    }
}
