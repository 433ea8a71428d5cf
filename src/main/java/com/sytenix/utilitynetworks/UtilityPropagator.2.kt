package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreElement

/**
 * Each read builds a new CoreElement from the propagator's core object. Nothing is cached here.
 */
internal val UtilityPropagator.coreElementForUtilityPropagator: CoreElement
    get() = CoreElement.fromUtilityPropagator(coreUtilityPropagator)
