// Stand-in for the ad SDK's log switch: there is no ad SDK here to log.
package com.adcore;

public class AdLogConfig {
    private static final AdLogConfig INSTANCE = new AdLogConfig();

    public static AdLogConfig getInstance() {
        return INSTANCE;
    }

    public void setLogEnabled(boolean enabled) {
    }
}
