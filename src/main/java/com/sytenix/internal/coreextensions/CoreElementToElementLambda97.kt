package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.labeling.LabelingInfo
import com.sytenix.mapping.labeling.getCoreElementForLabelingInfo

internal object CoreElementToElementLambda97 : (Any?) -> CoreElement {
    override fun invoke(value: Any?): CoreElement = value.run {
        // Only a non-null LabelingInfo is converted; other values make this cast throw.
        getCoreElementForLabelingInfo((value as LabelingInfo))
    }
}
