/*
 * Reads the element's core portal value and returns the Portal factory's public conversion, which
 * may be null.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.portal.Portal

@get:JvmName("ToPublicPortal")
internal val CoreElement.ToPublicPortal: Portal?
  get() {
    val coreValue = getValueAsPortal()
    val publicValue: Portal? = Portal.Factory.convertToPublic(coreValue)
    return publicValue
  }
