// Stand-in for the CustomLib async callback: onBackground runs off the UI thread, onComplete on it.
package com.CustomLib.Callback;

public interface AsyncCallback {
    void onBackground(boolean isBackground);

    void onComplete(BackgroundTask task);
}
