// Stand-in for the native ads manager: no ad network here, so every load reports a failure.
package com.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.CustomLib.AdHeight;
import com.CustomLib.listener.AdLoadListener;

public class AdsManager {
    private static final AdsManager INSTANCE = new AdsManager();

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    public boolean canShowAds() {
        return true;
    }

    public void loadNativeAd(Activity activity, ViewGroup container, Object adMobView, Object facebookView,
            AdHeight adHeight, AdLoadListener listener, String sessionId) {
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    public void destroyAds(String sessionId) {
    }
}
