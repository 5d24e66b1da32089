package com.pelmevex.app107059.activity.photo.editpic.core;

/**
 * Listeners of the picture editor.
 */
public class DoodleListeners {

    /** Whether a mosaic stroke / a doodle stroke can be taken back now. */
    public interface DoodleMaskListener {
        /**
         * Told whether any mosaic stroke remains to take back.
         */
        void onMaskBackChanged(boolean isCanBack);

        /**
         * The same for doodle strokes.
         */
        void onCancelChanged(boolean isCanCancel);
    }
}
