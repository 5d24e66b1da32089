package com.qianfanyun.base.util

import android.net.Uri
import android.widget.ImageView
import com.pelmevex.app107059.R
import image.DisplayOptions
import image.ImageLoader

/**
 * Loads user avatars, with the default avatar while loading and on failure.
 */
object AvatarLoader {

    @JvmStatic
    fun loadAvatar(view: ImageView, url: String?) {
        // The same default avatar is both the loading picture and the picture left after a failed
        // load.
        ImageLoader.loadImage(view, url, DisplayOptions.placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build())
    }

    /**
     * This is the shorter name for loadAvatar, with the same result.
     */
    @JvmStatic
    fun load(view: ImageView, url: String?) = loadAvatar(view, url)

    /** A local or remote avatar, with placeholder as the picture while loading and on failure. */
    @JvmStatic
    fun load(view: ImageView, uri: Uri?, placeholder: Int) {
        ImageLoader.loadImage(view, uri, DisplayOptions.placeholder(placeholder).error(placeholder).build())
    }

    /** A group or other cover, with the same placeholder. */
    @JvmStatic
    fun loadImage(view: ImageView, uri: Uri?) {
        // Unlike load(view, uri, placeholder), the picture while loading and on failure is always
        // the default avatar.
        ImageLoader.loadImage(view, uri, DisplayOptions.placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build())
    }
}
