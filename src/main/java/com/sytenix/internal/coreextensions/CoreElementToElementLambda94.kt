/*
 * Returns the CoreElement of a KmlGeometry by casting the untyped value and reading its
 * coreElementForKmlGeometry property.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.kml.KmlGeometry
import com.sytenix.mapping.kml.coreElementForKmlGeometry

internal object CoreElementToElementLambda94 : (Any?) -> CoreElement {
    override fun invoke(value: Any?): CoreElement = value.run {
        ((value as KmlGeometry)).coreElementForKmlGeometry
    }
}
