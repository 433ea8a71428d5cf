@file:JvmName("HorizontalVerticalTransformationStepKt")

package com.sytenix.geometry

import com.sytenix.internal.jni.CoreElement

/**
 * Converts HorizontalVerticalTransformationStep public object to CoreElement object
 */
internal val HorizontalVerticalTransformationStep.coreElementForHorizontalVerticalTransformationStep: CoreElement
    get() = CoreElement.fromHorizontalVerticalTransformationStep(coreHorizontalVerticalTransformationStep)
