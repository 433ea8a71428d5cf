package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingBoolean
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Wraps a core boolean parameter. Reads and writes of value go straight to the core object, with
 * no local copy.
 */
public class GeoprocessingBoolean internal constructor(
    internal val coreGeoprocessingBoolean: CoreGeoprocessingBoolean
) : GeoprocessingParameter(coreGeoprocessingBoolean) {

    /** Creates a GeoprocessingBoolean with a default value. */
    public constructor() : this(CoreGeoprocessingBoolean())

    /** Creates a GeoprocessingBoolean with a specified value. */
    public constructor(value: Boolean) : this(CoreGeoprocessingBoolean(value))

    /** The geoprocessing boolean's value. */
    public var value: Boolean
        get() = coreGeoprocessingBoolean.value
        set(value) {
            coreGeoprocessingBoolean.value = value
        }

    /**
     * Wraps an existing core object through the internal constructor.
     */
    object Factory : WrappingFactory<CoreGeoprocessingBoolean, GeoprocessingBoolean>(
        ::GeoprocessingBoolean
    )
}
