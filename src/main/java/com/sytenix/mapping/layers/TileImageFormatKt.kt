/*
 * Wraps a tile image format's core value as a generic core element.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

internal val TileImageFormat.coreElementForTileImageFormat: CoreElement
    get() = CoreElement.fromTileImageFormat(coreTileImageFormat)
