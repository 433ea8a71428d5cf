package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.kml.KmlGeometry
import com.sytenix.mapping.kml.getCoreElementForKmlGeometry

internal object CoreElementToElementLambda94 : (Any?) -> CoreElement {
    override fun invoke(value: Any?): CoreElement = value.run {
        // Only a non-null KmlGeometry is accepted; anything else makes this cast throw.
        getCoreElementForKmlGeometry((value as KmlGeometry))
    }
}
