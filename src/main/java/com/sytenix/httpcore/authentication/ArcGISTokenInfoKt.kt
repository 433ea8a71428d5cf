@file:JvmName("ArcGISTokenInfoKt")

package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreElement

/**
 * Returns a [CoreElement] initialized with an [ArcGISTokenInfo] instance.
 */
public val ArcGISTokenInfo.coreElementForArcGISTokenInfo: CoreElement
    get() = CoreElement.fromArcGISTokenInfo(coreArcGISTokenInfo)
