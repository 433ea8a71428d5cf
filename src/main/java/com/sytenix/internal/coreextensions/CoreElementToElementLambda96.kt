/*
 * Converts a LabelDefinition given as Any? to its CoreElement through
 * coreElementForLabelDefinition; null or wrongly typed input fails at the cast.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.labeling.LabelDefinition
import com.sytenix.mapping.labeling.coreElementForLabelDefinition

internal object CoreElementToElementLambda96 : (Any?) -> CoreElement {
    override fun invoke(value: Any?): CoreElement = value.run {
        ((value as LabelDefinition)).coreElementForLabelDefinition
    }
}
