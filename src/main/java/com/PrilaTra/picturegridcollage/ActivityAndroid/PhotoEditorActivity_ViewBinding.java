/*
 * Binds twelve view fields of PhotoEditorActivity, including the collage manager, zoomable photo
 * layers, sticker view, frame view and ad containers, to views found by id. Each lookup throws if
 * its view is missing or of another class, so the editor layout must declare every id with the
 * matching type. unbind nulls the same twelve fields and may run only once.
 */
package com.PrilaTra.picturegridcollage.ActivityAndroid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.picture.grid.collage.R;
import com.PrilaTra.picturegridcollage.CustomViewAndroid.FrameView;
import com.MyCollage.ManagerCollage;
import com.StickerView.ScaleImageView;
import com.StickerView.StickerView;
import com.StickerView.ZoomLayout;

public class PhotoEditorActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private PhotoEditorActivity target;

    /**
     * Searches the activity's whole decor view, the root ButterKnife.bind(activity) uses.
     */
    @UiThread public PhotoEditorActivity_ViewBinding(PhotoEditorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public PhotoEditorActivity_ViewBinding(PhotoEditorActivity target, View source) {
        this.target = target;

        // Several ids differ from their field names, for example photo_main to photoMain and
        // sticker_view to stickerView, so a renamed field or id must be changed in both its
        // assignment and its unbind line.
        target.managerCollage = Utils
            .findRequiredViewAsType(source, R.id.managerCollage, "field 'managerCollage'", ManagerCollage.class);
        target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", FrameLayout.class);
        // The main photo and its filter overlay must both be ScaleImageView in the layout, or the
        // cast in the lookup fails.
        target.photoMain = Utils.findRequiredViewAsType(source, R.id.photo_main, "field 'photoMain'", ScaleImageView.class);
        target.photoFilter = Utils
            .findRequiredViewAsType(source, R.id.photo_filter_overlay, "field 'photoFilter'", ScaleImageView.class);
        // The zoom layer must be a ZoomLayout and the sticker root a RelativeLayout, matching the
        // declared classes.
        target.layoutZoom = Utils
            .findRequiredViewAsType(source, R.id.layout_zoom_photo, "field 'layoutZoom'", ZoomLayout.class);
        target.layoutRootSticker = Utils
            .findRequiredViewAsType(source, R.id.root_layout_sticker_view, "field 'layoutRootSticker'",
                RelativeLayout.class);
        target.rootCollage = Utils.findRequiredViewAsType(source, R.id.root_collage, "field 'rootCollage'", FrameLayout.class);
        target.viewBackgroundCollage = Utils
            .findRequiredViewAsType(source, R.id.viewBackgroundCollage, "field 'viewBackgroundCollage'",
                RelativeLayout.class);
        // stickerView and frameView have custom types, so the layout must use exactly those
        // classes for these ids.
        target.stickerView = Utils
            .findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
        target.frameView = Utils.findRequiredViewAsType(source, R.id.frameView, "field 'frameView'", FrameView.class);
        target.layoutLoadingAdsPhotoEditor = Utils
            .findRequiredViewAsType(source, R.id.layoutLoadingAdsPhotoEditor, "field 'layoutLoadingAdsPhotoEditor'",
                LinearLayout.class);
        // The loading layout and the ad container are bound separately, so each must exist under
        // its own id.
        target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layoutAds, "field 'layoutAds'", LinearLayout.class);
    }

    @CallSuper @Override public void unbind() {
        PhotoEditorActivity target = this.target;
        // A repeat call throws rather than resetting fields that are already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the activity.
        this.target = null;

        target.managerCollage = null;
        target.mainView = null;
        target.photoMain = null;
        target.photoFilter = null;
        target.layoutZoom = null;
        target.layoutRootSticker = null;
        target.rootCollage = null;
        target.viewBackgroundCollage = null;
        target.stickerView = null;
        target.frameView = null;
        target.layoutLoadingAdsPhotoEditor = null;
        target.layoutAds = null;
    }
}
