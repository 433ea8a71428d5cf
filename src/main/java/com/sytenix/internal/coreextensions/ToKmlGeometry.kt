/*
 * Function object that converts a core element's KML geometry value into the public KmlGeometry
 * type.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.kml.KmlGeometry

internal object ToKmlGeometry : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? {
        return KmlGeometry.Factory.convertToPublic(element.valueAsKMLGeometry)
    }
}
