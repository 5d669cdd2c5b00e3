// Stand-in for the CustomLib callback interface OnTouchClickListener.
package com.CustomLib.listener;

import android.view.MotionEvent;
import android.view.View;

public interface OnTouchClickListener {
    void onTouchClick(View view, MotionEvent event);
}
