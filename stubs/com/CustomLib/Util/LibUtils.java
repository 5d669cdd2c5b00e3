// Stand-in for the CustomLib (Util) helper: touch-to-click, background work, UI thread, bitmaps.
package com.CustomLib.Util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.CustomLib.Callback.AsyncCallback;
import com.CustomLib.Callback.BackgroundTask;
import com.CustomLib.Callback.TaskCallback;
import com.CustomLib.Callback.TouchCallback;
import com.CustomLib.Callback.UiCallback;

public class LibUtils {
    private static final LibUtils INSTANCE = new LibUtils();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static LibUtils getInstance() {
        return INSTANCE;
    }

    /** A touch that ends in a click on the view is reported to the callback. */
    public void setOnClick(View view, final TouchCallback callback) {
        view.setOnClickListener(v -> callback.onTouch(v, null));
    }

    public void setOnTouch(View view, TouchCallback callback) {
        setOnClick(view, callback);
    }

    public void runAsync(AsyncCallback callback, TaskCallback taskCallback) {
        BackgroundTask task = new BackgroundTask(callback);
        taskCallback.onTaskCreated(task);
        task.start();
    }

    public void runOnUi(final UiCallback callback) {
        handler.post(callback::run);
    }

    public Bitmap scaleBitmap(Bitmap bitmap, int height, int width) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
