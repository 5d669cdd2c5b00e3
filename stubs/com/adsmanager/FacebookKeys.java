// Stand-in for the ads manager's Facebook ids: no ad network here, so the ids are not kept.
package com.adsmanager;

public class FacebookKeys {
    public void setKeyFacebookBanner(String key) {
    }

    public void setKeyFacebookFull(String key) {
    }

    public void setKeyFacebookAdvanced(String key) {
    }
}
