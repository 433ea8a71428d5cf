/*
 * Wraps a feature collection table's core object as a generic CoreElement for internal use.
 */
@file:JvmName("FeatureCollectionTableKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val FeatureCollectionTable.coreElementForFeatureCollectionTable: CoreElement
  get() = CoreElement.fromFeatureCollectionTable(coreFeatureCollectionTable)
