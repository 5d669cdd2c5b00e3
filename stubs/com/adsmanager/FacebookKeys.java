// Stand-in for the ads manager's Facebook placement ids.
package com.adsmanager;

public class FacebookKeys {
    String banner;
    String full;
    String advanced;

    public void setKeyFacebookBanner(String key) {
        banner = key;
    }

    public void setKeyFacebookFull(String key) {
        full = key;
    }

    public void setKeyFacebookAdvanced(String key) {
        advanced = key;
    }
}
