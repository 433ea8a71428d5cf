package com.sytenix.mapping.layers

import kotlinx.coroutines.flow.StateFlow
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector

/**
 * Represents a layer loaded from either a local file or data service or the sublayer of a group layer.
 */
public interface LayerContent {

    /**
     * Returns `true` when the visibility of a layer can be changed by a user; for example, the current
     * visibility of a basemap may not be changed directly by a user.
     */
    public val canChangeVisibility: Boolean

    /**
     * Returns layer's name.
     */
    public val name: String

    /**
     * Whether the layer is shown in the legend.
     */
    public var showInLegend: Boolean

    /**
     * Returns a list of [LayerContent] objects that represents the sublayers of this group
     * layer.
     */
    public val subLayerContents: StateFlow<List<LayerContent>?>

    /**
     * The layer's visibility setting; true indicates the layer is visible.
     */
    public var isVisible: Boolean

    /**
     * Returns a boolean indicating if the layer is visible at the given scale.
     */
    public fun isVisibleAtScale(scale: Double): Boolean


    /**
     * Fetches the tree of legend info objects for this layer.
     */
    public suspend fun fetchLegendInfos(): Result<List<LegendInfo>>
}

/**
 * Map a [LayerContent] to a [CoreElementType].
 */
internal fun LayerContent.coreElementType(): CoreElementType = when (this) {
  is AnnotationSublayer -> CoreElementType.ANNOTATIONSUBLAYER
  is ArcGISSublayer -> CoreElementType.ARCGISSUBLAYER
  is Layer -> CoreElementType.LAYER
  is WmsSublayer -> CoreElementType.WMSSUBLAYER
  else -> throw UnsupportedOperationException("Cannot convert LayerContent to CoreElementType.")
}

/**
 * Returns the [CoreElementType] for this [Iterable]<[LayerContent]>.
 */
internal fun Iterable<LayerContent>.coreElementType(): CoreElementType =
  firstOrNull()?.coreElementType() ?: CoreElementType.VARIANT

/**
 * Returns a [CoreArray] equivalent of a collection of [LayerContent].
 */
internal fun Iterable<LayerContent>.createCoreArray(): CoreArray = when (coreElementType()) {
  // The target type is picked from the first item alone. Under erasure toPublicClass makes no
  // runtime check, so items after the first are passed through without being verified against that
  // type.
  CoreElementType.ANNOTATIONSUBLAYER -> { map { it.toPublicClass<AnnotationSublayer>() } }
  CoreElementType.ARCGISSUBLAYER -> { map { it.toPublicClass<ArcGISSublayer>() } }
  CoreElementType.LAYER -> { map { it.toPublicClass<Layer>() } }
  CoreElementType.WMSSUBLAYER -> { map { it.toPublicClass<WmsSublayer>() } }
  // Reached only for an empty iterable, because a non-empty one whose first item is none of the
  // four types throws in coreElementType. The result is an empty VARIANT array.
  CoreElementType.VARIANT -> { map { it } }
  else -> throw UnsupportedOperationException("Cannot convert Iterable<LayerContent> to a CoreArray.")
}.createCoreArray(coreElementType())

/**
 * Returns a [CoreVector] equivalent of a collection of [LayerContent].
 */
internal fun Iterable<LayerContent>.createCoreVector(): CoreVector = when (coreElementType()) {
  // Same dispatch as createCoreArray: the first item decides the element type for the whole
  // vector.
  CoreElementType.ANNOTATIONSUBLAYER -> { map { it.toPublicClass<AnnotationSublayer>() } }
  CoreElementType.ARCGISSUBLAYER -> { map { it.toPublicClass<ArcGISSublayer>() } }
  CoreElementType.LAYER -> { map { it.toPublicClass<Layer>() } }
  CoreElementType.WMSSUBLAYER -> { map { it.toPublicClass<WmsSublayer>() } }
  // Only an empty iterable lands here, yielding an empty VARIANT vector.
  CoreElementType.VARIANT -> { map { it } }
  else -> throw UnsupportedOperationException("Cannot convert Iterable<LayerContent> to a CoreVector.")
}.createCoreVector(coreElementType())

/**
 * Contains the internal [CoreElement] object of the [LayerContent];
 */
internal val LayerContent.coreElement: CoreElement
  get() = when (this) {
    is AnnotationSublayer -> coreElementForAnnotationSublayer
    is ArcGISSublayer -> coreElementForArcGISSublayer
    is Layer -> coreElementForLayer
    is WmsSublayer -> coreElementForWmsSublayer
    else -> throw UnsupportedOperationException("Cannot convert LayerContent to CoreElement")
  }

/**
 * Cast a [LayerContent] to a specific public class.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> LayerContent.toPublicClass(): T = when (this) {
  is Layer -> this as T
  is AnnotationSublayer -> this as T
  is ArcGISSublayer -> this as T
  is WmsSublayer -> this as T
  else -> throw UnsupportedOperationException("Cannot convert LayerContent to a public class")
}
