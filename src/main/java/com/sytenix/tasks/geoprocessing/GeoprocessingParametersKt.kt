package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.jni.CoreElement

/**
 * A public property to retrieve a CoreElement for GeoprocessingParameters.
 */
public val GeoprocessingParameters.coreElementForGeoprocessingParameters: CoreElement
    get() = CoreElement.fromGeoprocessingParameters(coreGeoprocessingParameters)
