package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.geometry.LinearUnit
import com.sytenix.geometry.LinearUnitId
import com.sytenix.internal.jni.CoreGeoprocessingLinearUnit
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the geoprocessing client representation of [CoreGeoprocessingLinearUnit].
 */
@Suppress("unused")
public class GeoprocessingLinearUnit internal constructor(internal val coreGeoprocessingLinearUnit: CoreGeoprocessingLinearUnit) :
    GeoprocessingParameter(coreGeoprocessingLinearUnit) {

    /**
     * Empty geoprocessing linear unit.
     */
    public constructor() : this(CoreGeoprocessingLinearUnit())

    /**
     * Creates a geoprocessing linear unit.
     *
     * @param distance input linear unit distance.
     */
    public constructor(distance: Double) : this(CoreGeoprocessingLinearUnit(distance))

    /**
     * Creates a geoprocessing linear unit.
     *
     * @param distance input linear unit distance.
     * @param geoprocessingLinearUnits input geoprocessing linear unit value.
     */
    public constructor(distance: Double, geoprocessingLinearUnits: GeoprocessingLinearUnits) : this(
        CoreGeoprocessingLinearUnit(distance, geoprocessingLinearUnits.coreGeoprocessingLinearUnits)
    )

    /**
     * Creates a geoprocessing linear unit.
     *
     * @param distance input linear unit distance.
     * @param linearUnit input linear unit value.
     */
    public constructor(distance: Double, linearUnit: LinearUnit) : this(
        CoreGeoprocessingLinearUnit(distance, linearUnit.coreLinearUnit)
    )

    /**
     * Creates a geoprocessing linear unit.
     *
     * @param distance input linear unit distance.
     * @param linearUnitID input linear unit value.
     * */
    public constructor(distance: Double, linearUnitID: LinearUnitId) : this(
        CoreGeoprocessingLinearUnit(
            distance,
            linearUnitID.coreLinearUnitId
        )
    )

    /**
     * The distance value.
     * */
    public var distance: Double
        get() = coreGeoprocessingLinearUnit.distance
        set(distance) {
            // Writes straight to the core object. This wrapper keeps no copy, so reads always
            // reflect the core value.
            coreGeoprocessingLinearUnit.distance = distance
        }

    /**
     * The linear unit.
     * */
    public val linearUnit: LinearUnit
        get() = LinearUnit.Factory.convertToPublic(coreGeoprocessingLinearUnit.linearUnit)!!

    /**
     * The linear unit ID.
     * */
    public var unit: GeoprocessingLinearUnits
        get() = GeoprocessingLinearUnits.Factory.convertToPublic(coreGeoprocessingLinearUnit.unit)
        set(value) {
            // Stored as the core enum. Reading it back maps through
            // GeoprocessingLinearUnits.Factory, which throws IllegalArgumentException when the
            // core reports UNKNOWN, so the getter can throw even though its type is non-null.
            coreGeoprocessingLinearUnit.unit = value.coreGeoprocessingLinearUnits
        }

    /**
     * Supplies the internal constructor, which wraps a given core object rather than creating one.
     */
    public object Factory : WrappingFactory<CoreGeoprocessingLinearUnit, GeoprocessingLinearUnit>(
        ::GeoprocessingLinearUnit
    )
}
