package com.sytenix.mapping.kml

import com.sytenix.Color
import com.sytenix.internal.jni.CoreKMLScreenOverlay
import com.sytenix.internal.wrapping.WrapperCachingFactory

/** Represents a KML ScreenOverlay. */
public class KmlScreenOverlay internal constructor(
    internal val coreKmlScreenOverlay: CoreKMLScreenOverlay,
    addToCache: Boolean
) : KmlNode(coreKmlScreenOverlay) {

    /**
     * The public icon constructor always passes true, so overlays created by callers are
     * registered with Factory.
     */
    init {
        if (addToCache) {
            // register this wrapper for its core object
            Factory.cache(coreKmlScreenOverlay, this)
        }
    }

    /** Creates a screen overlay with the given [icon]. */
    public constructor(icon: KmlIcon?) : this(CoreKMLScreenOverlay(icon?.coreKmlIcon), addToCache = true) {
        // Keep the caller's instance so the getter returns it instead of converting a new wrapper
        // from the core icon.
        this._icon = icon
    }

    /** The [Color] of the overlay. */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreKmlScreenOverlay.color)!!
        set(value) {
            coreKmlScreenOverlay.color = value.coreColor
        }

    /**
     * The relative draw order of the overlay.
     * */
    public var drawOrder: Int
        get() = coreKmlScreenOverlay.drawOrder
        set(value) {
            coreKmlScreenOverlay.drawOrder = value
        }

    /**
     * A null here means not yet read, or set to null. While it is null, each read queries the core
     * again.
     */
    private var _icon: KmlIcon? = null
    /** The [KmlIcon] of this KmlScreenOverlay. */
    public var icon: KmlIcon?
        get() = _icon ?: KmlIcon.Factory.convertToPublic(coreKmlScreenOverlay.icon).also { _icon = it }
        set(value) {
            // The cached wrapper is set along with the core, so later reads return this exact
            // instance.
            _icon = value
            coreKmlScreenOverlay.icon = value?.coreKmlIcon
        }

    /**
     * Same caching as _icon. The first non-null conversion is kept and returned on later reads,
     * and the setter replaces it.
     */
    private var _overlayCoordinate: KmlImageCoordinate? = null
    /** The [KmlImageCoordinate] specifies the origin point on the image. */
    public var overlayCoordinate: KmlImageCoordinate?
        get() = _overlayCoordinate
            ?: KmlImageCoordinate.Factory.convertToPublic(coreKmlScreenOverlay.overlayCoordinate).also { _overlayCoordinate = it }
        set(value) {
            _overlayCoordinate = value
            coreKmlScreenOverlay.overlayCoordinate = value?.coreKmlImageCoordinate
        }

    /**
     * The rotation of the overlay.
     * */
    public var rotation: Double
        get() = coreKmlScreenOverlay.rotation
        set(value) {
            // Rotation and drawOrder are not cached. Each read and write goes to the core overlay.
            coreKmlScreenOverlay.rotation = value
        }

    private var _rotationCoordinate: KmlImageCoordinate? = null
    /** The [KmlImageCoordinate] specifying the point around which the image is rotated. */
    public var rotationCoordinate: KmlImageCoordinate?
        get() = _rotationCoordinate ?: KmlImageCoordinate.Factory.convertToPublic(coreKmlScreenOverlay.rotationCoordinate).also {
            _rotationCoordinate = it
        }
        set(value) {
            _rotationCoordinate = value
            coreKmlScreenOverlay.rotationCoordinate = value?.coreKmlImageCoordinate
        }

    private var _screenCoordinate: KmlImageCoordinate? = null
    /**
     * The [KmlImageCoordinate] specifying the point on the screen
     * that the overlay is mapped to.
     * */
    public var screenCoordinate: KmlImageCoordinate?
        get() = _screenCoordinate ?: KmlImageCoordinate.Factory.convertToPublic(coreKmlScreenOverlay.screenCoordinate).also {
            _screenCoordinate = it
        }
        set(value) {
            _screenCoordinate = value
            coreKmlScreenOverlay.screenCoordinate = value?.coreKmlImageCoordinate
        }

    /**
     * Cached like the other image coordinates. A null size re-reads the core on every get.
     */
    private var _size: KmlImageCoordinate? = null
    /**
     * The [KmlImageCoordinate] specifying the size of the overlay.
     * */
    public var size: KmlImageCoordinate?
        get() = _size ?: KmlImageCoordinate.Factory.convertToPublic(coreKmlScreenOverlay.size).also {
            _size = it
        }
        set(value) {
            _size = value
            coreKmlScreenOverlay.size = value?.coreKmlImageCoordinate
        }

    internal object Factory : WrapperCachingFactory<CoreKMLScreenOverlay, KmlScreenOverlay>(
        ::KmlScreenOverlay
    )
}
