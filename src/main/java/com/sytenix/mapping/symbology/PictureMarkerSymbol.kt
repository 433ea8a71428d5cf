package com.sytenix.mapping.symbology

import android.graphics.drawable.BitmapDrawable
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CorePictureMarkerSymbol
import com.sytenix.internal.platformextensions.getCoreImage
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A marker symbol created from an image, or a [URL][url] to an image.
 */
public class PictureMarkerSymbol internal constructor(
    internal val corePictureMarkerSymbol: CorePictureMarkerSymbol,
    addToCache: Boolean
) : MarkerSymbol(corePictureMarkerSymbol), Loadable by LoadableImplWithCore(corePictureMarkerSymbol) {

    /**
     * Registers this wrapper with Factory against its core object so that lookups through Factory
     * can find this instance. The public constructors and createWithImage always pass true.
     */
    init {
        if (addToCache) {
            Factory.cache(corePictureMarkerSymbol, this)
        }
    }

    /**
     * Constructs an empty PictureMarkerSymbol. A [url] or [image] must be set before the symbol can be drawn.
     */
    public constructor() : this(corePictureMarkerSymbol = CorePictureMarkerSymbol(), addToCache = true)

    /**
     * Constructs a PictureMarkerSymbol with an image located at the given [url].
     *
     * @param url an absolute or relative path to the image
     */
    public constructor(url: String) : this(corePictureMarkerSymbol = CorePictureMarkerSymbol(url), addToCache = true)

    /**
     * Companion object for [PictureMarkerSymbol]
     */
    public companion object {
        /**
         * Constructs a PictureMarkerSymbol with the given [BitmapDrawable] image.
         *
         * @param image the bitmap image to load
         */
        public fun createWithImage(image: BitmapDrawable): PictureMarkerSymbol {
            // Keeps the caller's drawable in _image so the image getter returns that same instance
            // instead of converting the core image back.
            return PictureMarkerSymbol(CorePictureMarkerSymbol(image.getCoreImage()), addToCache = true).apply {
                this._image = image
            }
        }
    }

    internal object Factory: WrapperCachingFactory<CorePictureMarkerSymbol, PictureMarkerSymbol>(::PictureMarkerSymbol)

    /**
     * Creates a deep clone of this PictureMarkerSymbol.
     */
    public override fun clone(): PictureMarkerSymbol {
        /**
         * The clone is a new core object, so Factory wraps it in a new PictureMarkerSymbol. The !!
         * assumes conversion of a non-null core object never yields null.
         */
        return Factory.convertToPublic(corePictureMarkerSymbol.clone() as CorePictureMarkerSymbol)!!
    }

    /**
     * Returns true if all properties of this symbol are equal, false otherwise.
     */
    public override fun equals(other: Any?): Boolean {
        // Equality is decided by the core objects, not by wrapper identity or the cached drawable.
        return if (other is PictureMarkerSymbol) {
            corePictureMarkerSymbol == other.corePictureMarkerSymbol
        } else {
            false
        }
    }

    /**
     * Holds the drawable once known. It stays null until an image exists, so a URL symbol fills it
     * only after loading.
     */
    private var _image: BitmapDrawable? = null

    /**
     * A bitmap drawable of the image used to display the marker.
     *
     * If the symbol was loaded using a URL, this value will be non-null once the symbol is loaded.
     */
    public val image: BitmapDrawable?
        get() {
            // A null core image leaves _image null, so later reads try again. Once a drawable is
            // stored, every later read returns it without consulting the core.
            return _image ?: corePictureMarkerSymbol.image?.let { it.bitmapDrawable }.also { _image = it }
        }

    /**
     * The height of the marker.
     *
     * If the symbol was loaded using a URL, this value will be set automatically once the symbol is loaded.
     */
    public var height: Float
        get() = corePictureMarkerSymbol.height
        set(value) {
            corePictureMarkerSymbol.height = value
        }

    /**
     * The opacity of the marker symbol.
     */
    public var opacity: Float
        get() = corePictureMarkerSymbol.opacity
        set(value) {
            corePictureMarkerSymbol.opacity = value
        }

    /**
     * The URL to the image used to display the marker.
     *
     * This value is `null` if an image was used instead to create this symbol.
     */
    public val url: String?
        get() = corePictureMarkerSymbol.url

    /**
     * The width of the marker.
     *
     * If the symbol was loaded using a URL, this value will be set automatically once the symbol is loaded.
     */
    public var width: Float
        get() = corePictureMarkerSymbol.width
        set(value) {
            corePictureMarkerSymbol.width = value
        }

    /**
     * Converts this PictureMarkerSymbol into a MultilayerPointSymbol.
     */
    public fun toMultilayerSymbol(): MultilayerPointSymbol {
        // The result is wrapped by MultilayerPointSymbol's factory; the !! assumes the core
        // conversion never returns null.
        return MultilayerPointSymbol.Factory.convertToPublic(corePictureMarkerSymbol.toMultilayerSymbol())!!
    }
}
