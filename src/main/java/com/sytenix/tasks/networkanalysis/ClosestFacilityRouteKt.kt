@file:JvmName("ClosestFacilityRouteKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

/**
 * Wraps the route into a [CoreElement].
 */
public val ClosestFacilityRoute.coreElementForClosestFacilityRoute: CoreElement
    get() = CoreElement.fromClosestFacilityRoute(coreClosestFacilityRoute)
