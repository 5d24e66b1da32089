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
        ImageLoader.loadImage(view, url, DisplayOptions.placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build())
    }

    /** A group or other cover, with the same placeholder. */
    @JvmStatic
    fun loadImage(view: ImageView, uri: Uri?) {
        ImageLoader.loadImage(view, uri, DisplayOptions.placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build())
    }
}
