/*
 * Function object that converts a core element's job message into the public JobMessage type.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.JobMessage

internal object ToJobMessage : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? {
        return JobMessage.Factory.convertToPublic(element.valueAsJobMessage)
    }
}
