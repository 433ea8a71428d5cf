/*
 * Reads the core element's boolean value through the implicit lambda parameter.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreElement

private val ViewpointAnimatedConverterSecond: (CoreElement) -> Boolean = {
  it.valueAsBool
}
