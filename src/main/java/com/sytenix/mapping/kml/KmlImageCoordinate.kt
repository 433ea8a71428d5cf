package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLImageCoordinate
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A structure that represents a location within an image expressed as x,y coordinates. This
 * structure is used to describe a point or spot in an image, such as hot spots.
 *
 * @param x An x coordinate of the KML image coordinate.
 * @param y A y coordinate of the KML image coordinate.
 * @param xUnits Units of the x coordinate.
 * @param yUnits Units of the y coordinate.
 */
public class KmlImageCoordinate internal constructor(
    internal val coreKmlImageCoordinate: CoreKMLImageCoordinate
) {

    /**
     * Units are stored per axis, so x and y may use different KmlUnitsType values.
     */
    public constructor(x: Double, y: Double, xUnits: KmlUnitsType, yUnits: KmlUnitsType) : this(
        CoreKMLImageCoordinate(x, y, xUnits.coreKmlUnitsType, yUnits.coreKmlUnitsType)
    )

    public val x: Double
        get() = coreKmlImageCoordinate.x

    /**
     * Units are converted from the core value on each read. The wrapper holds no copy of its own.
     */
    public val xUnits: KmlUnitsType
        get() = KmlUnitsType.Factory.convertToPublic(coreKmlImageCoordinate.xUnits)

    public val y: Double
        get() = coreKmlImageCoordinate.y

    public val yUnits: KmlUnitsType
        get() = KmlUnitsType.Factory.convertToPublic(coreKmlImageCoordinate.yUnits)

    /**
     * Builds public wrappers from core image coordinates, as used by the KmlIconStyle hot spot
     * getter.
     */
    internal object Factory : WrappingFactory<CoreKMLImageCoordinate, KmlImageCoordinate>(::KmlImageCoordinate)
}
