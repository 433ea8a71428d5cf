/*
 * Wraps a FeatureSubtype's core object in a new CoreElement on each read.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val FeatureSubtype.coreElementForFeatureSubtype: CoreElement
    get() = CoreElement.fromFeatureSubtype(coreFeatureSubtype)
