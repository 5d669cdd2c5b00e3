/*
 * Holds one decoded frame bitmap from the assets and, once it is set, paints it stretched over the
 * view's full bounds on every draw; until then it draws nothing.
 */
package com.PrilaTra.picturegridcollage.CustomViewAndroid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.PrilaTra.picturegridcollage.data.FrameItem;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws the chosen frame over the whole view, stretched to its size.
 */
public class FrameView extends View {
    private Bitmap frame;

    public FrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFrame(FrameItem frameItem) throws IOException {
        // An asset that cannot be opened throws out of this method before invalidate, so the
        // previous frame stays.
        try (InputStream stream = getContext().getAssets().open(frameItem.getAssetPath())) {
            frame = BitmapFactory.decodeStream(stream);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frame != null) {
            // A null source rectangle takes the whole bitmap and the target is the view's size, so
            // the aspect ratio is not kept: a 500 by 500 frame on a 1080 by 1440 view is stretched
            // taller.
            canvas.drawBitmap(frame, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }
}
