package com.PrilaTra.picturegridcollage.listener;

/**
 * Receives the close and action buttons of ToolsTop.
 */
public interface CloseListener {
    /**
     * ToolsTop's close button; the action button calls onActionRequested.
     */
    void onCloseRequested();

    void onActionRequested();
}
