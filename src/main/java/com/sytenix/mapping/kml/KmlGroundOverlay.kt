package com.sytenix.mapping.kml

import com.sytenix.Color
import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreKMLGroundOverlay
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Represents a GroundOverlay element in KML markup. A KML GroundOverlay defines an image
 * that should be overlaid onto a specified area on the ground.
 */
public class KmlGroundOverlay : KmlNode {

    /**
     * Caches the public Geometry so repeated reads return one instance. The setter updates it
     * along with the core.
     */
    private var _geometry: Geometry? = null

    /**
     * Null means either no icon or not yet read. The getter therefore asks the core again until a
     * non-null icon is cached.
     */
    private var _icon: KmlIcon? = null

    internal val coreKmlGroundOverlay: CoreKMLGroundOverlay

    /**
     * Creates a KmlGroundOverlay with a corresponding [CoreKMLGroundOverlay].
     */
    internal constructor(
        coreKmlGroundOverlay: CoreKMLGroundOverlay,
        addToCache: Boolean
    ) : super(coreKmlGroundOverlay) {
        this.coreKmlGroundOverlay = coreKmlGroundOverlay
        // Registers this wrapper so the core overlay maps back to this instance. The public
        // constructor always passes true.
        if (addToCache) {
            Factory.cache(coreKmlGroundOverlay, this)
        }
    }

    /**
     * Creates a KmlGroundOverlay with a [geometry] and [icon].
     */
    public constructor(geometry: Geometry, icon: KmlIcon?) : this(
        CoreKMLGroundOverlay(geometry.coreGeometry, icon?.coreKmlIcon),
        true
    ) {
        // Stores the caller's objects so the getters return them without converting the core
        // values.
        this._geometry = geometry
        this._icon = icon
    }

    /**
     * Altitude of the ground overlay.
     */
    public var altitude: Double
        get() = coreKmlGroundOverlay.altitude
        set(value) {
            coreKmlGroundOverlay.altitude = value
        }

    /**
     * The type of altitude assigned to this GroundOverlay.
     */
    public var altitudeMode: KmlAltitudeMode
        get() = KmlAltitudeMode.Factory.convertToPublic(coreKmlGroundOverlay.altitudeMode)
        set(value) {
            coreKmlGroundOverlay.altitudeMode = value.coreKmlAltitudeMode
        }

    /**
     * The color value of the ground overlay.
     */
    public var color: Color?
        get() = Color.Factory.convertToPublic(coreKmlGroundOverlay.color)
        set(value) {
            coreKmlGroundOverlay.color = value?.coreColor
        }

    /**
     * The drawing order of this overlay, used for drawing order relative to other overlays.
     */
    public var drawOrder: Int
        get() = coreKmlGroundOverlay.drawOrder
        set(value) {
            coreKmlGroundOverlay.drawOrder = value
        }

    /**
     * The geometry of this GroundOverlay.
     */
    public var geometry: Geometry
        get() {
            _geometry?.let {
                return it
            }
            // Reached only when nothing is cached yet. The !! throws if the core geometry converts
            // to null.
            return Geometry.Factory.convertToPublic(coreKmlGroundOverlay.geometry)!!.also {
                _geometry = it
            }
        }
        set(value) {
            // Cache and core are updated together, so the next read returns exactly the value set
            // here.
            _geometry = value
            coreKmlGroundOverlay.geometry = value.coreGeometry
        }

    /**
     * The icon of the ground overlay with data about its refresh mode, uri, and view refresh mode.
     */
    public var icon: KmlIcon?
        get() = _icon ?: KmlIcon.Factory.convertToPublic(coreKmlGroundOverlay.icon).also {
            // Cached only when the conversion is non-null; a null result is retried on the next
            // read.
            _icon = it
        }
        set(value) {
            // Setting null clears both the cache and the core icon.
            this._icon = value
            coreKmlGroundOverlay.icon = value?.coreKmlIcon
        }

    /**
     * The rotation of the ground overlay.
     */
    public var rotation: Double
        get() = coreKmlGroundOverlay.rotation
        set(value) {
            coreKmlGroundOverlay.rotation = value
        }

    internal object Factory : WrapperCachingFactory<CoreKMLGroundOverlay, KmlGroundOverlay>(
        ::KmlGroundOverlay
    )
}
