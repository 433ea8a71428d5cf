@file:JvmName("RefreshableKt")

package com.sytenix.mapping.layers

/**
 * Converts a Refreshable to the object that implements it.
 *
 * @throws UnsupportedOperationException if the conversion cannot be made
 */
public fun <T> Refreshable.toPublicClass(): T = when (this) {
  is ArcGISMapImageLayer -> this
  is ArcGISTiledLayer -> this
  is FeatureLayer -> this
  is WmsLayer -> this
  else -> throw UnsupportedOperationException("Cannot convert Refreshable to a public class")
} as T
