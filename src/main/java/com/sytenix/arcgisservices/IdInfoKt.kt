@file:JvmName("IdInfoKt")

package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] of this [IdInfo].
 */
internal val IdInfo.coreElementForIdInfo: CoreElement
    get() = CoreElement.fromIdInfo(
        coreIdInfo
    )
