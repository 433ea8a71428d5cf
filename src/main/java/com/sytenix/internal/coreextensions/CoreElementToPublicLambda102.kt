/*
 * Returns the public LabelStackSeparator for a CoreElement, typed as Any?, by reading
 * valueAsLabelStackSeparator inside run and converting it with LabelStackSeparator.Factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.labeling.LabelStackSeparator

internal object CoreElementToPublicLambda102 : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? = element.run {
        LabelStackSeparator.Factory.convertToPublic(valueAsLabelStackSeparator)
    }
}
