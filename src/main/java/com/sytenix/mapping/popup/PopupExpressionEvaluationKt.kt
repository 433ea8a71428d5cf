@file:JvmName("PopupExpressionEvaluationKt")

package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreElement

/** The internal implementation of the extension property to get the [CoreElement] from the
 * [PopupExpressionEvaluation]. */
@Suppress("INAPPLICABLE_JVM_NAME")
@get:JvmName("getCoreElementForPopupExpressionEvaluation")
internal val PopupExpressionEvaluation.coreElementForPopupExpressionEvaluation: CoreElement
    get() = CoreElement.fromPopupExpressionEvaluation(this.corePopupExpressionEvaluation)
