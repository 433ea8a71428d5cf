/*
 * Function object that converts a core element's incident value into the public Incident type
 * through its factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.Incident

internal object ToIncident : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? {
        return Incident.Factory.convertToPublic(element.valueAsIncident)
    }
}
