package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

/**
 * Get the [CoreElement] for [ClosestFacilityParameters].
 */
internal val ClosestFacilityParameters.coreElementForClosestFacilityParameters: CoreElement
    get() = CoreElement.fromClosestFacilityParameters(coreClosestFacilityParameters)
