@file:JvmName("OrderByKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Converter from [OrderBy] to the internal [CoreElement].
 */
public val OrderBy.coreElementForOrderBy: CoreElement
    get() = CoreElement.fromOrderBy(coreOrderBy)
