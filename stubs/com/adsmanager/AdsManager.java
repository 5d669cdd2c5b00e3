// Stand-in for the interstitial ads manager: no ad network here, so no ad ever loads, and
// showFullAd reports at once that the ad failed.
package com.adsmanager;

import android.app.Activity;

import com.CustomLib.listener.AdListener;

public class AdsManager {
    private static AdsManager instance;
    private boolean testMode;

    public static void prepare() {
        if (instance == null) {
            instance = new AdsManager();
        }
    }

    public static AdsManager getInstance() {
        prepare();
        return instance;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void setAdsEnabled(boolean enabled) {
    }

    public void setKeyConfig(AdKeyConfig config) {
    }

    public void setBannerEnabled(boolean enabled) {
    }

    public void setFullEnabled(boolean enabled) {
    }

    public void setAdvancedEnabled(boolean enabled) {
    }

    public void loadAds() {
    }

    public void init(Activity activity) {
    }

    public void showFullAd(AdListener listener) {
        listener.onAdFailed();
    }

    public void destroyAd(String sessionId) {
    }
}
