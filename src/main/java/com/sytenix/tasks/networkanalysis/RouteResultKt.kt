@file:JvmName("RouteResultKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

/**
 * Accessor method to the core equivalent [CoreElement] of a [RouteResult] object.
 *
 */
@JvmSynthetic
internal fun RouteResult.getCoreElementForRouteResult(): CoreElement {
    // Hands the same CoreRouteResult held by this result to the core as a generic element.
    return CoreElement.fromRouteResult(this.coreRouteResult)
}
