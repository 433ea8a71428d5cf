/*
 * Reads valueAsAttachment from the element, with run supplying the element as receiver, and passes
 * it to Attachment.Factory.convertToPublic.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.Attachment
import com.sytenix.internal.jni.CoreElement

internal object CoreElementToPublicLambda10 : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? = element.run {
        Attachment.Factory.convertToPublic(valueAsAttachment)
    }
}
