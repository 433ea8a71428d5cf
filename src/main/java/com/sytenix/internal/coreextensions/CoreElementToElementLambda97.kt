/*
 * Maps a LabelingInfo value to the CoreElement that coreElementForLabelingInfo returns. It casts
 * first and throws on any other type.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.labeling.LabelingInfo
import com.sytenix.mapping.labeling.coreElementForLabelingInfo

internal object CoreElementToElementLambda97 : (Any?) -> CoreElement {
    override fun invoke(value: Any?): CoreElement = value.run {
        ((value as LabelingInfo)).coreElementForLabelingInfo
    }
}
