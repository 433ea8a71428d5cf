/*
 * Casts its argument to the network analysis Incident and returns that object's CoreElement. An
 * argument of any other type throws.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.Incident
import com.sytenix.tasks.networkanalysis.coreElementForIncident

internal object CoreElementToElementLambda91 : (Any?) -> CoreElement {
    override fun invoke(value: Any?): CoreElement = value.run {
        ((value as Incident)).coreElementForIncident
    }
}
