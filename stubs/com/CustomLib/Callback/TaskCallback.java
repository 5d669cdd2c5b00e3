// Stand-in for the CustomLib callback that hands over a started BackgroundTask.
package com.CustomLib.Callback;

public interface TaskCallback {
    void onTaskCreated(BackgroundTask task);
}
