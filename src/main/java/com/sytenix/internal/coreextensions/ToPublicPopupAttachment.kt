/*
 * Reads the element's value as a core popup attachment and returns the nullable public
 * PopupAttachment that its factory converts it into.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.popup.PopupAttachment

@get:JvmName("ToPublicPopupAttachment")
internal val CoreElement.ToPublicPopupAttachment: PopupAttachment?
  get() {
    val coreValue = getValueAsPopupAttachment()
    val publicValue: PopupAttachment? = PopupAttachment.Factory.convertToPublic(coreValue)
    return publicValue
  }
