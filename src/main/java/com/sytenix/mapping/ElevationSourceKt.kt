@file:JvmName("ElevationSourceKt")

package com.sytenix.mapping

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] that describes the [ElevationSource].
 */
internal val ElevationSource.coreElementForElevationSource: CoreElement
    get() = CoreElement.fromElevationSource(coreElevationSource)
