package com.PrilaTra.picturegridcollage.enums;

/**
 * What the photo editor opens with: one photo, a collage of several, or one photo in a frame.
 */
public enum EditorMode {
    /**
     * Sent as a Serializable extra under TYPE_PHOTO_EDITOR_KEY.
     */
    PHOTO_EDITOR, PHOTO_COLLAGE, PHOTO_FRAME
}
