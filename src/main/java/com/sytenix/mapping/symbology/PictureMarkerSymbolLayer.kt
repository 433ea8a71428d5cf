package com.sytenix.mapping.symbology

import android.graphics.drawable.BitmapDrawable
import com.sytenix.Color
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CorePictureMarkerSymbolLayer
import com.sytenix.internal.platformextensions.getCoreImage
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A marker symbol layer made up of an image.
 *
 * The image for a PictureMarkerSymbolLayer can come from a [uri] or from a [BitmapDrawable].
 */
public class PictureMarkerSymbolLayer internal constructor(
    internal val corePictureMarkerSymbolLayer: CorePictureMarkerSymbolLayer,
) : MarkerSymbolLayer(corePictureMarkerSymbolLayer), Loadable by LoadableImplWithCore(corePictureMarkerSymbolLayer) {

    /**
     * Constructs a PictureMarkerSymbolLayer with an image located at the given [uri].
     *
     * @param uri an absolute or relative path to an image
     */
    public constructor(uri: String) : this(corePictureMarkerSymbolLayer = CorePictureMarkerSymbolLayer(uri))

    /**
     * Companion object for [PictureMarkerSymbolLayer]
     */
    public companion object {
        /**
         * Constructs a PictureMarkerSymbolLayer with the given [BitmapDrawable] image.
         *
         * @param image the bitmap image to load
         */
        public fun createWithImage(image: BitmapDrawable): PictureMarkerSymbolLayer {
            // Keeps the caller's drawable in _image so the image getter returns that same
            // instance.
            return PictureMarkerSymbolLayer(CorePictureMarkerSymbolLayer(image.getCoreImage())).apply {
                this._image = image
            }
        }
    }

    /**
     * Unlike PictureMarkerSymbol, this uses a WrappingFactory and the constructor takes only the
     * core object, with no cache registration.
     */
    internal object Factory : WrappingFactory<CorePictureMarkerSymbolLayer, PictureMarkerSymbolLayer>(::PictureMarkerSymbolLayer)

    /**
     * Returns a new PictureMarkerSymbolLayer that is a copy of this PictureMarkerSymbolLayer.
     */
    public override fun clone(): PictureMarkerSymbolLayer {
        /**
         * The copy is a separate core object; the !! assumes the factory never returns null for
         * it.
         */
        return Factory.convertToPublic(corePictureMarkerSymbolLayer.clone() as CorePictureMarkerSymbolLayer)!!
    }

    private var _image: BitmapDrawable? = null

    /**
     * A bitmap drawable of the image used to display the marker symbol layer.
     *
     * If the symbol layer was loaded using a URL, this value will be non-null once the symbol layer is loaded.
     */
    public val image: BitmapDrawable?
        get() {
            // Stores the first non-null conversion and returns it from then on. A null core image,
            // as before a URI has loaded, leaves _image null so the next read retries.
            return _image ?: corePictureMarkerSymbolLayer.image?.let { it.bitmapDrawable }.also { _image = it }
        }

    /**
     * The color used to tint the picture.
     */
    public var tintColor: Color
        get() = Color.Factory.convertToPublic(corePictureMarkerSymbolLayer.tintColor)!!
        set(value) {
            // Only the core color is stored; the getter converts from the core on every read.
            corePictureMarkerSymbolLayer.tintColor = value.coreColor
        }

    /**
     * The URI to the image used to display the marker.
     *
     * This value is `null` if an image was used instead to create this symbol layer.
     */
    public val uri: String?
        get() = corePictureMarkerSymbolLayer.uri
}
