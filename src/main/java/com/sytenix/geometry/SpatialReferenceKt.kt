package com.sytenix.geometry

import com.sytenix.internal.jni.CoreElement

/**
 * Converts the [SpatialReference] to [CoreElement] core class
 */
internal val SpatialReference.coreElementForSpatialReference: CoreElement
    get() = CoreElement.fromSpatialReference(coreSpatialReference)
