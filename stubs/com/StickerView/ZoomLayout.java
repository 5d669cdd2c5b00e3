// Stand-in for the sticker library's ZoomLayout: the frame that holds the editor's photo.
package com.StickerView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZoomLayout extends FrameLayout {
    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
