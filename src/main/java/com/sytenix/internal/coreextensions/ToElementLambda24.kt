/*
 * Yields the CoreElement for a CodedValueDescription argument, reading it after a cast that throws
 * on null or other types.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.CodedValueDescription
import com.sytenix.data.coreElementForCodedValueDescription
import com.sytenix.internal.jni.CoreElement

internal object ToElementLambda24 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as CodedValueDescription).coreElementForCodedValueDescription
    }
}
