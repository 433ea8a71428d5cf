@file:JvmName("GraphicKt")

package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreElement

/**
 * Returns a CoreElement for this graphic.
 */
public val Graphic.coreElementForGraphic: CoreElement
    get() = CoreElement.fromGraphic(coreGraphic)
