/*
 * Holds the screen height in pixels, read from the system display metrics once, when the class is
 * first loaded.
 */
package com.PrilaTra.picturegridcollage.Other;

import android.content.res.Resources;

/**
 * Screen size in pixels.
 */
public class DeviceMetrics {
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
}
