/*
 * Wires the title, close and action views of the current activity's layout and sends both buttons
 * to one CloseListener. Screens without an action hide the button through getActionButton.
 */
package com.PrilaTra.picturegridcollage.AllTab;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.PrilaTra.picture.grid.collage.R;
import com.PrilaTra.picturegridcollage.listener.CloseListener;

/**
 * The top bar of a screen (layout_tools_top): a title, a close button and an action button.
 */
public class ToolsTop implements View.OnClickListener {
    private final TextView txtTitle;
    private final TextView btnAction;
    private CloseListener closeListener;

    public ToolsTop(Activity activity) {
        // The activity must already have set a layout that holds these ids; otherwise the lookups
        // return null and setting the listener fails.
        txtTitle = activity.findViewById(R.id.txtTitleToolsTop);
        btnAction = activity.findViewById(R.id.btnActionToolsTop);
        btnAction.setOnClickListener(this);
        activity.findViewById(R.id.btnCloseToolsTop).setOnClickListener(this);
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public TextView getActionButton() {
        return btnAction;
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void onClick(View view) {
        // Taps before setCloseListener do nothing.
        if (closeListener == null) {
            return;
        }
        // Only the action and close buttons use this listener, so anything that is not the action
        // button is the close button.
        if (view == btnAction) {
            closeListener.onActionRequested();
        } else {
            closeListener.onCloseRequested();
        }
    }
}
