/*
 * Gets the CoreElement behind an ImageOverlay by casting the untyped argument and reading its
 * coreElementForImageOverlay.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.view.ImageOverlay
import com.sytenix.mapping.view.coreElementForImageOverlay

internal object CoreElementToElementLambda90 : (Any?) -> CoreElement {
    override fun invoke(value: Any?): CoreElement = value.run {
        ((value as ImageOverlay)).coreElementForImageOverlay
    }
}
