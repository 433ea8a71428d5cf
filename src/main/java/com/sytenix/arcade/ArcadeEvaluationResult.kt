package com.sytenix.arcade

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreArcadeEvaluationResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Result from Arcade script evaluation. Wraps arrays and dictionaries in
 * Array and Dictionary classes that implement iterator and proxy handlers
 * for direct reading from a script.
 */
public class ArcadeEvaluationResult internal constructor(
  internal val coreArcadeEvaluationResult: CoreArcadeEvaluationResult
) {

  internal object Factory : WrappingFactory<CoreArcadeEvaluationResult, ArcadeEvaluationResult>(::ArcadeEvaluationResult)


  /**
   * Cast the result of a variable to an explicit type.
   * Returns the value as the `ArcGISType` provided to this function, converting the value contents to that type if necessary.
   * If the value can't be converted to that type, the function returns null.
   *
   * @param toType is the ArcadeExpressionReturnType to cast to. For no cast, ArcadeExpressionReturnType.UNKNOWN can be used.
   */
  public fun castTo(toType: ArcadeExpressionReturnType): Any? {
    /**
     * Converts on every call and shares nothing with the result cache. A null from the core cast
     * yields null.
     */
    return coreArcadeEvaluationResult.castTo(toType.coreArcadeExpressionReturnType)?.convertToPublic()
  }

  // cached converted result; recomputed while it is still null
  private var _result: Any? = null

  /**
   * Returns result of the evaluation.
   */
  public val result: Any?
    get() = _result ?: coreArcadeEvaluationResult.getResult()?.let {
      // A non-null converted value is stored and reused. A null result is not stored, so each read
      // asks the core again until a value appears.
      it.convertToPublic<Any?>()
    }.also { _result = it }
}
