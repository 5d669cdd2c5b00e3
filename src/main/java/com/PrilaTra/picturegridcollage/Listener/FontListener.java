/*
 * Callback that hands over a chosen typeface; TextEditorActivity applies it to its input field.
 */
package com.PrilaTra.picturegridcollage.Listener;

import android.graphics.Typeface;

public interface FontListener {
    void onFontSelected(Typeface typeface);
}
