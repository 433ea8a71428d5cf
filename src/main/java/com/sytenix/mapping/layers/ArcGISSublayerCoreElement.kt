/*
 * Gives every ArcGISSublayer an internal property that wraps its core sublayer as a CoreElement.
 */
@file:JvmName("ArcGISSublayerKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * The getter has no backing field, so it calls CoreElement.fromArcGISSublayer again on every read.
 */
internal val ArcGISSublayer.coreElementForArcGISSublayer: CoreElement
    get() = CoreElement.fromArcGISSublayer(this.coreArcGISSublayer)
