// Stand-in for the ixrerex document-scanning SDK Environment (not served): the SDK's folder in the app's files.
package com.ixrerex.core.environment;

import android.content.Context;

import java.io.File;

public class Environment {

    public static File getDataDirectory(Context context) {
        File directory = new File(context.getFilesDir(), "ixrerex");
        directory.mkdirs();
        return directory;
    }
}
