@file:JvmName("OgcFeatureCollectionTableKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Converter from [OgcFeatureCollectionTable] to the internal [CoreElement].
 */
public val OgcFeatureCollectionTable.coreElementForOgcFeatureCollectionTable: CoreElement
    get() = CoreElement.fromOGCFeatureCollectionTable(coreOgcFeatureCollectionTable)
