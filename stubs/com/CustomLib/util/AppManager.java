// Stand-in for the CustomLib (util) app manager: touch-to-click, network check, rate and share.
package com.CustomLib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import com.CustomLib.listener.OnTouchClickListener;

import java.io.File;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void setImageTouchListener(View view, OnTouchClickListener listener) {
        setLayoutTouchListener(view, listener);
    }

    public void setTextTouchListener(View view, OnTouchClickListener listener) {
        setLayoutTouchListener(view, listener);
    }

    /** A touch that ends in a click on the view is reported to the listener. */
    public void setLayoutTouchListener(View view, final OnTouchClickListener listener) {
        view.setOnClickListener(v -> listener.onTouchClick(v, null));
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Opens the store page of the package. */
    public void rateApp(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    public void shareImage(Activity activity, String path, String title, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
