// Stand-in for the ads manager's key configuration: no ad network here, so the keys are not kept.
package com.adsmanager;

public class AdKeyConfig {
    public AdKeyConfig(AdMobKeys adMobKeys, FacebookKeys facebookKeys) {
    }
}
