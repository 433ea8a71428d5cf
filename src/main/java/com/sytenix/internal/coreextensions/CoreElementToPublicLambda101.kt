/*
 * Converts a CoreElement to a public LabelingInfo: valueAsLabelingInfo is read from the element
 * and passed to LabelingInfo.Factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.labeling.LabelingInfo

internal object CoreElementToPublicLambda101 : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? = element.run {
        LabelingInfo.Factory.convertToPublic(valueAsLabelingInfo)
    }
}
