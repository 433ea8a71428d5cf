package com.sytenix.mapping.layers

import com.sytenix.internal.androidextensions.determineCultureWithNewIso
import com.sytenix.internal.jni.CoreBingMapsLayer
import com.sytenix.internal.jni.CorePortalCreatedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.portal.Portal
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.Locale

/**
 * A BingMapsLayer is a tiled basemap layer that is based on Bing Maps.
 * You can either use a portal or a Bing Maps API key to access basemap styles.
 */
public class BingMapsLayer internal constructor(
    internal val coreBingMapsLayer: CoreBingMapsLayer,
    addToCache: Boolean
) : ServiceImageTiledLayer(coreBingMapsLayer) {

    /**
     * Creates a BingMapsLayer instance with a Portal.
     *
     * @param portal the portal to use with the basemap style
     * @param style the basemap style
     */
    public constructor(portal: Portal, style: BingMapsLayerStyle) : this(
        CoreBingMapsLayer(
            portal.corePortal,
            style.coreBingMapsLayerStyle
        ),
        true
    ) {
        // Keep the given instance so the portal getter returns it rather than a new wrapper
        // converted from the core portal.
        _portal = portal
    }

    /**
     * Creates a BingMapsLayer instance with a Bing Maps API key.
     *
     * @param bingMapsKey the Bing Maps API key
     * @param style the basemap style
     */
    public constructor(bingMapsKey: String, style: BingMapsLayerStyle) : this(
        CoreBingMapsLayer(
            bingMapsKey,
            style.coreBingMapsLayerStyle
        ),
        true
    )

    /**
     * Maps each core layer to one wrapper, so converting the same core object returns the cached
     * BingMapsLayer instead of a new one.
     */
    public object Factory :
        WrapperCachingFactory<CoreBingMapsLayer, BingMapsLayer>(::BingMapsLayer)

    /**
     * Creates a copy of this BingMapsLayer.
     */
    public override fun clone(): BingMapsLayer {
        // The clone is a new core object, so this wraps it in a new BingMapsLayer rather than
        // returning this one.
        return Factory.convertToPublic(
            coreBingMapsLayer.clone() as CoreBingMapsLayer
        )!!
    }

    /**
     * Bing Maps API key.
     */
    public var key: String
        @JvmName("getKey")
        get() = coreBingMapsLayer.key
        @JvmName("setKey")
        set(value) {
            coreBingMapsLayer.key = value
        }

    private var _locale: Locale? = null

    /**
     * Locale (culture) of the layer.
     */
    public var locale: Locale
        @JvmName("getLocale")
        get() {
            // Built from the core culture string on first read, then kept. The setter stores the
            // Locale as given, while the core receives the value from determineCultureWithNewIso.
            _locale = _locale ?: Locale(coreBingMapsLayer.culture)
            return _locale!!
        }
        @JvmName("setLocale")
        set(value) {
            _locale = value
            coreBingMapsLayer.culture = value.determineCultureWithNewIso()
        }

    /**
     * Portal used with the Bing Maps service.
     */
    private var _portal: Portal? = null
    public val portal: Portal?
        @JvmName("getPortal")
        get() {
            // While the conversion yields null, _portal stays null and the conversion runs again
            // on each read.
            _portal = _portal ?: Portal.Factory.convertToPublic(coreBingMapsLayer.portal)
            return _portal
        }

    /**
     * Basemap style.
     */
    public val style: BingMapsLayerStyle
        /**
         * Converted on every read into one of the singleton style objects. Throws
         * IllegalArgumentException if the core style is UNKNOWN.
         */
        @JvmName("getStyle")
        get() = BingMapsLayerStyle.Factory.convertToPublic(coreBingMapsLayer.style)

    /**
     * Emits the portal passed to the key portal created callback.
     */
    private val _keyPortalCreated = MutableSharedFlow<Portal>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    internal val keyPortalCreated: SharedFlow<Portal> = _keyPortalCreated.asSharedFlow()

    /**
     * Implementation of the key portal created callback.
     */
    private val keyPortalCreatedCallbackListener = CorePortalCreatedCallbackListener {
        // With an unbounded extra buffer, tryEmit never fails or suspends. There is no replay, so
        // a portal emitted with no collector is lost.
        _keyPortalCreated.tryEmit(Portal.Factory.convertToPublic(it)!!)
    }

    /**
     * Runs after the property initializers above, so the listener already exists when it is
     * registered.
     */
    init {
        if (addToCache) {
            Factory.cache(coreBingMapsLayer, this)
        }

        // set the callback on the underlying corebingmapslayer through JNI
        coreBingMapsLayer.setKeyPortalCreatedCallback(keyPortalCreatedCallbackListener)
    }
}
