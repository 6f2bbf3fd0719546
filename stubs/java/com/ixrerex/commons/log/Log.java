// Stand-in for the ixrerex document-scanning SDK Log (not served): android logging from INFO up.
package com.ixrerex.commons.log;

public class Log {
    private static final LogLevel LEVEL = LogLevel.INFO;

    public static boolean isLogEnabledForLevel(LogLevel level) {
        return level.compareTo(LEVEL) >= 0;
    }

    public static void d(String tag, String message) {
        if (isLogEnabledForLevel(LogLevel.DEBUG)) {
            android.util.Log.d(tag, message);
        }
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void printStackTrace(Throwable throwable) {
        android.util.Log.w("ixrerex", throwable);
    }

    public enum LogLevel {
        DEBUG, INFO
    }
}
