/*
 * Immutable image display settings, copied field by field from a Builder when build is called. The
 * builder has several aliases that write the same field; error, errorRes, errorImage(Int) and
 * errorColor all set errorRes, so the last of them called wins. The companion offers static entry
 * points that return a fresh Builder, some already holding a placeholder or a corner.
 */
package image

import android.graphics.drawable.Drawable

/**
 * How ImageLoader shows one image: placeholder / error image (resource or drawable), target size,
 * centre-crop, rounded corners (dp) and whether the memory cache is used.
 */
class DisplayOptions private constructor(builder: Builder) {
    val placeholderRes: Int = builder.placeholderRes
    val placeholderDrawable: Drawable? = builder.placeholderDrawable
    val errorRes: Int = builder.errorRes
    val errorDrawable: Drawable? = builder.errorDrawable
    val width: Int = builder.width
    val height: Int = builder.height
    val centerCrop: Boolean = builder.centerCrop
    val cornerDp: Int = builder.cornerDp
    val cache: Boolean = builder.cache

    class Builder {
        /**
         * A resource id of 0 means none was set. Resource and drawable placeholders are separate
         * fields, so both can be set at once.
         */
        internal var placeholderRes = 0
        internal var placeholderDrawable: Drawable? = null
        internal var errorRes = 0
        internal var errorDrawable: Drawable? = null
        internal var width = 0
        internal var height = 0
        internal var centerCrop = false
        internal var cornerDp = 0
        internal var cache = true

        fun placeholder(resId: Int) = apply { placeholderRes = resId }
        fun placeholder(drawable: Drawable?) = apply { placeholderDrawable = drawable }
        fun placeholderRes(resId: Int) = placeholder(resId)
        fun placeholderDrawable(drawable: Drawable?) = placeholder(drawable)
        /** A colour resource as placeholder. */
        fun placeholderColor(colorRes: Int) = placeholder(colorRes)
        fun error(resId: Int) = apply { errorRes = resId }
        fun errorRes(resId: Int) = error(resId)
        fun errorImage(resId: Int) = error(resId)
        fun errorImage(drawable: Drawable?) = apply { errorDrawable = drawable }
        fun failureImage(drawable: Drawable?) = errorImage(drawable)
        fun errorColor(colorRes: Int) = error(colorRes)
        fun size(width: Int, height: Int) = apply { this.width = width; this.height = height }
        fun centerCrop() = apply { centerCrop = true }
        fun corner(dp: Int) = apply { cornerDp = dp }
        fun radius(dp: Int) = corner(dp)
        /** Fresco-style scale type number; 3 ... 6 crop, the rest fit. */
        fun scaleType(type: Int) = apply { centerCrop = type == 3 || type == 6 }
        fun cache() = apply { cache = true }
        fun build() = DisplayOptions(this)
    }

    companion object {
        /** Same object as Companion, for callers that name it in lower case. */
        @JvmField
        val companion: Companion = this

        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun newBuilder() = Builder()

        /**
         * Returns a Builder with only the placeholder set; the caller still has to call build.
         */
        @JvmStatic
        fun placeholder(resId: Int) = Builder().placeholder(resId)

        @JvmStatic
        fun corner(dp: Int) = Builder().corner(dp)
    }
}
