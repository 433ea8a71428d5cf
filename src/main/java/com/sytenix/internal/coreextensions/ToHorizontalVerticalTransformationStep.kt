/*
 * Function object that reads a core element's horizontal-vertical transformation step and converts
 * it into the public HorizontalVerticalTransformationStep type.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.geometry.HorizontalVerticalTransformationStep
import com.sytenix.internal.jni.CoreElement

internal object ToHorizontalVerticalTransformationStep : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? {
        return HorizontalVerticalTransformationStep.Factory.convertToPublic(element.valueAsHorizontalVerticalTransformationStep)
    }
}
