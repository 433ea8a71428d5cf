@file:JvmName("ArcGISFeatureTableKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Converts this ArcGISFeatureTable object to the CoreElement object.
 */
internal val ArcGISFeatureTable.coreElementForArcGISFeatureTable: CoreElement
    get() = CoreElement.fromArcGISFeatureTable(coreArcGISFeatureTable)
