/*
 * Each static call starts a new DisplayOptions.Builder and returns it, optionally with a
 * placeholder or an error drawable already set, for the caller to finish with build().
 */
package imageloader

import android.graphics.drawable.Drawable
import image.DisplayOptions

/**
 * Older entry to the image options: each call starts a DisplayOptions.Builder.
 */
class ImageOptions private constructor() {
    companion object {
        @JvmStatic
        fun builder() = DisplayOptions.builder()

        @JvmStatic
        fun placeholder(resId: Int) = DisplayOptions.builder().placeholder(resId)

        @JvmStatic
        fun placeholder(drawable: Drawable?) = DisplayOptions.builder().placeholder(drawable)

        @JvmStatic
        fun errorImage(drawable: Drawable?) = DisplayOptions.builder().errorImage(drawable)
    }
}
