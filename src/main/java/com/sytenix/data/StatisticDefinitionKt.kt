/*
 * Wraps a StatisticDefinition's core object as a CoreElement, calling the converter again on every
 * read.
 */
@file:JvmName("StatisticDefinitionKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val StatisticDefinition.coreElementForStatisticDefinition: CoreElement
    get() = CoreElement.fromStatisticDefinition(coreStatisticDefinition)
