/*
 * Every public loader ends in into(), which turns a null address into an empty string, uses a
 * default DisplayOptions when none is given, and applies placeholder, error, size, corner and
 * cache settings in the same way for either library. A placeholder or error drawable in the
 * options wins over its resource, and that resource wins over the default stored by init(); 0
 * means no image. The tag map is read and written only inside synchronized(tagged).
 */
package image

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.lang.ref.WeakReference

/**
 * Loads images into views: through Fresco when the view is a SimpleDraweeView, else through Glide.
 * init() starts Fresco; headers go with Glide's web requests.
 * Each load is remembered under its activity (getLocalClassName) so cancelByTag can stop them.
 */
object ImageLoader {
    /**
     * The same object as getInstance(), exposed as a static field for Java callers.
     */
    @JvmField
    val instance: ImageLoader = this

    /**
     * Maps an activity's localClassName to weak references to the views loaded under it, so a
     * recorded view can still be garbage-collected; cleared references are skipped or pruned
     * later.
     */
    private val tagged = HashMap<String, MutableList<WeakReference<ImageView>>>()
    /**
     * Fallback resource ids for options that name no image; they stay 0, meaning no image, until
     * init() runs.
     */
    private var defaultPlaceholderRes = 0
    private var defaultErrorRes = 0
    /**
     * Holds a copy, so later changes to the caller's map don't reach requests.
     */
    private var headers: Map<String, String> = emptyMap()

    /** Starts Fresco and sets the placeholder / error image used when options name none. */
    @JvmStatic
    fun init(context: Context, placeholderRes: Int, errorRes: Int) {
        // The guard keeps repeated init() calls from starting Fresco twice, and the application
        // context ties Fresco to no activity.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(context.applicationContext)
        defaultPlaceholderRes = placeholderRes
        defaultErrorRes = errorRes
    }

    /** Headers sent with every http(s) image request made through Glide. */
    @JvmStatic
    fun setHeaders(headers: Map<String, String>?) {
        // A null map becomes an empty one, and into() then loads plain address strings.
        this.headers = HashMap(headers.orEmpty())
    }

    @JvmStatic
    fun getInstance(): ImageLoader = this

    @JvmStatic
    @JvmOverloads
    fun loadImage(view: ImageView, url: String?, options: DisplayOptions? = null) = into(view, url.orEmpty(), options)

