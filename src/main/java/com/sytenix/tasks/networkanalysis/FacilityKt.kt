@file:JvmName("FacilityKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

/**
 * Converts the [Facility] to [com.sytenix.internal.jni.CoreElement].
 */
internal val Facility.coreElementForFacility: CoreElement
    get() = CoreElement.fromFacility(coreFacility)
