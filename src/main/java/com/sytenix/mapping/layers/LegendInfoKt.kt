/*
 * Exposes a legend info's core object as a generic core element.
 */
@file:JvmName("LegendInfoKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

internal val LegendInfo.coreElementForLegendInfo: CoreElement
    get() = CoreElement.fromLegendInfo(coreLegendInfo)
