@file:JvmName("PopupKt")

package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreElement

/**
 * Get the [CoreElement] for this [Popup].
 */
internal val Popup.coreElementForPopup: CoreElement
    get() = CoreElement.fromPopup(corePopup)
