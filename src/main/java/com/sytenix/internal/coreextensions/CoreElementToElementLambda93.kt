/*
 * Produces the CoreElement for a JobMessage handed over as Any?, and throws if the value is null
 * or not a JobMessage.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.JobMessage
import com.sytenix.tasks.coreElementForJobMessage

internal object CoreElementToElementLambda93 : (Any?) -> CoreElement {
    override fun invoke(value: Any?): CoreElement = value.run {
        ((value as JobMessage)).coreElementForJobMessage
    }
}
