/*
 * Wraps a StatisticRecord's core object as a CoreElement, calling the converter on every read.
 */
@file:JvmName("StatisticRecordKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val StatisticRecord.coreElementForStatisticRecord: CoreElement
    get() = CoreElement.fromStatisticRecord(coreStatisticRecord)
