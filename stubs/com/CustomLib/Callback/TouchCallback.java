// Stand-in for the CustomLib touch callback: a view was touched and released (a click).
package com.CustomLib.Callback;

import android.view.MotionEvent;
import android.view.View;

public interface TouchCallback {
    void onTouch(View view, MotionEvent event);
}
