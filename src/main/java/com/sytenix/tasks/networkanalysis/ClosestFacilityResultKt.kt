package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

/**
 * Get the [CoreElement] for [ClosestFacilityResult].
 */
internal val ClosestFacilityResult.coreElementForClosestFacilityResult: CoreElement
    get() = CoreElement.fromClosestFacilityResult(coreClosestFacilityResult)
