@file:JvmName("WmsSublayerKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * The sublayer's corresponding [CoreElement].
 */
internal val WmsSublayer.coreElementForWmsSublayer: CoreElement
    get() = CoreElement.fromWMSSublayer(coreWmsSublayer)
