/*
 * Maps public FeatureSet values to core element types, CoreElements and core containers by
 * checking which of four public subtypes each one is. The element type of a collection is taken
 * from its first item, so an empty collection becomes VARIANT. createCoreArray and
 * createCoreVector first recast each item to the class picked from that type, then pass the list
 * and the type to the platform helpers that build the core container. Any FeatureSet that is not
 * one of the four subtypes makes these functions throw UnsupportedOperationException.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingFeatureSet
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.coreElementForGeoprocessingFeatureSet

/**
 * Returns a CoreElementType corresponding to the FeatureSet subclass.
 */
internal fun FeatureSet.coreElementType(): CoreElementType =
    when(this) {
        is FeatureQueryResult -> CoreElementType.FEATUREQUERYRESULT
        is FeatureCollectionTable -> CoreElementType.FEATURECOLLECTIONTABLE
        is GeoprocessingFeatureSet -> CoreElementType.GEOPROCESSINGFEATURESET
        is RelatedFeatureQueryResult -> CoreElementType.RELATEDFEATUREQUERYRESULT
        else -> throw UnsupportedOperationException("Cannot convert FeatureSet to CoreElementType.")
    }

/**
 * Returns the appropriate CoreElementType for the objects inside of an Iterable<FeatureSet>.
 */
internal fun Iterable<FeatureSet>.coreElementType(): CoreElementType =
    this.firstOrNull()?.coreElementType() ?: CoreElementType.VARIANT

/**
 * Returns a CoreArray initialized to contain the contents of the Iterable<FeatureSet>.
 */
internal fun Iterable<FeatureSet>.createCoreArray(): CoreArray {
    // Only the first item decides this. For example, a list that starts with a FeatureQueryResult
    // gets FEATUREQUERYRESULT, and every item is then converted as a FeatureQueryResult.
    val elementType = coreElementType()

    // In each typed branch, toPublicClass throws for any item that is not one of the four
    // supported subtypes.
    val array = when (elementType) {
        CoreElementType.FEATUREQUERYRESULT -> map { it.toPublicClass<FeatureQueryResult>() }
        CoreElementType.FEATURECOLLECTIONTABLE -> map { it.toPublicClass<FeatureCollectionTable>() }
        CoreElementType.GEOPROCESSINGFEATURESET -> map { it.toPublicClass<GeoprocessingFeatureSet>() }
        CoreElementType.RELATEDFEATUREQUERYRESULT -> map { it.toPublicClass<RelatedFeatureQueryResult>() }
        // VARIANT comes only from an empty iterable, so this branch maps nothing and yields an
        // empty list.
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<FeatureSet> to a CoreArray.")
    }
    // The element type is worked out again from the first item and passed along, so the platform
    // helper builds a typed core array, or a VARIANT one when the input is empty.
    return array.createCoreArray(coreElementType())
}

/**
 * Returns a CoreVector initialized to contain the contents of the Iterable<FeatureSet>.
 */
internal fun Iterable<FeatureSet>.createCoreVector(): CoreVector {
    // This follows the same first-item rule as createCoreArray; only the target container differs.
    val elementType = coreElementType()

    val array = when (elementType) {
        CoreElementType.FEATUREQUERYRESULT -> map { it.toPublicClass<FeatureQueryResult>() }
        CoreElementType.FEATURECOLLECTIONTABLE -> map { it.toPublicClass<FeatureCollectionTable>() }
        CoreElementType.GEOPROCESSINGFEATURESET -> map { it.toPublicClass<GeoprocessingFeatureSet>() }
        CoreElementType.RELATEDFEATUREQUERYRESULT -> map { it.toPublicClass<RelatedFeatureQueryResult>() }
        // This branch is reached only when there are no items, so the result is an empty list.
        CoreElementType.VARIANT -> map { it }
        else -> throw UnsupportedOperationException("Cannot convert Iterable<FeatureSet> to a CoreVector.")
    }
    // The helper receives the same element type chosen above, for example FEATURECOLLECTIONTABLE
    // for a list that starts with a FeatureCollectionTable.
    return array.createCoreVector(coreElementType())
}

/**
 * Returns a [CoreElement] wrapping this [FeatureSet].
 */
internal val FeatureSet.coreElement: CoreElement
    get() = when(this) {
        is FeatureQueryResult -> coreElementForFeatureQueryResult
        is FeatureCollectionTable -> coreElementForFeatureCollectionTable
        is GeoprocessingFeatureSet -> coreElementForGeoprocessingFeatureSet
        is RelatedFeatureQueryResult -> getCoreElementForRelatedFeatureQueryResult()
        else -> throw UnsupportedOperationException("Cannot convert FeatureSet to CoreElement")
    }

/**
 * Converts this [FeatureSet] to the associated public type.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> FeatureSet.toPublicClass(): T =
    when (this) {
        is FeatureQueryResult -> this
        is FeatureCollectionTable -> this
        is GeoprocessingFeatureSet -> this
        is RelatedFeatureQueryResult -> this
        else -> throw UnsupportedOperationException("Cannot convert FeatureSet to a public class")
    } as T
