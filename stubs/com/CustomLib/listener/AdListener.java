// Stand-in for the CustomLib callback interface AdListener.
package com.CustomLib.listener;

public interface AdListener {
    void onAdClosed();
    void onAdOpened();
    void onAdFailed();
}
