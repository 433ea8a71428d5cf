/*
 * Casts the value to KmlNode and hands back its CoreElement. The object holds no state, so its
 * single instance serves every call.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.kml.KmlNode
import com.sytenix.mapping.kml.coreElementForKmlNode

internal object CoreElementToElementLambda95 : (Any?) -> CoreElement {
    override fun invoke(value: Any?): CoreElement = value.run {
        ((value as KmlNode)).coreElementForKmlNode
    }
}
