// Stand-in for the sticker library's ScaleImageView: an ImageView that the editor shows the photo in.
package com.StickerView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {
    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
