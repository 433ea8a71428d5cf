/*
 * Exposes a feature table's core object as a core element.
 */
@file:JvmName("FeatureTableKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val FeatureTable.coreElementForFeatureTable: CoreElement
    get() = CoreElement.fromFeatureTable(coreFeatureTable)