    @JvmStatic
    fun loadImage(view: ImageView, uri: Uri?, options: DisplayOptions?) = into(view, uri?.toString().orEmpty(), options)

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, width: Int, height: Int) =
        into(view, url.orEmpty(), DisplayOptions.builder().size(width, height).build())

    @JvmStatic
    @JvmOverloads
    fun loadUrl(view: ImageView, url: String?, options: DisplayOptions? = null) = loadImage(view, url, options)

    @JvmStatic
    @JvmOverloads
    fun loadUri(view: ImageView, uri: Uri?, options: DisplayOptions? = null) = loadImage(view, uri, options)

    @JvmStatic
    @JvmOverloads
    fun loadResource(view: ImageView, resId: Int, options: DisplayOptions? = null) =
        into(view, UriUtil.getUriForResourceId(resId).toString(), options, resId)

    @JvmStatic
    @JvmOverloads
    fun displayImage(view: ImageView, url: String?, options: DisplayOptions? = null) = loadImage(view, url, options)

    @JvmStatic
    fun display(view: ImageView, url: String?, width: Int, height: Int) = loadImage(view, url, width, height)

    @JvmStatic
    fun loadResized(view: ImageView, url: String?, width: Int, height: Int) = loadImage(view, url, width, height)

    @JvmStatic
    fun load(view: ImageView, url: String?) = loadImage(view, url)

    @JvmStatic
    fun load(view: ImageView, uri: Uri?) = loadImage(view, uri, null)

    /** Stops the loads made for views of the activity named tag. */
    @JvmStatic
    fun cancelByTag(tag: String?) {
        // The list leaves the map under the lock, so a second call for the same tag does nothing,
        // and later loads start a fresh list.
        val views = synchronized(tagged) { tagged.remove(tag) } ?: return
        for (ref in views) {
            val view = ref.get() ?: continue
            if (view is SimpleDraweeView) {
                // Dropping the controller detaches the Fresco request from the view.
                view.controller = null
            } else if (!isDestroyed(view.context)) {
                Glide.with(view).clear(view)
            }
        }
    }

    private fun into(view: ImageView, url: String, options: DisplayOptions?, resId: Int = 0) {
        // The view is recorded before the library is chosen, so Fresco loads can also be cancelled
        // by tag.
        remember(view)
        val opts = options ?: DisplayOptions.builder().build()
        if (view is SimpleDraweeView) {
            intoDrawee(view, url, opts)
            return
        }
        // Loads for a finishing or destroyed activity are dropped, although the view was already
        // recorded above.
        if (isDestroyed(view.context)) return
        var request = RequestOptions()
        if (opts.placeholderDrawable != null) request = request.placeholder(opts.placeholderDrawable)
        else placeholderOf(opts).let { if (it != 0) request = request.placeholder(it) }
        if (opts.errorDrawable != null) request = request.error(opts.errorDrawable)
        else errorOf(opts).let { if (it != 0) request = request.error(it) }
        // Size is forced only when both sides are positive, so 300 by 0 loads at Glide's own size.
        if (opts.width > 0 && opts.height > 0) request = request.override(opts.width, opts.height)
        // A cornerDp of 0 gives 0 px and no rounding.
        val corner = dp(view.context, opts.cornerDp)
        request = when {
            // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped
            // image.
            opts.centerCrop && corner > 0 -> request.transform(CenterCrop(), RoundedCorners(corner))
            corner > 0 -> request.transform(RoundedCorners(corner))
            opts.centerCrop -> request.centerCrop()
            else -> request
        }
        // With cache off, Glide skips both its memory cache and its disk cache.
        if (!opts.cache) request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        val manager = Glide.with(view)
        val builder = when {
            // A resource id wins over the address; only loadResource passes one.
            resId != 0 -> manager.load(resId)
            // Headers go only with addresses beginning with "http", which also covers https; other
            // addresses, or an empty header map, load the plain string.
            headers.isNotEmpty() && url.startsWith("http") ->
                manager.load(GlideUrl(url, LazyHeaders.Builder().apply { headers.forEach { (k, v) -> addHeader(k, v) } }.build()))
            else -> manager.load(url)
        }
        builder.apply(request).into(view)
    }

    private fun intoDrawee(view: SimpleDraweeView, url: String, opts: DisplayOptions) {
        // Hierarchy settings stay on the view, so options that are off here (no centerCrop, 0
        // corners) leave whatever an earlier load set.
        val hierarchy = view.hierarchy
        if (opts.placeholderDrawable != null) hierarchy.setPlaceholderImage(opts.placeholderDrawable)
        else placeholderOf(opts).let { if (it != 0) hierarchy.setPlaceholderImage(it) }
        if (opts.errorDrawable != null) hierarchy.setFailureImage(opts.errorDrawable)
        else errorOf(opts).let { if (it != 0) hierarchy.setFailureImage(it) }
        if (opts.centerCrop) hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
        if (opts.cornerDp > 0) {
            hierarchy.roundingParams = RoundingParams.fromCornersRadius(dp(view.context, opts.cornerDp).toFloat())
        }
        val builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
        // ResizeOptions are set only when both sides are positive, as on the Glide path.
        if (opts.width > 0 && opts.height > 0) builder.setResizeOptions(ResizeOptions(opts.width, opts.height))
        // Only the memory cache is turned off; unlike the Glide path, the disk cache stays in use.
        if (!opts.cache) builder.disableMemoryCache()
        // Passing the old controller lets Fresco reuse it for the new request.
        view.controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(builder.build())
            .setOldController(view.controller)
            .build()
    }

    private fun placeholderOf(opts: DisplayOptions) = if (opts.placeholderRes != 0) opts.placeholderRes else defaultPlaceholderRes

    private fun errorOf(opts: DisplayOptions) = if (opts.errorRes != 0) opts.errorRes else defaultErrorRes

    /**
     * Views whose context has no activity are not recorded and can't be cancelled by tag.
     */
    private fun remember(view: ImageView) {
        val activity = activityOf(view.context) ?: return
        synchronized(tagged) {
            val views = tagged.getOrPut(activity.localClassName) { ArrayList() }
            // Drops cleared references and any earlier entry for this view, so a view loaded many
            // times is listed once.
            views.removeAll { it.get() == null || it.get() === view }
            views.add(WeakReference(view))
        }
    }

    private fun activityOf(context: Context?): Activity? {
        var c = context
        // Unwraps ContextWrapper layers until an Activity turns up; null when the chain ends
        // without one.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    private fun isDestroyed(context: Context): Boolean {
        val activity = activityOf(context) ?: return false
        return activity.isFinishing || activity.isDestroyed
    }

    /**
     * Rounds half up: 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25, so 14 px.
     */
    private fun dp(context: Context, dp: Int) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
