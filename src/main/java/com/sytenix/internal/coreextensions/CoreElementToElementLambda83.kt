/*
 * Converts a value holding a Guid into its CoreElement by casting it and reading
 * coreElementForGuid.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.Guid
import com.sytenix.internal.jni.CoreElement

internal object CoreElementToElementLambda83 : (Any?) -> CoreElement {
    override fun invoke(value: Any?): CoreElement = value.run {
        (value as Guid).coreElementForGuid
    }
}
