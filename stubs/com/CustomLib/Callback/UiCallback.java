// Stand-in for the CustomLib callback run on the UI thread.
package com.CustomLib.Callback;

public interface UiCallback {
    void run();
}
