/*
 * Maps an IdentifyLayerResult passed as Any? to its CoreElement through
 * coreElementForIdentifyLayerResult, and throws on null or mismatched input.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.view.IdentifyLayerResult
import com.sytenix.mapping.view.coreElementForIdentifyLayerResult

internal object CoreElementToElementLambda86 : (Any?) -> CoreElement {
    override fun invoke(value: Any?): CoreElement = value.run {
        ((value as IdentifyLayerResult)).coreElementForIdentifyLayerResult
    }
}
