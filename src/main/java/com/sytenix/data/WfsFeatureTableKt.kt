/*
 * Internal extension wrapping a WFS feature table's core object in a CoreElement.
 */
@file:JvmName("WfsFeatureTableKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val WfsFeatureTable.coreElementForWfsFeatureTable: CoreElement
    get() = CoreElement.fromWFSFeatureTable(coreWfsFeatureTable)
