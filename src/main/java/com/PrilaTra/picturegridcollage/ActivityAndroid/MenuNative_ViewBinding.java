/*
 * Binds MenuNative's view fields to the views found by id in a given root view, the object
 * ButterKnife.bind(this, view) uses for this class. The constructor assigns each field from
 * findRequiredViewAsType, which throws if a view is missing or of another type. unbind sets every
 * bound field back to null and may run only once.
 */
package com.PrilaTra.picturegridcollage.ActivityAndroid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.picture.grid.collage.R;

public class MenuNative_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and that null is what marks the bindings as cleared.
     */
    private MenuNative target;

    /**
     * The quoted string for each field only names it in the error raised when its view cannot be
     * found or cast.
     */
    @UiThread public MenuNative_ViewBinding(MenuNative target, View source) {
        this.target = target;
        target.btnFrameMenu = Utils
            .findRequiredViewAsType(source, R.id.btnFrameMenu, "field 'btnFrameMenu'", ImageView.class);
        target.btnCollageMenu = Utils
            .findRequiredViewAsType(source, R.id.btnCollageMenu, "field 'btnCollageMenu'", ImageView.class);
        target.btnGalleryMenu = Utils
            .findRequiredViewAsType(source, R.id.btnGalleryMenu, "field 'btnGalleryMenu'", ImageView.class);
        target.btnRateMenu = Utils.findRequiredViewAsType(source, R.id.btnRateMenu, "field 'btnRateMenu'", ImageView.class);
        target.btnMoreApp = Utils.findRequiredViewAsType(source, R.id.btnMoreApp, "field 'btnMoreApp'", ImageView.class);
        target.imagePhotoMenu = Utils
            .findRequiredViewAsType(source, R.id.imagePhotoMenu, "field 'imagePhotoMenu'", ImageView.class);
        target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layoutAds, "field 'layoutAds'", LinearLayout.class);
        target.txtPrivacy = Utils.findRequiredViewAsType(source, R.id.txtPrivacy, "field 'txtPrivacy'", TextView.class);
    }

    @CallSuper @Override public void unbind() {
        MenuNative target = this.target;
        // A second unbind throws instead of silently nulling fields again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding no longer holds the
        // MenuNative even though its fields are reset afterward.
        this.target = null;
        target.btnFrameMenu = null;
        target.btnCollageMenu = null;
        target.btnGalleryMenu = null;
        target.btnRateMenu = null;
        target.btnMoreApp = null;
        target.imagePhotoMenu = null;
        target.layoutAds = null;
        target.txtPrivacy = null;
    }
}
