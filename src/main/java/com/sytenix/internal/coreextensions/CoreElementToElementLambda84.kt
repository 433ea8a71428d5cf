/*
 * Unwraps an untyped value into a CoreElement by casting it to
 * HorizontalVerticalTransformationStep. A null or differently typed value makes the cast throw
 * instead of returning anything.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.geometry.HorizontalVerticalTransformationStep
import com.sytenix.geometry.coreElementForHorizontalVerticalTransformationStep
import com.sytenix.internal.jni.CoreElement

internal object CoreElementToElementLambda84 : (Any?) -> CoreElement {
    override fun invoke(value: Any?): CoreElement = value.run {
        ((value as HorizontalVerticalTransformationStep)).coreElementForHorizontalVerticalTransformationStep
    }
}
