/*
 * Wraps a StatisticsQueryResult's core object as a CoreElement, calling the converter again on
 * every read.
 */
@file:JvmName("StatisticsQueryResultKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val StatisticsQueryResult.coreElementForStatisticsQueryResult: CoreElement
    get() = CoreElement.fromStatisticsQueryResult(coreStatisticsQueryResult)
