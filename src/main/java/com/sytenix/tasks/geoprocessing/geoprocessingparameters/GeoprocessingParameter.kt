package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingParameter

/**
 * The base class for all geoprocessing parameters on a geoprocessing task.
 */
public sealed class GeoprocessingParameter(internal val coreGeoprocessingParameter: CoreGeoprocessingParameter) {

    /**
     * Read from the core object on each access and mapped to the matching singleton type.
     */
    internal val objectType: GeoprocessingParameterType
        get() = GeoprocessingParameterType.Factory.convertToPublic(coreGeoprocessingParameter.objectType)

    /**
     * Picks the concrete subclass wrapper from the core object's type.
     */
    internal object Factory : GeoprocessingParameterFactory()
}
