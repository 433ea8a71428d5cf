/*
 * Reads the element's core popup field and returns the nullable public PopupField that the factory
 * converts it into.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.popup.PopupField

@get:JvmName("ToPublicPopupField")
internal val CoreElement.ToPublicPopupField: PopupField?
  get() {
    val coreValue = getValueAsPopupField()
    val publicValue: PopupField? = PopupField.Factory.convertToPublic(coreValue)
    return publicValue
  }
