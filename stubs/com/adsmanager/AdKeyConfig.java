// Stand-in for the ads manager's key configuration.
package com.adsmanager;

public class AdKeyConfig {
    final AdMobKeys adMobKeys;
    final FacebookKeys facebookKeys;

    public AdKeyConfig(AdMobKeys adMobKeys, FacebookKeys facebookKeys) {
        this.adMobKeys = adMobKeys;
        this.facebookKeys = facebookKeys;
    }
}
