/*
 * Reads the element's core rendering rule info and returns the nullable public RenderingRuleInfo
 * produced by its factory conversion.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.arcgisservices.RenderingRuleInfo
import com.sytenix.internal.jni.CoreElement

@get:JvmName("ToPublicRenderingRuleInfo")
internal val CoreElement.ToPublicRenderingRuleInfo: RenderingRuleInfo?
  get() {
    val coreValue = getValueAsRenderingRuleInfo()
    val publicValue: RenderingRuleInfo? = RenderingRuleInfo.Factory.convertToPublic(coreValue)
    return publicValue
  }
