@file:JvmName("RouteParametersKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

/**
 * Accessor method to the core equivalent [CoreElement] of a [RouteParameters] object.
 *
 */
@JvmSynthetic
internal fun RouteParameters.getCoreElementForRouteParameters(): CoreElement {
    // Hands the same CoreRouteParameters held by this object to the core as a generic element.
    return CoreElement.fromRouteParameters(this.coreRouteParameters)
}
