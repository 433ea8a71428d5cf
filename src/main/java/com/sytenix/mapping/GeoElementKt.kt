/*
 * Bridges public geo element types and native types. Each supported subtype (ENC feature, feature,
 * graphic, raster cell, WMS feature) maps to a native element type and to the native element it
 * wraps. Lists of geo elements are passed, with a single element type, to the native array or
 * vector builders. A list takes its type from its first item, and an empty list is tagged VARIANT.
 * Any other subtype, KML placemarks included, raises UnsupportedOperationException, although
 * toPublicClass does accept placemarks.
 */
@file:JvmName("GeoElementKt")

package com.sytenix.mapping

import com.sytenix.data.Feature
import com.sytenix.data.coreElementForFeature
import com.sytenix.hydrography.EncFeature
import com.sytenix.hydrography.getCoreElementForEncFeature
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.kml.KmlPlacemark
import com.sytenix.mapping.layers.RasterCell
import com.sytenix.mapping.layers.WmsFeature
import com.sytenix.mapping.layers.coreElementForRasterCell
import com.sytenix.mapping.layers.getCoreElementForWmsFeature
import com.sytenix.mapping.view.Graphic
import com.sytenix.mapping.view.coreElementForGraphic

/**
 * Converts a GeoElement instance into a CoreElementType.
 */
internal fun GeoElement.coreElementType(): CoreElementType {
    // Branches are tried top to bottom, so an object matching several types gets the first match.
    // EncFeature is checked ahead of Feature.
    return when (this) {
        is EncFeature -> CoreElementType.ENCFEATURE
        is Feature -> CoreElementType.FEATURE
        is Graphic -> CoreElementType.GRAPHIC
        is RasterCell -> CoreElementType.RASTERCELL
        is WmsFeature -> CoreElementType.WMSFEATURE
        // KmlPlacemark is not supported
        else -> throw UnsupportedOperationException("Cannot convert GeoElement to CoreElementType.")
    }
}

/**
 * Converts an [Iterable] of [GeoElement]s into a CoreElementType.
 */
internal fun Iterable<GeoElement>.coreElementType(): CoreElementType {
  // Convert for the type of the first element in the list.
  // Return the CoreElementType.VARIANT if an empty list of GeoElements is passed.
  return firstOrNull()?.coreElementType() ?: CoreElementType.VARIANT
}

/**
 * Converts an [Iterable] of [GeoElement]s into a CoreArray.
 */
internal fun Iterable<GeoElement>.createCoreArray(): CoreArray {
  // Only the first item picks the branch. toPublicClass checks that each item is one of the
  // supported public classes but not that it matches T, because T is erased and the cast is
  // unchecked.
  val alElements = when (coreElementType()) {
    CoreElementType.FEATURE -> this.map { it.toPublicClass<Feature>() }
    CoreElementType.GRAPHIC -> this.map { it.toPublicClass<Graphic>() }
    CoreElementType.RASTERCELL -> this.map { it.toPublicClass<RasterCell>() }
    CoreElementType.WMSFEATURE -> this.map { it.toPublicClass<WmsFeature>() }
    CoreElementType.ENCFEATURE -> this.map { it.toPublicClass<EncFeature>() }
    // Reached only for an empty list, since the single-item conversion never returns VARIANT.
    // Mapping an empty list gives an empty list.
    CoreElementType.VARIANT -> this.map { it }
    else -> throw UnsupportedOperationException("Cannot convert Iterable<GeoElement> to a CoreArray.")
  }
  // coreElementType() is evaluated again here, reading the first item a second time. For example,
  // a list starting with a Graphic is passed along with GRAPHIC.
  return alElements.createCoreArray(coreElementType())
}

/**
 * Converts an [Iterable] of [GeoElement]s into a CoreVector.
 */
internal fun Iterable<GeoElement>.createCoreVector(): CoreVector {
  // Uses the same dispatch as createCoreArray, differing only in the native container built and in
  // the exception message.
  val alElements = when (coreElementType()) {
    CoreElementType.FEATURE -> this.map { it.toPublicClass<Feature>() }
    CoreElementType.GRAPHIC -> this.map { it.toPublicClass<Graphic>() }
    CoreElementType.RASTERCELL -> this.map { it.toPublicClass<RasterCell>() }
    CoreElementType.WMSFEATURE -> this.map { it.toPublicClass<WmsFeature>() }
    CoreElementType.ENCFEATURE -> this.map { it.toPublicClass<EncFeature>() }
    CoreElementType.VARIANT -> this.map { it }
    else -> throw UnsupportedOperationException("Cannot convert Iterable<GeoElement> to a CoreVector.")
  }
  // The type passed here matches the branch taken above, and an empty list is passed with VARIANT.
  return alElements.createCoreVector(coreElementType())
}

/**
 * Gets the internal [CoreElement] instance this object wraps.
 */
internal val GeoElement.coreElement: CoreElement
    get() =
        when (this) {
            is EncFeature -> getCoreElementForEncFeature()
            is Feature -> coreElementForFeature
            is Graphic -> coreElementForGraphic
            is RasterCell -> coreElementForRasterCell
            is WmsFeature -> getCoreElementForWmsFeature()
            else -> throw UnsupportedOperationException("Cannot convert GeoElement to CoreElement")
        }

/**
 * Converts a GeoElement instance to public class (if not already).
 */
internal fun <T> GeoElement.toPublicClass(): T = when (this) {
    is EncFeature, is Feature, is Graphic, is KmlPlacemark, is RasterCell, is WmsFeature -> this as T
    else -> throw UnsupportedOperationException("Cannot convert GeoElement to a public class")
}
