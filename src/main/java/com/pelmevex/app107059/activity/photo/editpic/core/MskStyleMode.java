package com.pelmevex.app107059.activity.photo.editpic.core;

/**
 * How mosaic strokes cover the picture: coarse squares or a blur.
 */
public enum MskStyleMode {
    /**
     * COMMONMSK draws square-capped grey strokes; BLUR draws translucent round-capped ones.
     */
    COMMONMSK, BLUR
}
