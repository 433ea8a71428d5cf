/*
 * Wraps a geometry's core geometry in a core element through fromGeometry.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreElement

internal val Geometry.coreElementForGeometry: CoreElement
    get() = CoreElement.fromGeometry(coreGeometry)
