// Stand-in for the CustomLib background task: runs AsyncCallback.onBackground on its own thread,
// then onComplete on the UI thread unless cancelled.
package com.CustomLib.Callback;

import android.os.Handler;
import android.os.Looper;

public class BackgroundTask extends Thread {
    private final AsyncCallback callback;
    private volatile boolean cancelled;

    public BackgroundTask(AsyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onBackground(true);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    callback.onComplete(BackgroundTask.this);
                }
            }
        });
    }

    public void cancel(boolean mayInterrupt) {
        cancelled = true;
        if (mayInterrupt) {
            interrupt();
        }
    }
}
