// Stand-in for the CustomLib callback interface OnViewTouchListener.
package com.CustomLib.listener;

import android.view.MotionEvent;
import android.view.View;

public interface OnViewTouchListener {
    void onViewTouch(View view, MotionEvent event);
}
