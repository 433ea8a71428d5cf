/*
 * Converts a boxed Float value into its CoreElement.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.platformextensions.getCoreElement

internal object ToElementLambda2 : Function1<Any?, CoreElement> {
  /**
   * No numeric conversion is done, so a Double such as 1.0 fails the cast and throws.
   */
  override fun invoke(value: Any?): CoreElement = (value as kotlin.Float).getCoreElement()
}
