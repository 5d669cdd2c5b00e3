/*
 * Process-wide setup that runs before any activity. It sets LogUtils debug mode from
 * AppBuildInfo.DEBUG and gives ToastUtils and PreferenceUtils the application context, which
 * MenuActivity needs for preferences and toasts. It installs a StrictMode VM policy built with no
 * checks set, and attachBaseContext installs MultiDex first.
 */
package com.PrilaTra.picturegridcollage;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.CustomLib.utils.LogUtils;
import com.CustomLib.utils.PreferenceUtils;
import com.CustomLib.utils.ToastUtils;

public class GlobalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.setDebug(AppBuildInfo.DEBUG);
        ToastUtils.init(getApplicationContext());
        PreferenceUtils.init(getApplicationContext());

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
