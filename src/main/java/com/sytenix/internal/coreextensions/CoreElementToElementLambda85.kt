/*
 * Casts the incoming value to IdentifyGraphicsOverlayResult and returns the CoreElement that its
 * coreElementForIdentifyGraphicsOverlayResult property yields.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.view.IdentifyGraphicsOverlayResult
import com.sytenix.mapping.view.coreElementForIdentifyGraphicsOverlayResult

internal object CoreElementToElementLambda85 : (Any?) -> CoreElement {
    /**
     * A null or any other type fails the cast with an exception.
     */
    override fun invoke(value: Any?): CoreElement = value.run {
        ((value as IdentifyGraphicsOverlayResult)).coreElementForIdentifyGraphicsOverlayResult
    }
}
