/*
 * Reads the element's value as a core related-features sort order and returns the nullable public
 * PopupRelatedFeaturesSortOrder that its factory converts it into.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.popup.PopupRelatedFeaturesSortOrder

@get:JvmName("ToPublicPopupRelatedFeaturesSortOrder")
internal val CoreElement.ToPublicPopupRelatedFeaturesSortOrder: PopupRelatedFeaturesSortOrder?
  get() {
    val coreValue = getValueAsPopupRelatedFeaturesSortOrder()
    val publicValue: PopupRelatedFeaturesSortOrder? = PopupRelatedFeaturesSortOrder.Factory.convertToPublic(coreValue)
    return publicValue
  }
