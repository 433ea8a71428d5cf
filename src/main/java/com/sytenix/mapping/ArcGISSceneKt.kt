@file:JvmName("ArcGISSceneKt")

package com.sytenix.mapping

import com.sytenix.internal.jni.CoreElement

/**
 * A new [CoreElement] referring to this scene.
 */
internal val ArcGISScene.coreElementForArcGISScene: CoreElement
    get() = CoreElement.fromScene(this.coreScene)
