package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingDouble
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Wraps a core double parameter. Reads and writes of value go straight to the core object, with no
 * local copy.
 */
public class GeoprocessingDouble internal constructor(
    internal val coreGeoprocessingDouble: CoreGeoprocessingDouble
) : GeoprocessingParameter(coreGeoprocessingDouble) {

    /** Creates a GeoprocessingDouble with a default value. */
    public constructor() : this(CoreGeoprocessingDouble())

    /** Creates a GeoprocessingDouble with a specified value. */
    public constructor(value: Double) : this(CoreGeoprocessingDouble(value))

    /** The geoprocessing double's value. */
    public var value: Double
        get() = coreGeoprocessingDouble.value
        set(value) {
            coreGeoprocessingDouble.value = value
        }

    object Factory : WrappingFactory<CoreGeoprocessingDouble, GeoprocessingDouble>(
        ::GeoprocessingDouble
    )
}
