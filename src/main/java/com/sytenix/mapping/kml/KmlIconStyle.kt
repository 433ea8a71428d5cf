package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLIconStyle
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A style that includes icon scale and color, with an icon image and hot spot.
 *
 * @property hotSpot Gets or sets the hot spot value.
 * @property icon Gets or sets the icon.
 * @property scale Gets or sets the scale value.
 */
public class KmlIconStyle internal constructor(
    internal val coreKmlIconStyle: CoreKMLIconStyle
) : KmlColorStyle(coreKmlIconStyle) {

    public constructor(icon: KmlIcon? = null, scale: Double = 1.0) : this(
        CoreKMLIconStyle(icon?.coreKmlIcon, scale)
    ) {
        // Keep the caller's icon so the getter returns this same object instead of converting the
        // core icon again.
        _icon = icon
    }

    /**
     * Gets or sets the heading value.
     */
    public var heading: Double
        get() = coreKmlIconStyle.heading
        set(value) {
            coreKmlIconStyle.heading = value
        }

    private var _hotSpot: KmlImageCoordinate? = null
    /**
     * Gets or sets the hot spot value.
     */
    public var hotSpot: KmlImageCoordinate?
        get() {
            // The converted hot spot is kept after the first read, so later reads return the same
            // object. While the core value converts to null, every read tries the conversion
            // again.
            if (_hotSpot == null) {
                _hotSpot = KmlImageCoordinate.Factory.convertToPublic(coreKmlIconStyle.hotSpot)
            }
            return _hotSpot
        }
        set(value) {
            // Update the cached wrapper and the core style together so the getter and the core
            // stay in step. A null clears both.
            _hotSpot = value
            coreKmlIconStyle.hotSpot = value?.coreKmlImageCoordinate
        }

    private var _icon: KmlIcon? = null
    /**
     * Gets or sets the icon. The icon value holds information about the image that is drawn for
     * the icon in this style.
     */
    public var icon: KmlIcon?
        get() {
            // Same lazy caching as hotSpot: the conversion runs once unless it gives null.
            if (_icon == null) {
                _icon = KmlIcon.Factory.convertToPublic(coreKmlIconStyle.icon)
            }
            return _icon
        }
        set(value) {
            _icon = value
            coreKmlIconStyle.icon = value?.coreKmlIcon
        }

    /**
     * Gets or sets the scale value.
     */
    public var scale: Double
        get() = coreKmlIconStyle.scale
        set(value) {
            coreKmlIconStyle.scale = value
        }

    internal object Factory : WrappingFactory<CoreKMLIconStyle, KmlIconStyle>(::KmlIconStyle)
}
