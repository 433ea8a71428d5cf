/*
 * Shared helpers for image loading: default bitmap configs, a Coil ImageLoader, quiet closing and
 * MIME lookup from a URL's extension. It also keeps a per-view RequestManager in a view tag, gives
 * cache directory access, detects asset URIs and resolves dimensions for Coil sizes.
 */
package app.imageloader

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import app.imagerequest.RequestManager
import coil.size.Dimension
import coil.size.Scale
import coil.ImageLoader
import com.fenvetro.worksschememonitoring.R
import java.io.Closeable
import java.io.File

internal val allowedConfigs = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

internal val defaultBitmapConfig = Bitmap.Config.HARDWARE

/**
 * This is a getter, so each read builds a new ImageLoader.
 */
internal val Context.defaultLoader: ImageLoader
    get() = ImageLoader.Builder(this).build()

/**
 * Runtime exceptions still propagate; only checked exceptions thrown by close are swallowed.
 */
internal fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (_: Exception) {
    }
}

internal fun MimeTypeMap.getMimeType(url: String?): String? {
    // Ignore query parameters and fragments.
    if (url.isNullOrBlank()) return null
    val cleanUrl = url.substringBefore('#').substringBefore('?')

    // Get the extension. Special case for local files that may have no extension.
    val filename = cleanUrl.substringAfterLast('/', cleanUrl)
    // For example, "/files/photo.png?w=1#top" becomes "photo.png" with extension "png"; a name
    // without a dot gives an empty extension.
    val extension = filename.substringAfterLast('.', "")

    // Ask an expert.
    return getMimeTypeFromExtension(extension)
}

internal val View.requestManager: RequestManager
    get() {
        // Check if the request manager is already attached.
        var manager = getTag(R.id.coil_request_manager) as? RequestManager
        if (manager != null) return manager

        // Check if the request manager is already attached, otherwise create a new one.
        synchronized(this) {
            // The second check runs under a lock on the view, so concurrent callers store one
            // manager and register it as an attach-state listener only once.
            manager = getTag(R.id.coil_request_manager) as? RequestManager
            if (manager == null) {
                manager = RequestManager(this)
                addOnAttachStateChangeListener(manager)
                setTag(R.id.coil_request_manager, manager)
            }
        }

        return manager!!
    }
/**
 * Throws IllegalStateException when cacheDir is null; mkdirs creates the folder if it is missing.
 */
internal val Context.cacheDirectory: File
    get() = checkNotNull(cacheDir) { "cacheDir == null" }.apply { mkdirs() }

internal fun Uri.isAndroidAsset(): Boolean {
    return scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"
}

/**
 * Pixel dimensions give their value. Otherwise a sentinel makes that axis lose in
 * computeSizeMultiplier: FILL takes the larger ratio, so Int.MIN_VALUE is ignored, and FIT the
 * smaller, so Int.MAX_VALUE is.
 */
internal fun Dimension.resolveDimension(scale: Scale) = (this as? Dimension.Pixels)?.px
    ?: when (scale) {
        Scale.FILL -> Int.MIN_VALUE
        Scale.FIT -> Int.MAX_VALUE
    }
