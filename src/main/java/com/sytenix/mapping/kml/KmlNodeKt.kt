@file:JvmName("KmlNodeKt")

package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] created from this node's [KmlNode.coreKmlNode].
 */
internal val KmlNode.coreElementForKmlNode: CoreElement
    get() = CoreElement.fromKMLNode(coreKmlNode)
