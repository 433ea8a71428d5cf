package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.jni.CoreElement

/**
 * A public property to retrieve a CoreElement for GeoprocessingParameterInfo.
 */
public val GeoprocessingParameterInfo.coreElementForGeoprocessingParameterInfo: CoreElement
    get() = CoreElement.fromGeoprocessingParameterInfo(coreGeoprocessingParameterInfo)
