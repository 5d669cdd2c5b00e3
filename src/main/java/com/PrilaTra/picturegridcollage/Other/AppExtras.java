/*
 * Static helpers: a StrictMode setting, a check and a request for one permission, and two alert
 * dialogs, one to ask again and one to report a refusal. They keep no state; dialog results reach
 * the caller only through the listener it passes.
 */
package com.PrilaTra.picturegridcollage.Other;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.PrilaTra.picture.grid.collage.R;

/**
 * Permission checks and their dialogs, and the debug-only settings.
 */
public class AppExtras {

    /**
     * Debug builds log the disk and network work done on the UI thread.
     */
    public static void applyDebugSettings(Activity activity) {
        // The policy applies to the thread that calls this, normally the UI thread; every detected
        // violation is logged and nothing is stopped.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        // True only for PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        // The answer arrives in the activity's onRequestPermissionsResult under requestCode.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * Yes runs onAllow; No has no listener and only closes the dialog.
     */
    public static void showPermissionRationaleDialog(Activity activity, DialogInterface.OnClickListener onAllow) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.message_permission_rationale)
                .setPositiveButton(R.string.text_button_yes, onAllow)
                .setNegativeButton(R.string.text_button_no, null)
                .show();
    }

    /**
     * OK only closes the dialog.
     */
    public static void showPermissionDeniedDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.message_permission_denied)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
