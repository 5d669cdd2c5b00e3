// Stand-in for the ad SDK's log switch.
package com.adcore;

public class AdLogConfig {
    private static final AdLogConfig INSTANCE = new AdLogConfig();
    private boolean logEnabled;

    public static AdLogConfig getInstance() {
        return INSTANCE;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
