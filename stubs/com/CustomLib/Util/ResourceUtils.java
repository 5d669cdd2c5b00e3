// Stand-in for the CustomLib (Util) resource helper.
package com.CustomLib.Util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class ResourceUtils {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
