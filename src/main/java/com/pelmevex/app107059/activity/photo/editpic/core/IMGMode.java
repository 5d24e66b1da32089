package com.pelmevex.app107059.activity.photo.editpic.core;

/**
 * What a touch on the picture editor does.
 */
public enum IMGMode {
    /**
     * NONE leaves touches to View, CLIP drags a rectangle, and the rest draw strokes.
     */
    NONE, DOODLE, MOSAIC, CLIP
}
