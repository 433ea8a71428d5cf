/*
 * Reads the element's core popup media value and returns the PopupMedia factory's nullable public
 * conversion of it.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.popup.PopupMedia

@get:JvmName("ToPublicPopupMedia")
internal val CoreElement.ToPublicPopupMedia: PopupMedia?
  get() {
    val coreValue = getValueAsPopupMedia()
    val publicValue: PopupMedia? = PopupMedia.Factory.convertToPublic(coreValue)
    return publicValue
  }
