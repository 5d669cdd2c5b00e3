// Stand-in for the ad SDK's initializer: there is no ad network here, so it does nothing.
package com.adcore;

import android.content.Context;

public class AdInitializer {
    public static void initialize(Context context, String appId) {
    }
}
