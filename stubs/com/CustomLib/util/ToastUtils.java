// Stand-in for the CustomLib (util) toast helper; shares the context given to utils.ToastUtils.
package com.CustomLib.util;

public class ToastUtils {
    public static void show(int messageRes) {
        com.CustomLib.utils.ToastUtils.show(messageRes);
    }
}
