/*
 * Extracts the CoreElement of a LabelStackSeparator: the untyped value is cast, then
 * coreElementForLabelStackSeparator is read. Null or other types throw at the cast.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.labeling.LabelStackSeparator
import com.sytenix.mapping.labeling.coreElementForLabelStackSeparator

internal object CoreElementToElementLambda98 : (Any?) -> CoreElement {
    override fun invoke(value: Any?): CoreElement = value.run {
        ((value as LabelStackSeparator)).coreElementForLabelStackSeparator
    }
}
