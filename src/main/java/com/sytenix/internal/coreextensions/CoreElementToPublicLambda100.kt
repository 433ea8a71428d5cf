/*
 * Rebuilds a public LabelDefinition from a CoreElement by reading valueAsLabelDefinition and
 * converting it with LabelDefinition.Factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.labeling.LabelDefinition

internal object CoreElementToPublicLambda100 : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? = element.run {
        LabelDefinition.Factory.convertToPublic(valueAsLabelDefinition)
    }
}
