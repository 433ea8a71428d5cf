/*
 * Takes the element's core popup element value and returns the public PopupElement produced by the
 * factory, or null.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.popup.PopupElement

@get:JvmName("ToPublicPopupElement")
internal val CoreElement.ToPublicPopupElement: PopupElement?
  get() {
    val coreValue = getValueAsPopupElement()
    val publicValue: PopupElement? = PopupElement.Factory.convertToPublic(coreValue)
    return publicValue
  }
