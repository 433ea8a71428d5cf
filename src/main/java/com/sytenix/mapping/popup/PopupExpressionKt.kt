@file:JvmName("PopupExpressionKt")

package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreElement

/** The internal implementation of the extension property to get the [CoreElement] from the [PopupExpression]. */
@Suppress("INAPPLICABLE_JVM_NAME")
@get:JvmName("getCoreElementForPopupExpression")
internal val PopupExpression.coreElementForPopupExpression: CoreElement
    get() = CoreElement.fromPopupExpression(this.corePopupExpression)
