@file:JvmName("ArcGISMapKt")

package com.sytenix.mapping

import com.sytenix.internal.jni.CoreElement

/**
 * Element getter for the map.
 *
 */
internal val ArcGISMap.coreElementForArcGISMap: CoreElement
  get() = CoreElement.fromMap(coreMap)
