/*
 * Serves a page's file from the local web cache folder, choosing it by the last segment of the
 * request path, for both the platform WebView and the X5 engine; a null answer lets the view load
 * the file from the network.
 */
package intercept

import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import config.PathConfig
import java.io.File
import java.io.FileInputStream

/**
 * 网页资源拦截：页面要的文件在本地网页缓存(PathConfig.ROOT_DIR/web_cache/)里有时由本地给出，否则走网络
 */
object ResourceInterceptor {

    /**
     * The stream is handed to the WebView, which reads it; the text encoding is always given as
     * utf-8.
     */
    fun intercept(request: WebResourceRequest): WebResourceResponse? {
        val file = cachedFile(request.url.lastPathSegment) ?: return null
        return WebResourceResponse(mimeType(file), "utf-8", FileInputStream(file))
    }

    fun interceptX5(request: com.tencent.smtt.export.external.interfaces.WebResourceRequest): com.tencent.smtt.export.external.interfaces.WebResourceResponse? {
        val file = cachedFile(request.url.lastPathSegment) ?: return null
        return com.tencent.smtt.export.external.interfaces.WebResourceResponse(mimeType(file), "utf-8", FileInputStream(file))
    }

    fun cachedFile(name: String?): File? {
        if (name.isNullOrEmpty()) return null
        // Only the last path segment is used, so two addresses with the same file name map to the
        // same cached file.
        val file = File(PathConfig.ROOT_DIR + "web_cache/" + name)
        val dir = File(PathConfig.ROOT_DIR + "web_cache/").canonicalPath + File.separator
        // A name that resolves outside web_cache, for example through "..", is refused, as is a
        // folder or a missing file.
        return if (file.isFile && file.canonicalPath.startsWith(dir)) file else null
    }

    /**
     * Unknown extensions fall back to application/octet-stream.
     */
    private fun mimeType(file: File): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "application/octet-stream"
}
