package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingLong
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the geoprocessing client representation of [CoreGeoprocessingLong].
 */
public class GeoprocessingLong internal constructor(internal val coreGeoprocessingLong: CoreGeoprocessingLong) :
    GeoprocessingParameter(coreGeoprocessingLong) {

    /**
     * Empty geoprocessing long object.
     */
    public constructor() : this(CoreGeoprocessingLong())

    /**
     * Creates a geoprocessing long object.
     *
     * @param value input long value.
     */
    public constructor(value: Int) : this(CoreGeoprocessingLong(value))

    /**
     * The integer value.
     * */
    public var value: Int
        get() = coreGeoprocessingLong.value
        set(value) {
            // The value is a Kotlin Int, so only -2147483648 to 2147483647 can be set through this
            // wrapper. It writes straight to the core object.
            coreGeoprocessingLong.value = value
        }

    public object Factory : WrappingFactory<CoreGeoprocessingLong, GeoprocessingLong>(
        ::GeoprocessingLong
    )
}
