/*
 * Exposes a feature type's core object as a core element.
 */
@file:JvmName("FeatureTypeKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val FeatureType.coreElementForFeatureType: CoreElement
    get() = CoreElement.fromFeatureType(coreFeatureType)
