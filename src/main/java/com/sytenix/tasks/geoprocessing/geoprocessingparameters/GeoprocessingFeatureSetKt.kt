/*
 * Converts a geoprocessing feature set into a core element by passing its core object to
 * CoreElement.
 */
@file:JvmName("GeoprocessingFeatureSetKt")

package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreElement

internal val GeoprocessingFeatureSet.coreElementForGeoprocessingFeatureSet: CoreElement
    get() = CoreElement.fromGeoprocessingFeatureSet(coreGeoprocessingFeatureSet);
