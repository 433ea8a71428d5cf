package com.sytenix.mapping.symbology

import android.graphics.drawable.BitmapDrawable

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CorePictureFillSymbol
import com.sytenix.internal.platformextensions.getCoreImage
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A fill symbol used for rendering polygon geometries with a picture.
 *
 * @param addToCache whether the new instance is registered in the factory cache
 * @see FillSymbol
 */
public class PictureFillSymbol internal constructor(
    internal val corePictureFillSymbol: CorePictureFillSymbol,
    addToCache: Boolean
) : FillSymbol(corePictureFillSymbol), Loadable by LoadableImplWithCore(corePictureFillSymbol) {

    /**
     * Creates a PictureFillSymbol with no initial image.
     */
    public constructor() : this(CorePictureFillSymbol(), true)

    /**
     * Creates a PictureFillSymbol with a given url.
     *
     * @param url the url pointing to the symbol's picture
     */
    public constructor(url: String) : this(CorePictureFillSymbol(url), true)

    /**
     * The public constructors and createWithImage pass true, so those wrappers are registered
     * against their core object. This lets a later conversion of the same core symbol return this
     * instance instead of a new wrapper.
     */
    init {
        if (addToCache) {
            Factory.cache(corePictureFillSymbol, this)
        }
    }

    /**
     * A companion object providing static methods to convert between core and public classes.
     */
    internal object Factory :
        WrapperCachingFactory<CorePictureFillSymbol, PictureFillSymbol>(::PictureFillSymbol)

    /**
     * An override which returns a [PictureFillSymbol] clone of this symbol.
     */
    public override fun clone(): PictureFillSymbol =
        Factory.convertToPublic(corePictureFillSymbol.clone() as CorePictureFillSymbol)!!

    /**
     * An override which compares the internal core objects to determine equality between two symbols.
     */
    public override fun equals(other: Any?): Boolean {
        // Equality follows the wrapped core objects, so two wrappers around the same core symbol
        // compare equal. Any other type, including a different Symbol subclass, is never equal.
        if (other is PictureFillSymbol) {
            return corePictureFillSymbol == other.corePictureFillSymbol
        }
        return false
    }

    /**
     * The rotation angle.
     */
    public var angle: Double
        get() = corePictureFillSymbol.angle
        set(value) {
            corePictureFillSymbol.angle = value
        }

    /**
     * The symbol height.
     */
    public var height: Float
        get() = corePictureFillSymbol.height
        set(value) {
            corePictureFillSymbol.height = value
        }

    /**
     * Decoded image, kept so repeated reads of image do not convert the core image again.
     */
    private var _image: BitmapDrawable? = null

    /**
     * The image to use as the symbol's fill.
     *
     * @see createWithImage
     */
    public val image: BitmapDrawable?
        get() {
            // When core has no image this stays null, and each later read checks core again.
            if (_image == null) {
                _image = corePictureFillSymbol.image?.bitmapDrawable
            }
            return _image
        }

    /**
     * The offset of the symbol in the x-direction.
     */
    public var offsetX: Double
        get() = corePictureFillSymbol.offsetX
        set(value) {
            corePictureFillSymbol.offsetX = value
        }

    /**
     * The offset of the symbol in the y-direction.
     */
    public var offsetY: Double
        get() = corePictureFillSymbol.offsetY
        set(value) {
            corePictureFillSymbol.offsetY = value
        }

    /**
     * The opacity of the symbol.
     */
    public var opacity: Float
        get() = corePictureFillSymbol.opacity
        set(value) {
            corePictureFillSymbol.opacity = value
        }

    /**
     * The scale of the symbol in the x-direction.
     */
    public var scaleX: Double
        get() = corePictureFillSymbol.scaleX
        set(value) {
            corePictureFillSymbol.scaleX = value
        }

    /**
     * The scale of the symbol in the y-direction.
     */
    public var scaleY: Double
        get() = corePictureFillSymbol.scaleY
        set(value) {
            corePictureFillSymbol.scaleY = value
        }

    /**
     * The URL referencing a resource to use for the symbol's image.
     */
    public val url: String
        get() = corePictureFillSymbol.url

    /**
     * The symbol width.
     */
    public var width: Float
        get() = corePictureFillSymbol.width
        set(value) {
            corePictureFillSymbol.width = value
        }

    /**
     * Returns a [MultilayerPolygonSymbol] equivalent to this symbol.
     */
    public fun toMultilayerSymbol(): MultilayerPolygonSymbol {
        // The result is a separate MultilayerPolygonSymbol built from the core conversion. The !!
        // asserts that core always returns a convertible polygon symbol here.
        return MultilayerPolygonSymbol.Factory.convertToPublic(corePictureFillSymbol.toMultilayerSymbol())!!
    }

    /**
     * A companion object providing a static method to create a [PictureFillSymbol] from the supplied image.
     */
    public companion object {
        /**
         * Creates a [PictureFillSymbol] from a given [image].
         *
         * @param image the image to use as the symbol's fill
         */
        public fun createWithImage(image: BitmapDrawable): PictureFillSymbol {
            // The caller's drawable is stored directly, so image returns that same object rather
            // than one decoded back from the core image.
            return PictureFillSymbol(CorePictureFillSymbol(image.getCoreImage()), true).also {
                // cache the image in advance to avoid unnecessary intermediate conversions
                it._image = image
            }
        }
    }
}
