@file:JvmName("FloorAwareKt")

package com.sytenix.mapping.floor

import com.sytenix.mapping.layers.ArcGISSceneLayer
import com.sytenix.mapping.layers.FeatureLayer

/**
 * Converts an internal/core FloorAware class to an equivalent public class.
 *
 * @throws UnsupportedOperationException if the conversion fails.
 * The conversion fails if the internal subclass does not have a counterpart public subclass.
 */
internal inline fun <reified T> FloorAware.toPublicClass(): T = when (this) {
    is ArcGISSceneLayer -> this as T
    is FeatureLayer -> this as T
    else -> throw UnsupportedOperationException("Cannot convert FloorAware to a public class")
}
