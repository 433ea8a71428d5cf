@file:JvmName("PopupElementKt")

package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreElement

/** The internal implementation of the extension property to get the [CoreElement] from the
 * [PopupElement]. */
@Suppress("INAPPLICABLE_JVM_NAME")
@get:JvmName("getCoreElementForPopupElement")
internal val PopupElement.coreElementForPopupElement: CoreElement
    get() = CoreElement.fromPopupElement(this.corePopupElement)
