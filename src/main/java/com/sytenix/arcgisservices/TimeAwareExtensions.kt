@file:JvmName("TimeAwareKt")

package com.sytenix.arcgisservices

import com.sytenix.mapping.layers.ArcGISMapImageLayer
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.layers.KmlLayer
import com.sytenix.mapping.layers.RasterLayer
import com.sytenix.mapping.layers.WmsLayer

/**
 * Casts this [TimeAware] to its public layer class, or throws if it is not a supported layer type.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> TimeAware.toPublicClass(): T {
    // Only these five layer types pass, so a bare TimeAwareImpl throws. The cast to T is
    // unchecked, so a wrong T fails at the caller.
    return when (this) {
        is FeatureLayer, is ArcGISMapImageLayer, is WmsLayer, is RasterLayer, is KmlLayer -> this as T
        else -> throw UnsupportedOperationException("Cannot convert TimeAware to a public class")
    }
}
