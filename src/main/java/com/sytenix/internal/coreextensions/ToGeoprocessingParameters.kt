/*
 * Function object that maps a core element to public GeoprocessingParameters by reading its
 * geoprocessing parameters value and converting it.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.geoprocessing.GeoprocessingParameters

internal object ToGeoprocessingParameters : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? {
        return GeoprocessingParameters.Factory.convertToPublic(element.valueAsGeoprocessingParameters)
    }
}
