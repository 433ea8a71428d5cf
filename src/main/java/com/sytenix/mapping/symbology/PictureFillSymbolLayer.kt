package com.sytenix.mapping.symbology

import android.graphics.drawable.BitmapDrawable

import com.sytenix.Color
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CorePictureFillSymbolLayer
import com.sytenix.internal.platformextensions.getCoreImage
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A fill symbol layer displaying a picture.
 */
public class PictureFillSymbolLayer internal constructor(
    internal val corePictureFillSymbolLayer: CorePictureFillSymbolLayer
) : FillSymbolLayer(corePictureFillSymbolLayer), Loadable by LoadableImplWithCore(corePictureFillSymbolLayer) {

    /**
     * Creates a PictureFillSymbolLayer with the specified [uri].
     *
     * @param uri the uri pointing to the picture
     */
    public constructor(uri: String) : this(CorePictureFillSymbolLayer(uri))

    /**
     * A companion object providing static methods to convert between core and public classes.
     */
    internal object Factory :
        WrappingFactory<CorePictureFillSymbolLayer, PictureFillSymbolLayer>(::PictureFillSymbolLayer)

    /**
     * An override which returns a [PictureFillSymbolLayer] clone of this fill symbol layer.
     */
    public override fun clone(): PictureFillSymbolLayer =
        Factory.convertToPublic(corePictureFillSymbolLayer.clone() as CorePictureFillSymbolLayer)!!

    /**
     * Decoded image, cached so repeated reads do not convert again. It stays null while core has
     * no image, so later reads retry.
     */
    private var _image: BitmapDrawable? = null

    /**
     * The image for the symbol layer.
     *
     * @see createWithImage
     */
    public val image: BitmapDrawable?
        get() {
            if (_image == null) {
                _image = corePictureFillSymbolLayer.image?.bitmapDrawable
            }
            return _image
        }

    /**
     * The color to use for tinting the image.
     */
    public var tintColor: Color
        get() = Color.Factory.convertToPublic(corePictureFillSymbolLayer.tintColor)!!
        set(value) {
            // Only the core color is stored. The getter builds a fresh Color from core on every
            // read, so the object passed in here is not the one returned.
            corePictureFillSymbolLayer.tintColor = value.coreColor
        }

    /**
     * The URI of the picture.
     */
    public val uri: String
        get() = corePictureFillSymbolLayer.uri

    /**
     * A companion object providing a static method to create a [PictureFillSymbolLayer].
     */
    public companion object {
        /**
         * Creates a [PictureFillSymbolLayer] instance from a given [image].
         *
         * @param image the image for the symbol layer
         */
        public fun createWithImage(image: BitmapDrawable): PictureFillSymbolLayer {
            // Unlike PictureFillSymbol, this wrapper is not registered in any cache. Keeping the
            // drawable makes image return the caller's object without a round trip through core.
            return PictureFillSymbolLayer(CorePictureFillSymbolLayer(image.getCoreImage())).also {
                // cache the image in advance to avoid unnecessary intermediate conversions
                it._image = image
            }
        }
    }
}
