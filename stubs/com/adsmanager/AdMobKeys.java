// Stand-in for the ads manager's AdMob unit ids.
package com.adsmanager;

public class AdMobKeys {
    String banner;
    String full;
    String advanced;

    public void setKeyAdMobBanner(String key) {
        banner = key;
    }

    public void setKeyAdMobFull(String key) {
        full = key;
    }

    public void setKeyAdMobAdvanced(String key) {
        advanced = key;
    }
}
