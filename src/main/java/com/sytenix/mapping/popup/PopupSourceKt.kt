/*
 * Maps public popup sources onto core element types and core containers. A list's element type
 * comes from its first entry alone, or VARIANT when the list is empty. For a typed list, each
 * entry is passed through toPublicClass as that type, and the result goes to the platform
 * createCoreArray or createCoreVector helper with the same element type. A single source becomes a
 * CoreElement by its concrete class. Any source that is not an ArcGISSublayer, FeatureTable or
 * GraphicsOverlay makes these conversions throw UnsupportedOperationException.
 */
package com.sytenix.mapping.popup

import com.sytenix.data.FeatureTable
import com.sytenix.data.coreElementForFeatureTable
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.layers.ArcGISSublayer
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.layers.RasterLayer
import com.sytenix.mapping.layers.coreElementForArcGISSublayer
import com.sytenix.mapping.view.GraphicsOverlay
import com.sytenix.mapping.view.coreElementForGraphicsOverlay

/**
 * Determines the [CoreElementType] from a [PopupSource].
 *
 */
internal fun PopupSource.coreElementType() =
    when (this) {
        is ArcGISSublayer -> CoreElementType.ARCGISSUBLAYER
        is FeatureTable -> CoreElementType.FEATURETABLE
        is GraphicsOverlay -> CoreElementType.GRAPHICSOVERLAY
        else -> throw UnsupportedOperationException("Cannot convert PopupSource to CoreElementType.")
    }

/**
 * Determines the [CoreElementType] from an [Iterable] of [PopupSource].
 *
 */
internal fun Iterable<PopupSource>.coreElementType() = firstOrNull()?.coreElementType() ?: CoreElementType.VARIANT

/**
 * Create a [CoreArray] from an [Iterable] of [PopupSource].
 *
 */
internal fun Iterable<PopupSource>.createCoreArray() =
    when (coreElementType()) {
        // Only the first element picks the branch, so later entries are assumed to be the same
        // kind. For example, a list starting with a FeatureTable takes the FEATURETABLE branch for
        // every element.
        CoreElementType.ARCGISSUBLAYER -> map { it.toPublicClass<ArcGISSublayer>() }
        CoreElementType.FEATURETABLE -> map { it.toPublicClass<FeatureTable>() }
        CoreElementType.GRAPHICSOVERLAY -> map { it.toPublicClass<GraphicsOverlay>() }
        // VARIANT is reached only for an empty list, because a non-empty list yields one of the
        // three types above or throws, so this maps nothing.
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<PopupSource> to a CoreArray.")
    }.createCoreArray(coreElementType())

/**
 * Create a [CoreVector] from an [Iterable] of [PopupSource].
 *
 */
internal fun Iterable<PopupSource>.createCoreVector() =
    when (coreElementType()) {
        // Same first-element dispatch as the array version, but the result is handed to the vector
        // builder instead.
        CoreElementType.ARCGISSUBLAYER -> map { it.toPublicClass<ArcGISSublayer>() }
        CoreElementType.FEATURETABLE -> map { it.toPublicClass<FeatureTable>() }
        CoreElementType.GRAPHICSOVERLAY -> map { it.toPublicClass<GraphicsOverlay>() }
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<PopupSource> to a CoreVector.")
    }.createCoreVector(coreElementType())

/**
 * Returns this [PopupSource] as a [CoreElement].
 *
 */
internal val PopupSource.coreElement: CoreElement
    get() = when (this) {
        is ArcGISSublayer -> coreElementForArcGISSublayer
        is FeatureTable -> coreElementForFeatureTable
        is GraphicsOverlay -> coreElementForGraphicsOverlay
        else -> throw UnsupportedOperationException("Cannot convert PopupSource to CoreElement")
    }

/**
 * Returns the [PopupSource] as public type [T].
 *
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> PopupSource.toPublicClass(): T =
    when (this) {
        is ArcGISSublayer -> this
        is FeatureTable -> this
        is GraphicsOverlay -> this
        is FeatureLayer -> this
        is RasterLayer -> this
        else -> throw UnsupportedOperationException("Cannot convert PopupSource to a public class")
    } as T
