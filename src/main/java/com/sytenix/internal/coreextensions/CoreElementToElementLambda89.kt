/*
 * Yields the CoreElement of an ImageFrame given as Any?. The receiver that run sets goes unused,
 * because the body names value directly.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.view.ImageFrame
import com.sytenix.mapping.view.coreElementForImageFrame

internal object CoreElementToElementLambda89 : (Any?) -> CoreElement {
    override fun invoke(value: Any?): CoreElement = value.run {
        ((value as ImageFrame)).coreElementForImageFrame
    }
}
