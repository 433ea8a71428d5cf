@file:JvmName("FloorFacilityKt")

package com.sytenix.mapping.floor

import com.sytenix.internal.jni.CoreElement

/**
 * Get the associated [CoreElement] for the [FloorFacility]
 */
internal val FloorFacility.coreElementForFloorFacility: CoreElement
    get() = CoreElement.fromFloorFacility(
        coreFloorFacility
    )
