/*
 * Identifies a frame asset by its number and turns that number into an asset path and an asset URI
 * through format patterns in AppConstants; being Serializable lets it travel in Intent extras.
 */
package com.PrilaTra.picturegridcollage.data;

import com.PrilaTra.picturegridcollage.AppConstants;

import java.io.Serializable;
import java.util.Locale;

/**
 * One frame of the assets folder frame/, by its number.
 */
public class FrameItem implements Serializable {
    private final int number;

    public FrameItem(int number) {
        this.number = number;
    }

    public String getAssetPath() {
        // Locale.US keeps the digits ASCII whatever the device language, so the path matches the
        // asset name.
        return String.format(Locale.US, AppConstants.FRAME_ASSET_PATTERN, number);
    }

    public String getAssetUri() {
        return String.format(Locale.US, AppConstants.FRAME_ASSET_URI_PATTERN, number);
    }
}
