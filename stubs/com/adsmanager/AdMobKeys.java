// Stand-in for the ads manager's AdMob ids: no ad network here, so the ids are not kept.
package com.adsmanager;

public class AdMobKeys {
    public void setKeyAdMobBanner(String key) {
    }

    public void setKeyAdMobFull(String key) {
    }

    public void setKeyAdMobAdvanced(String key) {
    }
}
