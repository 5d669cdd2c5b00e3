/*
 * Callback for a tab being hidden; TextEditorActivity implements it with an empty body.
 */
package com.PrilaTra.picturegridcollage.Listener;

public interface EditorListener {
    void onTabHidden();
}
