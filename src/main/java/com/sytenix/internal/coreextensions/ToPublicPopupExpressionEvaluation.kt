/*
 * Reads the element's core popup expression evaluation and returns what
 * PopupExpressionEvaluation.Factory.convertToPublic produces for it; the declared result is
 * nullable.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.popup.PopupExpressionEvaluation

@get:JvmName("ToPublicPopupExpressionEvaluation")
internal val CoreElement.ToPublicPopupExpressionEvaluation: PopupExpressionEvaluation?
  get() {
    val coreValue = getValueAsPopupExpressionEvaluation()
    val publicValue: PopupExpressionEvaluation? = PopupExpressionEvaluation.Factory.convertToPublic(coreValue)
    return publicValue
  }
