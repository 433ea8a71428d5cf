/*
 * Gives overrides a CoreElement view: each read of the extension property builds a new element
 * from the wrapped core overrides object.
 */
@file:JvmName("GenerateOfflineMapParameterOverridesKt")

package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreElement

public val GenerateOfflineMapParameterOverrides.coreElementForGenerateOfflineMapParameterOverrides: CoreElement
    get() {
        val result = CoreElement.fromGenerateOfflineMapParameterOverrides(coreGenerateOfflineMapParameterOverrides)

        return result
    }
