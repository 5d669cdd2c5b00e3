// Stand-in for the CustomLib callback interface AdLoadListener.
package com.CustomLib.listener;

public interface AdLoadListener {
    void onAdFailed();
    void onAdClicked();
    void onAdLoaded();
}
