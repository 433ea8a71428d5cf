/*
 * Reads the element's core portal item and returns the nullable public PortalItem that its factory
 * converts it into.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.PortalItem

@get:JvmName("ToPublicPortalItem")
internal val CoreElement.ToPublicPortalItem: PortalItem?
  get() {
    val coreValue = getValueAsPortalItem()
    val publicValue: PortalItem? = PortalItem.Factory.convertToPublic(coreValue)
    return publicValue
  }
