package com.sytenix.mapping.view

import android.graphics.drawable.BitmapDrawable
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.Polygon
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreImageFrame
import com.sytenix.internal.platformextensions.getCoreImage
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.flow.StateFlow

/**
 * An image frame defines an image and its spatial properties with a quadrilateral geometry
 * or with an extent. A quadrilateral geometry defines the rotated position of the image on
 * the globe.
 */
public class ImageFrame internal constructor(
    internal val coreImageFrame: CoreImageFrame
) : Loadable {

    /**
     * Load status, load, retry and cancel all go through this helper, which is bound to the same
     * core frame.
     */
    private val loadableImpl = LoadableImplWithCore(coreImageFrame)

    // private member variables
    private var _image: BitmapDrawable? = null
    /**
     * Cached public wrappers. The constructors and factories fill them; otherwise they are filled
     * from the core frame on first read.
     */
    private var _extent: Envelope? = null
    private var _quadrilateral: Polygon? = null

    /**
     * Creates an ImageFrame object at no specific geographic position. The image
     * is provided by an URI and will be loaded asynchronously.
     *
     * @param uri the image URI of this frame
     */
    public constructor(uri: String) : this(CoreImageFrame(uri))

    /**
     * Creates an ImageFrame object with an extent for its image positioning. The image
     * is provided by an URI and will be loaded asynchronously.
     *
     * @param uri    the image URI of this frame
     * @param extent the extent for this frame
     */
    public constructor(uri: String, extent: Envelope) : this(
        CoreImageFrame(uri, extent.coreEnvelope)
    ) {
        // Keep the caller's Envelope so that extent returns this same instance instead of
        // converting the core envelope back.
        _extent = extent
    }

    /**
     * Creates an ImageFrame object with a quadrilateral for its image positioning.
     * The image is provided by an URI and will be loaded asynchronously.
     *
     * @param uri            the image URI of this frame
     * @param quadrilateral the quadrilateral for this frame
     */
    public constructor(uri: String, quadrilateral: Polygon) : this(
        CoreImageFrame(uri, quadrilateral.corePolygon)
    ) {
        // Keep the caller's Polygon so that quadrilateral returns this same instance instead of
        // converting the core polygon back.
        _quadrilateral = quadrilateral
    }

    /**
     * The image that is shown for this frame.
     */
    public val image: BitmapDrawable?
        get() {
            // Only a non-null image is cached. While the core frame has no image, each read asks
            // it again, so the image shows up here once loading provides one.
            if (_image == null) {
                _image = coreImageFrame.image?.let {
                    it.bitmapDrawable
                }
            }
            return _image
        }

    /**
     * The image URI of this frame.
     */
    public val uri: String
        get() = coreImageFrame.uri

    /**
     * The geographic extent for this frame, or null when a quadrilateral has been set.
     */
    public val extent: Envelope?
        get() {
            // A null result is not kept, so each read re-queries the core frame until it reports
            // an extent.
            if (_extent == null) {
                _extent = Envelope.Factory.convertToPublic(coreImageFrame.extent)
            }
            return _extent
        }

    /**
     * The geographic quadrilateral for this frame, or null when an extent has been set.
     */
    public val quadrilateral: Polygon?
        get() {
            // A null result is not kept, so each read re-queries the core frame until it reports a
            // quadrilateral.
            if (_quadrilateral == null) {
                _quadrilateral =
                    Polygon.Factory.convertToPublic(coreImageFrame.quadrilateral)
            }
            return _quadrilateral
        }

    /**
     * Companion object to construct objects of type ImageFrame.
     */
    public companion object {
        /**
         * Creates an ImageFrame object from the given image and an extent for its
         * positioning on the map. This should only be used if the image already
         * exists in the memory, which is the case when the application has created
         * the corresponding bitmap already. Otherwise it is recommended to create
         * the ImageFrame object without image and load the image asynchronously.
         *
         * @param image  the image for this frame
         * @param extent the extent for this frame
         * @return the created ImageFrame
         */
        public fun createWithImageAndExtent(
            image: BitmapDrawable,
            extent: Envelope
        ): ImageFrame {
            val coreImageFrame = CoreImageFrame(
                image.getCoreImage(),
                extent.coreEnvelope
            )

            // The internal constructor leaves the caches empty, so they are filled just below.
            val imageFrame = ImageFrame(coreImageFrame)

            // Caching the caller's drawable and extent means the getters hand back these same
            // objects without any conversion from core.
            imageFrame._image = image
            imageFrame._extent = extent

            return imageFrame
        }

        /**
         * Creates an ImageFrame object from the given image and a quadrilateral for
         * its positioning on the map. This should only be used if the image already
         * exists in the memory, which is the case when the application has created
         * the corresponding bitmap already. Otherwise it is recommended to create
         * the ImageFrame object without image and load the image asynchronously.
         *
         * @param image            the image for this frame
         * @param quadrilateral the quadrilateral for this frame
         * @return the created ImageFrame
         */
        public fun createWithImageAndQuadrilateral(
            image: BitmapDrawable,
            quadrilateral: Polygon
        ): ImageFrame {
            val coreImageFrame = CoreImageFrame(
                image.getCoreImage(),
                quadrilateral.corePolygon
            )

            val imageFrame = ImageFrame(coreImageFrame)

            // Caching the caller's drawable and polygon means the getters hand back these same
            // objects without any conversion from core.
            imageFrame._image = image
            imageFrame._quadrilateral = quadrilateral

            return imageFrame
        }
    }

    /**
     * Returns the load status.
     */
    public override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * Loads the image frame.
     */
    public override suspend fun load(): Result<Unit> = loadableImpl.load()

    /**
     * Cancels a pending load operation or retry load operation
     */
    public override fun cancelLoad() {
        loadableImpl.cancelLoad()
    }

    /**
     * Retries loading an image frame that previously failed to load hence returning it to the state
     * prior to its calling [load].
     */
    public override suspend fun retryLoad(): Result<Unit> = loadableImpl.retryLoad()

    /**
     * Internal implementation of the [WrappingFactory] interface for the [ImageFrame] class.
     */
    internal object Factory : WrappingFactory<CoreImageFrame, ImageFrame>(::ImageFrame)
}
