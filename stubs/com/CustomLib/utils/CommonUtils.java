// Stand-in for the CustomLib common helper: permissions, links, touch-to-click, random, delays.
package com.CustomLib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.CustomLib.listener.DelayCallback;
import com.CustomLib.listener.OnViewTouchListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CommonUtils {
    public static final int REQUEST_CODE_PERMISSIONS = 100;
    private static final CommonUtils INSTANCE = new CommonUtils();
    private final Random random = new Random();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static CommonUtils getInstance() {
        return INSTANCE;
    }

    /** Asks for those of the permissions that are not granted yet. */
    public void requestPermissions(Activity activity, List<String> permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE_PERMISSIONS);
        }
    }

    public void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A touch that ends in a click on the view is reported to the listener. */
    public void setOnViewTouchListener(View view, final OnViewTouchListener listener) {
        view.setOnClickListener(v -> listener.onViewTouch(v, null));
    }

    /** A whole number from min to max, both included. */
    public int randomInt(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    public void postDelayed(final DelayCallback callback, long delayMs) {
        handler.postDelayed(callback::onFinish, delayMs);
    }
}
