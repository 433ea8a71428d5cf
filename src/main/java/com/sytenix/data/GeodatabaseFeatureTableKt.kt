package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] representing the `GeodatabaseFeatureTable`.
 */
internal val GeodatabaseFeatureTable.coreElementForGeodatabaseFeatureTable: CoreElement
  get() = CoreElement.fromGeodatabaseFeatureTable(coreGeodatabaseFeatureTable)
