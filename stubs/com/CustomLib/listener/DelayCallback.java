// Stand-in for the CustomLib callback interface DelayCallback.
package com.CustomLib.listener;

public interface DelayCallback {
    void onFinish();
}
