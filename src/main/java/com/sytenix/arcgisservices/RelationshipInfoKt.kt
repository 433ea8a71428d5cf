@file:JvmName("RelationshipInfoKt")

package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreElement

/**
 * Converts the [RelationshipInfo] to a [CoreElement] ensuring that it
 * can be passed to native ArcGIS SDK.
 */
internal val RelationshipInfo.coreElementForRelationshipInfo: CoreElement
    get() = CoreElement.fromRelationshipInfo(this.coreRelationshipInfo)
