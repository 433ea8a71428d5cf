/*
 * Turns an ImageRequest into decode Options and builds error results. An instance holds an image
 * loader and a connectivity monitor, and picks its hardware-bitmap policy once, at construction.
 * createOptions combines that policy with the request's target and settings, the current online
 * state and the resolved size. The companion helpers need no instance.
 */
package app.imagerequest

import android.graphics.Bitmap
import android.os.Build
import app.decode.LimitedFileDescriptorHardwareBitmapService
import app.imageloader.ConnectivityMonitor
import app.imageloader.HardwareBitmapService
import app.imageloader.ImmutableHardwareBitmapService
import app.imageloader.VALID_TRANSFORMATION_CONFIGS
import app.imageloader.allowInexactSize
import app.imageloader.getDrawableCompat
import app.imageloader.isHardwareBitmapBlocked
import app.loader.ImageLoader
import app.size.Dimension
import app.size.Scale
import app.size.Size
import app.target.ViewTarget

class RequestUtils(val imageLoader: ImageLoader,
                   val settings: ConnectivityMonitor) {

  /**
   * A device with blocked hardware bitmaps gets a service built with false. SDK 26 and 27 get the
   * file-descriptor-limited service. Every other device gets a service built with true.
   */
  val bitmapPolicy: HardwareBitmapService = when {
    isHardwareBitmapBlocked -> ImmutableHardwareBitmapService(false)
    Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27 -> LimitedFileDescriptorHardwareBitmapService()
    else -> ImmutableHardwareBitmapService(true)
  }

  companion object {
    fun createErrorResult(request: ImageRequest, e: Throwable): ErrorResult {
      // A NullRequestDataException prefers the fallback drawable and falls back to the error
      // drawable when that resolves to null. Any other failure uses the error drawable directly.
      val drawable = if (e is NullRequestDataException) {
        getDrawableCompat(request, request.fallbackDrawable, request.fallbackResId, request.defaults.fallback)
            ?: getDrawableCompat(request, request.errorDrawable, request.errorResId, request.defaults.error)
      } else {
        getDrawableCompat(request, request.errorDrawable, request.errorResId, request.defaults.error)
      }
      return ErrorResult(drawable, request, e)
    }

    fun canUseHardwareConfig(request: ImageRequest, config: Bitmap.Config?): Boolean {
      // Only HARDWARE can be refused: every other config, null included, passes. A ViewTarget
      // whose view is not attached also passes, because the acceleration check runs only while the
      // view is attached.
      if (config != Bitmap.Config.HARDWARE) return true
      if (!request.allowHardware) return false
      val target = request.target
      if (target is ViewTarget) {
        val view = target.view
        if (view.isAttachedToWindow && !view.isHardwareAccelerated) return false
      }
      return true
    }
  }

  fun createOptions(request: ImageRequest, size: Size): Options {
    // Example: a HARDWARE request with no transformations, whose attached view is not hardware
    // accelerated, fails canUseHardwareConfig and decodes as ARGB_8888.
    val config: Bitmap.Config = if (!request.transformations.isEmpty() && request.bitmapConfig !in VALID_TRANSFORMATION_CONFIGS) {
      Bitmap.Config.ARGB_8888
    } else if (request.bitmapConfig == Bitmap.Config.HARDWARE && (!canUseHardwareConfig(request, request.bitmapConfig) || !bitmapPolicy.allowHardware(size))) {
      Bitmap.Config.ARGB_8888
    } else {
      request.bitmapConfig
    }
    // fixed policy value used while offline
    val cachePolicy = if (settings.isOnline) request.networkCachePolicy else 4
    // The result is FIT unless both sides are known. A width of 300 with an Undefined height
    // ignores request.scale.
    val scale = if (size.width != Dimension.Undefined && size.height != Dimension.Undefined) request.scale else Scale.FIT
    // Checks the resolved config. A HARDWARE request forced to ARGB_8888 with no transformations
    // still allows RGB_565 if the request does.
    val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8

    return Options(
        request.context,
        config,
        request.colorSpace,
        size,
        scale,
        allowInexactSize(request),
        allowRgb565,
        request.premultipliedAlpha,
        request.diskCacheKey,
        request.headers,
        request.tags,
        request.parameters,
        request.memoryCachePolicy,
        request.diskCachePolicy,
        cachePolicy
    )
  }
}
