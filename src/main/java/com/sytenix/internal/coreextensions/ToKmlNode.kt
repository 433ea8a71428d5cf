/*
 * Function object that converts a core element's KML node value into the public KmlNode type.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.kml.KmlNode

internal object ToKmlNode : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? {
        return KmlNode.Factory.convertToPublic(element.valueAsKMLNode)
    }
}
