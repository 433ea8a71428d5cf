/*
 * Reads the element's core request attachment and returns the nullable public RequestAttachment
 * that its factory converts it into.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.RequestAttachment

@get:JvmName("ToPublicRequestAttachment")
internal val CoreElement.ToPublicRequestAttachment: RequestAttachment?
  get() {
    val coreValue = getValueAsRequestAttachment()
    val publicValue: RequestAttachment? = RequestAttachment.Factory.convertToPublic(coreValue)
    return publicValue
  }
