@file:JvmName("RouteKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

/**
 * Accessor method to the core equivalent [CoreElement] of a [Route] object.
 *
 */
@JvmSynthetic
internal fun Route.getCoreElementForRoute(): CoreElement {
    // Hands the same CoreRoute held by this route to the core as a generic element.
    return CoreElement.fromRoute(this.coreRoute)
}
