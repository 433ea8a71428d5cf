package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreElement

/**
 * A [CoreElement] representation of this [UtilityNetwork], created
 * by calling `CoreElement.fromUtilityNetwork` with [coreUtilityNetwork].
 */
public val UtilityNetwork.coreElementForUtilityNetwork: CoreElement
    get() = CoreElement.fromUtilityNetwork(coreUtilityNetwork)
