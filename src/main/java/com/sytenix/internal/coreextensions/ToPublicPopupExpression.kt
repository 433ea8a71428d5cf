/*
 * Takes the element's core popup expression value and returns the factory's public PopupExpression
 * for it, possibly null.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.popup.PopupExpression

@get:JvmName("ToPublicPopupExpression")
internal val CoreElement.ToPublicPopupExpression: PopupExpression?
  get() {
    val coreValue = getValueAsPopupExpression()
    val publicValue: PopupExpression? = PopupExpression.Factory.convertToPublic(coreValue)
    return publicValue
  }
