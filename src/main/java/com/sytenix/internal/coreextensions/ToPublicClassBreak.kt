/*
 * Reads the element's value as a core class break and returns the ClassBreak factory's public
 * conversion, possibly null.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.symbology.ClassBreak

/**
 * Java callers see this getter as ToPublicClassBreak rather than the default get-prefixed name.
 */
@get:JvmName("ToPublicClassBreak")
internal val CoreElement.ToPublicClassBreak: ClassBreak?
  get() {
    val coreValue = getValueAsClassBreak()
    val publicValue: ClassBreak? = ClassBreak.Factory.convertToPublic(coreValue)
    return publicValue
  }
