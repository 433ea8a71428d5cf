/*
 * Exposes a vector marker symbol element's native object as a generic CoreElement.
 */
@file:JvmName("VectorMarkerSymbolElementKt")

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

/**
 * Converts on every read; nothing is cached, unlike geometry and multilayerSymbol.
 */
public val VectorMarkerSymbolElement.coreElementForVectorMarkerSymbolElement: CoreElement
    get() = CoreElement.fromVectorMarkerSymbolElement(coreVectorMarkerSymbolElement)
