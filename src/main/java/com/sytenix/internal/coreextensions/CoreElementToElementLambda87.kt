/*
 * Turns an IdInfo, received as Any?, into its CoreElement via coreElementForIdInfo; any other
 * input throws at the cast.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.arcgisservices.IdInfo
import com.sytenix.arcgisservices.coreElementForIdInfo
import com.sytenix.internal.jni.CoreElement

internal object CoreElementToElementLambda87 : (Any?) -> CoreElement {
    override fun invoke(value: Any?): CoreElement = value.run {
        ((value as IdInfo)).coreElementForIdInfo
    }
}
