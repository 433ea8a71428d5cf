package com.sytenix.arcade

import com.sytenix.internal.jni.CoreElement

/**
 * The core element created from this evaluation result.
 */
internal val ArcadeEvaluationResult.coreElementForArcadeEvaluationResult: CoreElement
  get() = CoreElement.fromArcadeEvaluationResult(coreArcadeEvaluationResult)
