/*
 * Wraps a StatisticsQueryParameters' core object as a CoreElement, calling the converter again on
 * every read.
 */
@file:JvmName("StatisticsQueryParametersKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val StatisticsQueryParameters.coreElementForStatisticsQueryParameters: CoreElement
    get() = CoreElement.fromStatisticsQueryParameters(coreStatisticsQueryParameters)
