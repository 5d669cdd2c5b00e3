/*
 * Builds a fixed row of colour swatch views from the palette when constructed and passes taps to
 * an optional listener, which TabColor sets so the text gets coloured. release detaches the
 * listener and removes the swatches, after which taps reach no one.
 */
package com.PrilaTra.picturegridcollage.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.PrilaTra.picturegridcollage.AppConstants;

/**
 * Fills a row with one swatch for each colour of AppConstants.COLOR_PALETTE; a tap on a swatch
 * reports its colour to the listener.
 */
public class ColorAdapter {
    private final LinearLayout container;
    private ColorAdapterListener listener;

    public interface ColorAdapterListener {
        void onColorSelected(int colorCode);
    }

    public ColorAdapter(Context context, LinearLayout container) {
        this.container = container;
        // 36 density-independent pixels, so at density 2.0 each swatch is 72 pixels square.
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        for (String hex : AppConstants.COLOR_PALETTE) {
            // Palette entries are hex without '#'; an entry that Color.parseColor cannot read
            // throws IllegalArgumentException and stops construction.
            final int color = Color.parseColor("#" + hex);
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps before setListener or after release are ignored.
                    if (listener != null) {
                        listener.onColorSelected(color);
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // These margins are raw pixels, not scaled by density.
            params.setMargins(4, 4, 4, 4);
            container.addView(swatch, params);
        }
    }

    public void setListener(ColorAdapterListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
        container.removeAllViews();
    }
}
