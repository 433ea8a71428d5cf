@file:JvmName("PopupFieldKt")

package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreElement

/**
 * Get the [CoreElement] for this [PopupField].
 */
internal val PopupField.coreElementForPopupField: CoreElement
    get() = CoreElement.fromPopupField(corePopupField)
