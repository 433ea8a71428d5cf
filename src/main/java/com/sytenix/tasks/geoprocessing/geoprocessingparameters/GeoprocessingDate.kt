/*
 * Wraps a core date parameter and exposes its value as an Instant. The converted Instant is cached
 * so repeated reads skip conversion, and the setter updates the cache and the core object
 * together.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreGeoprocessingDate
import com.sytenix.internal.platformextensions.getCoreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

public class GeoprocessingDate internal constructor(
    internal val coreGeoprocessingDate: CoreGeoprocessingDate
) : GeoprocessingParameter(coreGeoprocessingDate) {

    /** Creates a GeoprocessingDate with a default value. */
    public constructor() : this(CoreGeoprocessingDate())

    /** Creates a GeoprocessingDate with a specified value. */
    public constructor(value: Instant) : this(CoreGeoprocessingDate(value.getCoreDateTime())) {
        // Seeds the cache with the caller's Instant, so the first read needs no conversion back
        // from the core value.
        this._value = value
    }

    private var _value: Instant? = null

    /** The geoprocessing date's value. */
    public var value: Instant
        get() {
            if (_value == null) {
                // Filled here only on the first read after default construction.
                _value = coreGeoprocessingDate.value.instant
            }
            return _value!!
        }
        set(value) {
            _value = value
            coreGeoprocessingDate.value = value.getCoreDateTime()
        }

    object Factory : WrappingFactory<CoreGeoprocessingDate, GeoprocessingDate>(
        ::GeoprocessingDate
    )
}
