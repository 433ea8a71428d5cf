@file:JvmName("GenerateLayerOptionKt")

package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreElement

/**
 * Converts the GenerateLayerOption object to a [CoreElement] object.
 */
internal val GenerateLayerOption.coreElementForGenerateLayerOption: CoreElement
    get() =CoreElement.fromGenerateLayerOption(coreGenerateLayerOption)
