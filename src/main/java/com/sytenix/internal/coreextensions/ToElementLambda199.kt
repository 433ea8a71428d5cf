/*
 * Wraps a CoreError, passed as Any?, in a CoreElement.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreError

internal object ToElementLambda199 : Function1<Any?, CoreElement> {
  override fun invoke(value: Any?): CoreElement =
    CoreElement.fromError(value as CoreError)
}
