/*
 * Shows a Fresco avatar with an ImageView above it whose background is a stack of badge images
 * downloaded over HTTP. The constructor reads the styled attributes, inflates the child layout and
 * sets up the drawee hierarchy: placeholder, failure image, circle rounding and fade.
 * setUserAvatar loads the picture. setIcons either clears the badge background or fetches the URLs
 * in a coroutine, stacks them into a LayerDrawable and sets it on the main thread. iconsGeneration
 * lets a later set or clear call override a download that is still running.
 */
package com.pelmevex.app107059.wedgit

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import image.ImageLoader
import com.pelmevex.app107059.R
import com.common.utils.LogUtils
import com.pelmevex.app107059.util.StringUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

class LayerIconsAvatar @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(mContext, attrs, defStyleAttr) {

    private  var hierarchy: GenericDraweeHierarchy? = null

    private val context: Context = mContext


    /**
     * Property initializers and init blocks run in declaration order, so context is already
     * assigned here; initAttributes needs it.
     */
    init {
        // 初始化布局样式
        initAttributes(attrs)
    }


    private lateinit var sdAvatar: SimpleDraweeView
    private lateinit var ivLayerIcons: ImageView

    /**
     * Incremented by every clear and every badge load. A download applies its result only if the
     * counter still equals the value it took at start: load A takes 1, clearIconBackground makes
     * it 2, so A's result is dropped.
     */
    private var iconsGeneration = 0

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }



    /**
     * A null or empty list clears the badges and also invalidates any pending load.
     */
    fun setIcons(badges: List<String>?) {
        if (badges == null || badges.isEmpty()) {
            LogUtils.e("LayerIconsAvatar", "badges为空，无头像标签")
            clearIconBackground()
        } else {
            setLayerBackgrounds(ivLayerIcons, badges)
        }
    }



    private fun initAttributes(attrs: AttributeSet?) {
        var drawableRes = R.mipmap.icon_default_avatar

        var iconSize = 500
        // The literal indices are positions in the LayersIconsAvatar styleable array: 0 circle
        // flag, 1 icon size, 2 placeholder, 3 failure image. If the attrs in that array are
        // reordered, each read gets a different attribute.
        val typedArray= context.obtainStyledAttributes(attrs, R.styleable.LayersIconsAvatar)
        // 头像内部icon占比
        iconSize = typedArray.getInt(
            1,
            iconSize
        )
        // 默认头像
        drawableRes = typedArray.getResourceId(
            2,
            drawableRes
        )
        // 默认头像失败后的显示
        val failureDrawableRes = typedArray.getResourceId(
            3,
            R.mipmap.icon_default_avatar
        )

        //是否显示为圆角（true 为圆角,false直角）
        val isCircle = typedArray.getBoolean(0,true)


        // Every read comes before this call, because the typed array cannot be used once it is
        // recycled.
        typedArray.recycle()

        // With attachToRoot true, inflate returns this view, so the findViewById calls below
        // search the newly added children.
        val avatar = LayoutInflater.from(context).inflate(
            R.layout.layout_layer_icon_avatar,
            this,
            true
        )
        sdAvatar = avatar.findViewById<View>(R.id.sd_avatar) as SimpleDraweeView
        val builder = GenericDraweeHierarchyBuilder(context.resources)
        // Changes the hierarchy the drawee already got from its XML in place.
        hierarchy = sdAvatar.hierarchy as GenericDraweeHierarchy?
        hierarchy?.setPlaceholderImage(drawableRes)
        hierarchy?.setFailureImage(failureDrawableRes)

        val roundingParams = RoundingParams()

        //是否圆角
        roundingParams.setRoundAsCircle(isCircle)
        hierarchy?.setRoundingParams(roundingParams)

        hierarchy?.setFadeDuration(500)
        sdAvatar.hierarchy = hierarchy
        ivLayerIcons = avatar.findViewById<View>(R.id.iv_layer_icons) as ImageView
        // Lets the children draw outside their own bounds.
        clipChildren = false
    }

    /**
     * 设置头像
     */
    fun setUserAvatar(avatarUrl: Uri?){
        // A null or empty URI only logs and returns, so the drawee keeps its placeholder or its
        // previous image.
        if (avatarUrl == null || StringUtils.isEmpty(avatarUrl.toString())){
            LogUtils.e("LayerIconsAvatar", "头像地址为空")
            return
        }
        ImageLoader.load(sdAvatar, avatarUrl)
    }

    fun setUserAvatar(avatarUrl: String?){
        // Returns before Uri.parse for an empty string.
        if (StringUtils.isEmpty(avatarUrl)) return
        setUserAvatar(Uri.parse(avatarUrl))
    }

    /**
     * 设置头像
     */
    fun setUserAvatar(@DrawableRes resId: Int){
        // Sets the resource on the drawee directly, without ImageLoader.
        sdAvatar.setImageResource(resId)
    }

    fun setIconsVisible(isVisible: Boolean) {
        if (ivLayerIcons == null) return
        if (isVisible) {
            ivLayerIcons.visibility = View.VISIBLE
        } else {
            ivLayerIcons.visibility = View.GONE
        }
    }


    /**
     * 清理装扮背景
     */
    fun clearIconBackground() {
        // This increment makes any badge download still in flight discard its result.
        iconsGeneration++
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ivLayerIcons.setBackgroundDrawable(null)
        } else {
            ivLayerIcons.background = null
        }
    }

    /**
     * 设置头像和装扮
     */
    fun setAvatarAndIcons(avatar: String?, icons: List<String>?) {
        setUserAvatar(avatar)
        setIcons(icons)
    }

    /**
     * 设置头像和装扮
     */
    fun setAvatarIconsAndClick(avatar: String?, icons: List<String>?, listener: OnClickListener) {
        setUserAvatar(avatar)
        setIcons(icons)
        setOnClickListener(listener)
    }

    private fun setLayerBackgrounds(v: View, urls: List<String>?) {
        if (!urls.isNullOrEmpty()) {
            val generation = ++iconsGeneration
            // GlobalScope is not tied to this view, so the coroutine runs on even after detach.
            // The URLs are fetched one at a time in list order, so the total wait is the sum of
            // all the downloads.
            GlobalScope.launch {
                val listDrawable = arrayListOf<Drawable>()
                urls.forEach {
                    listDrawable.add(getInterDrawable(it))
                }
                // LayerDrawable draws index 0 at the bottom and each later entry above it,
                // matching the list order.
                val topDrawable = LayerDrawable(listDrawable.toTypedArray())
                // Only layer 1 is inset. With three URLs the second image shrinks by 1px on the
                // right and bottom, and the third is not inset.
                if (listDrawable.size > 1) {
                    //多层时第二层右、下各内缩1px
                    topDrawable.setLayerInset(
                        1,
                        0,
                        0,
                        1,
                        1
                    )
                }
                try {
                    LogUtils.d("LayerIconsAvatar",Thread.currentThread().name)
                    // The background must be set on the main thread, and the generation is
                    // compared there. A clear that happens after the download but before this
                    // block therefore still wins.
                    withContext(Dispatchers.Main) {
                        if (generation == iconsGeneration) v.background = topDrawable
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The result never fails. An IOException or undecodable data gives a null bitmap, so that
     * layer draws nothing. A null or empty URL gives a transparent layer, which keeps the layer
     * indexes aligned with the list.
     */
    private suspend fun getInterDrawable(url: String?): Drawable {
        return withContext(Dispatchers.IO) {
            if (!url.isNullOrEmpty()) {
                val bitmap = try {
                    // execute() blocks until the response arrives, which is why this runs on
                    // Dispatchers.IO.
                    OkHttpClient().newCall(
                        Request.Builder().url(url)
                            .build()
                    ).execute().body()?.byteStream().run {
                        BitmapFactory.decodeStream(this)
                    }
                } catch (e: IOException) {
                    null
                }
                BitmapDrawable(context.resources, bitmap)
            } else {
                ColorDrawable(context.resources.getColor(R.color.transparent))
            }
        }
    }


    companion object {
    }
}
