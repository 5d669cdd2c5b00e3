/*
 * Binds PhotoDetailActivity's pager, three button layouts and ad container to views found by id.
 * The one-argument constructor searches the whole window, and the two-argument one searches a
 * given root. unbind clears the five fields once and throws if called again.
 */
package com.PrilaTra.picturegridcollage.ActivityAndroid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.picture.grid.collage.R;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
    private PhotoDetailActivity target;

    /**
     * ButterKnife.bind(activity) takes this path, so lookups cover the activity's full decor view.
     */
    @UiThread
    public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target, View source) {
        this.target = target;
        target.viewPagerPhotoDetail = Utils
            .findRequiredViewAsType(source, R.id.viewPagerPhotoDetail, "field 'viewPagerPhotoDetail'", ViewPager.class);
        target.btnDeletePhotoDetail = Utils
            .findRequiredViewAsType(source, R.id.btnDeletePhotoDetail, "field 'btnDeletePhotoDetail'", LinearLayout.class);
        target.btnSharePhotoDetail = Utils
            .findRequiredViewAsType(source, R.id.btnSharePhotoDetail, "field 'btnSharePhotoDetail'", LinearLayout.class);
        target.btnPersonalPhotoDetail = Utils
            .findRequiredViewAsType(source, R.id.btnPersonalPhotoDetail, "field 'btnPersonalPhotoDetail'",
                LinearLayout.class);
        // The field mLayoutAds is filled from the view whose id is layoutAds.
        target.mLayoutAds = Utils.findRequiredViewAsType(source, R.id.layoutAds, "field 'mLayoutAds'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PhotoDetailActivity target = this.target;
        // A null target means unbind already ran, and a repeat call is refused.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.viewPagerPhotoDetail = null;
        target.btnDeletePhotoDetail = null;
        target.btnSharePhotoDetail = null;
        target.btnPersonalPhotoDetail = null;
        target.mLayoutAds = null;
    }
}
