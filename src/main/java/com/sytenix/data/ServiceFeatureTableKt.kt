/*
 * Converts a service feature table's core table into a core element on each read.
 */
@file:JvmName("ServiceFeatureTableKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val ServiceFeatureTable.coreElementForServiceFeatureTable: CoreElement
  get() = CoreElement.fromServiceFeatureTable(coreServiceFeatureTable)
