@file:JvmName("IncidentKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

/**
 * Converts the [Incident] to [com.sytenix.internal.jni.CoreElement].
 */
internal val Incident.coreElementForIncident: CoreElement
    get() = CoreElement.fromIncident(coreIncident)
