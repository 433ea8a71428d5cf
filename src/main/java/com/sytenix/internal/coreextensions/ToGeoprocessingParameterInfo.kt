/*
 * Function object that extracts a core element's geoprocessing parameter info and converts it to
 * the public GeoprocessingParameterInfo type.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.geoprocessing.GeoprocessingParameterInfo

internal object ToGeoprocessingParameterInfo : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? {
        return GeoprocessingParameterInfo.Factory.convertToPublic(element.valueAsGeoprocessingParameterInfo)
    }

}
