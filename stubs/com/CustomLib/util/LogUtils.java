// Stand-in for the CustomLib (util) logging helper.
package com.CustomLib.util;

import android.util.Log;

public class LogUtils {
    public static void logWithTag(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logMessage(String message) {
        Log.d("LogUtils", message);
    }
}
