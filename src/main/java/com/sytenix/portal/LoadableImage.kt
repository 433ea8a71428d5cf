package com.sytenix.portal

import android.graphics.drawable.BitmapDrawable
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreLoadableImage
import com.sytenix.internal.platformextensions.getCoreImage
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.flow.StateFlow

/**
 * Represents an image resource that can be accessed from a client on the Internet by its URI or file path. The image
 * is loaded asynchronously. The [uri] property identifies the image to be loaded using a URL or file path. Once the
 * image is loaded, it is available as an [image] property. [cancelLoad] may be called to cancel loading while the
 * image is downloading.
 */
public class LoadableImage internal constructor(internal val coreLoadableImage: CoreLoadableImage) : Loadable {

  /**
   * Creates a loadable image from a URI.
   *
   * @param uri The web URI or file path for this image.
   */
  public constructor(uri: String): this(CoreLoadableImage(uri)) {
    // Seeds the cached uri from the argument, so reading uri never has to ask the core object for
    // it.
    _uri = uri
  }

  /**
   * Load, retry, cancel and status all come from this core-backed delegate, so they follow the
   * core image's lifecycle.
   */
  private val loadableDelegate = LoadableImplWithCore(coreLoadableImage)

  /**
   * Cancels loading for the current image.
   *
   * @see [load]
   */
  override fun cancelLoad() {
    loadableDelegate.cancelLoad()
  }

  /**
   * Returns the bitmap drawable from the loaded image.
   */
  public val image: BitmapDrawable?
    get() = _image ?: coreLoadableImage.image?.run { this.bitmapDrawable }.also { _image = it }

  /** Backing field for [image]. */
  private var _image: BitmapDrawable? = null

  /**
   * A flow for the current load status.  It notifies LoadStatus.NotLoaded initially. After calling
   * [load], the status will change to LoadStatus.Loading.  After [load] succeeds,
   * the status will change to LoadStatus.Loaded.  If [load] fails, the status will change to
   * LoadStatus.FailedToLoad.  Calling [retryLoad] will reset the status to LoadStatus.Loading.
   *
   * @see [StateFlow]
   */
  override val loadStatus: StateFlow<LoadStatus>
    get() = loadableDelegate.loadStatus

  /**
   * Retrieves the web URI or file path that identifies the image to be loaded.
   */
  public val uri: String
    get() = _uri ?: coreLoadableImage.uri.also { _uri = it }

  /** Backing field for [uri]. */
  private var _uri: String? = null

  /**
   * Loads the resource. Further contextual information can be retrieved from the error if the load operation failed.
   *
   * @see [retryLoad]
   */
  override suspend fun load(): Result<Unit> =
    loadableDelegate.load()

  /**
   * Forces the resource to be reloaded. Further contextual information can be retrieved from the error if the load
   * operation failed.
   *
   * @see [load]
   */
  override suspend fun retryLoad(): Result<Unit> =
    loadableDelegate.retryLoad()

  /** A factory which wraps a Core loadable image as a [LoadableImage]. */
  public object Factory :
    WrappingFactory<CoreLoadableImage, LoadableImage>(::LoadableImage)

  public companion object {
    /**
     * Creates a loadable image from a bitmap drawable.
     *
     * @param image a bitmap drawable
     */
    public fun createWithImage(image: BitmapDrawable): LoadableImage {
      // The core image is built from the drawable, so this image has no URI to fetch.
      return LoadableImage(CoreLoadableImage(image.getCoreImage())).apply {
        // Caching the passed drawable makes image return that same instance instead of converting
        // the core image back.
        _image = image
      }
    }
  }
}
