package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Returns a [CoreElement] wrapping this [FeatureQueryResult].
 */
internal val FeatureQueryResult.coreElementForFeatureQueryResult: CoreElement
    get() = CoreElement.fromFeatureQueryResult(coreFeatureQueryResult)
