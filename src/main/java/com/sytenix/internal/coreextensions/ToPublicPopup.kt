/*
 * Reads the element's core popup value and returns the Popup factory's public conversion, which
 * may be null.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.popup.Popup

@get:JvmName("ToPublicPopup")
internal val CoreElement.ToPublicPopup: Popup?
  get() {
    val coreValue = getValueAsPopup()
    val publicValue: Popup? = Popup.Factory.convertToPublic(coreValue)
    return publicValue
  }
