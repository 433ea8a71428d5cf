@file:JvmName("TravelModeKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

/**
 * Returns a [CoreElement] wrapping the object backing this [TravelMode].
 *
 * # See also
 * [CoreElement.fromTravelMode]
 */
public val TravelMode.coreElementForTravelMode: CoreElement
    get() = CoreElement.fromTravelMode(coreTravelMode)
