@file:JvmName("RenderingRuleInfoKt")

package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreElement

/**
 * Converts the [RenderingRuleInfo] to a [CoreElement] ensuring that it
 * can be passed to native ArcGIS SDK.
 */
internal val RenderingRuleInfo.coreElementForRenderingRuleInfo: CoreElement
    get() = CoreElement.fromRenderingRuleInfo(this.coreRenderingRuleInfo)
