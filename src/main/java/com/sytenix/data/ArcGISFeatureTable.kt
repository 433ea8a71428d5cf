/*
 * Wraps a core ArcGIS feature table handle as a public, sealed table type, and every public member
 * delegates to that handle. Core results pass through the matching Factory.convertToPublic or
 * collection converter. Asynchronous members start a core task, wrap it with CoreTaskWrapper,
 * await it with a lambda that converts the finished element, and return a Result. They rethrow
 * CancellationException so that coroutine cancellation still propagates. A few properties
 * (contingent values definition, default subtype code, layer info, unknown and unsupported JSON)
 * are converted once and cached in private backing fields, while the others re-read the core table
 * on each access.
 */
package com.sytenix.data

import com.sytenix.LoadStatus
import com.sytenix.arcgisservices.ArcGISFeatureLayerInfo
import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreArcGISFeatureTable
import java.util.concurrent.CancellationException

/**
 * A [FeatureTable] backed by a core ArcGIS feature table.
 *
 * See [FeatureTable] for more information.
 */
public sealed class ArcGISFeatureTable(
    internal val coreArcGISFeatureTable: CoreArcGISFeatureTable
) : FeatureTable(coreArcGISFeatureTable, false) {

    public object Factory : ArcGISFeatureTableFactory()

    /**
     * Builds a new feature from a subtype, passing the optional geometry as its core geometry, or
     * null when none is given.
     */
    public fun createFeature(
        featureSubtype: FeatureSubtype,
        geometry: Geometry? = null
    ): ArcGISFeature {
        /**
         * The !! turns a null conversion result into a NullPointerException thrown to the caller,
         * because nothing here catches it.
         */
        return ArcGISFeature.Factory.convertToPublic(
            coreArcGISFeatureTable.createFeatureWithSubtypeAndGeometry(
                featureSubtype.coreFeatureSubtype,
                geometry?.coreGeometry
            )
        )!!
    }

    /**
     * Follows the same path as the subtype overload, but the core feature is seeded from the
     * template's core object.
     */
    public fun createFeature(
        featureTemplate: FeatureTemplate,
        geometry: Geometry? = null
    ): ArcGISFeature {
        return ArcGISFeature.Factory.convertToPublic(
            coreArcGISFeatureTable.createFeatureWithTemplateAndGeometry(
                featureTemplate.coreFeatureTemplate,
                geometry?.coreGeometry
            )
        )!!
    }

    /**
     * A third overload, seeded from a feature type; null handling and conversion match the other
     * two.
     */
    public fun createFeature(featureType: FeatureType, geometry: Geometry? = null): ArcGISFeature {
        return ArcGISFeature.Factory.convertToPublic(
            coreArcGISFeatureTable.createFeatureWithTypeAndGeometry(
                featureType.coreFeatureType,
                geometry?.coreGeometry
            )
        )!!
    }

    /**
     * Returns the features the core table reports as added, as one FeatureQueryResult.
     */
    public suspend fun getAddedFeatures(): Result<FeatureQueryResult> {
        return runCatching {
            // The await lambda maps the completed core element to a FeatureQueryResult. A null
            // from either conversion throws inside runCatching, so it comes back as a failed
            // Result instead of escaping.
            CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.getAddedFeatures())!!.await { coreElement ->
                FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
            }
        }.also { result ->
            val exception = result.exceptionOrNull()
            // runCatching also catches CancellationException, so it is rethrown here to let a
            // cancelled coroutine stop rather than receive an ordinary failure.
            if (exception is CancellationException) throw exception
        }
    }

    /**
     * Same task pattern as getAddedFeatures, but the element is read with valueAsInt64, so only
     * the count is produced.
     */
    public suspend fun getAddedFeaturesCount(): Result<Long> {
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.getAddedFeaturesCount())!!.await { coreElement ->
                coreElement.valueAsInt64
            }
        }.also { result ->
            val exception = result.exceptionOrNull()
            if (exception is CancellationException) throw exception
        }
    }

    /**
     * Backing cache for contingentValuesDefinition, where null means it has not been read yet.
     */
    private var _contingentValuesDefinition: ContingentValuesDefinition? = null
    /**
     * The first read converts and stores the core definition. Later reads return that same object,
     * so changes made in the core table afterwards would not be picked up.
     */
    public val contingentValuesDefinition: ContingentValuesDefinition
        get() = _contingentValuesDefinition ?: ContingentValuesDefinition.Factory.convertToPublic(
            coreArcGISFeatureTable.contingentValuesDefinition
        )!!.also { _contingentValuesDefinition = it }

    /**
     * Looks up contingent values for one field of a feature.
     */
    public fun getContingentValuesOrNull(feature: ArcGISFeature, field: String): ContingentValuesResult? {
        return try {
            ContingentValuesResult.Factory.convertToPublic(
                coreArcGISFeatureTable.getContingentValues(feature.coreArcGISFeature, field)
            )!!
        } catch (e : Throwable) {
            // Every Throwable is caught, including the NullPointerException from !!, so a failed
            // core lookup and a null conversion both end as null with the cause discarded.
            null
        }
    }

    /**
     * Cache for defaultSubtypeCode, where only a non-null code is ever kept.
     */
    private var _defaultSubtypeCode: Any? = null
    /**
     * The elvis test treats a cached null the same as an empty cache. For a table whose core code
     * is null, the ?. call yields null and the core table is queried again on every access.
     */
    public val defaultSubtypeCode: Any?
        get() = _defaultSubtypeCode ?: coreArcGISFeatureTable.getDefaultSubtypeCode()
            ?.convertToPublic<Any>().also { _defaultSubtypeCode = it }

    /**
     * Mirrors getAddedFeatures for deleted features, including the cancellation rethrow.
     */
    public suspend fun getDeletedFeatures(): Result<FeatureQueryResult> {
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.getDeletedFeatures())!!.await { coreElement ->
                FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
            }
        }.also { result ->
            val exception = result.exceptionOrNull()
            if (exception is CancellationException) throw exception
        }
    }

    /**
     * Mirrors getAddedFeaturesCount for deleted features, reading the count with valueAsInt64.
     */
    public suspend fun getDeletedFeaturesCount(): Result<Long> {
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.getDeletedFeaturesCount())!!.await { coreElement ->
                coreElement.valueAsInt64
            }
        }.also { result ->
            val exception = result.exceptionOrNull()
            if (exception is CancellationException) throw exception
        }
    }

    /**
     * Not cached, so each read converts a fresh list from the core table.
     */
    public val editableAttributeFields: List<Field>
        get() = coreArcGISFeatureTable.getEditableAttributeFields().convertToPublic()

    public val featureSubtypes: List<FeatureSubtype>
        get() {
            return coreArcGISFeatureTable.getFeatureSubtypes().convertToPublic()
        }

    /**
     * Finds a template by name. The check sits before the try, so calling this on a table that is
     * not Loaded throws IllegalStateException instead of returning null.
     */
    public fun getFeatureTemplate(name: String): FeatureTemplate? {
        check(loadStatus.value == LoadStatus.Loaded)
        return try {
            FeatureTemplate.Factory.convertToPublic(coreArcGISFeatureTable.getFeatureTemplate(name))
        } catch (e: Throwable) {
            // Only failures from the core lookup or the conversion are mapped to null here.
            null
        }
    }

    public val featureTemplates: List<FeatureTemplate>
        get() {
            return coreArcGISFeatureTable.getFeatureTemplates().convertToPublic()
        }

    /**
     * Same contract as getFeatureTemplate: it must be called once loadStatus is Loaded, and any
     * lookup failure becomes null.
     */
    public fun getFeatureType(name: String): FeatureType? {
        check(loadStatus.value == LoadStatus.Loaded)
        return try {
            FeatureType.Factory.convertToPublic(coreArcGISFeatureTable.getFeatureType(name))
        } catch (e: Throwable) {
            null
        }
    }

    public val featureTypes: List<FeatureType>
        get() {
            return coreArcGISFeatureTable.getFeatureTypes().convertToPublic()
        }

    public val globalIdField: String
        get() = coreArcGISFeatureTable.globalIdField

    public val hasAttachments: Boolean
        get() = coreArcGISFeatureTable.hasAttachments

    /**
     * Cache for layerInfo, filled on the first read and reused afterwards, like the contingent
     * values definition.
     */
    private var _layerInfo: ArcGISFeatureLayerInfo? = null
    public val layerInfo: ArcGISFeatureLayerInfo
        get() = _layerInfo ?: ArcGISFeatureLayerInfo.Factory.convertToPublic(
            coreArcGISFeatureTable.layerInfo
        )!!.also { _layerInfo = it }

    /**
     * Awaits the core's local edits and converts them to a LocalFeatureEditsResult. A null
     * conversion becomes a failed Result.
     */
    public suspend fun getLocalEdits(): Result<LocalFeatureEditsResult> {
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.getLocalEdits())!!.await { coreElement ->
                LocalFeatureEditsResult.Factory.convertToPublic(coreElement.valueAsLocalFeatureEditsResult)!!
            }
        }.also { result ->
            val exception = result.exceptionOrNull()
            if (exception is CancellationException) throw exception
        }
    }

    /**
     * Counts local edits through the same task pattern, reading the element with valueAsInt64.
     */
    public suspend fun getLocalEditsCount(): Result<Long> {
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.getLocalEditsCount())!!.await { coreElement ->
                coreElement.valueAsInt64
            }
        }.also { result ->
            val exception = result.exceptionOrNull()
            if (exception is CancellationException) throw exception
        }
    }

    public val objectIdField: String
        get() = coreArcGISFeatureTable.objectIdField

    /**
     * Synchronous check that goes straight to the core table, with no task and no Result wrapper.
     */
    public fun hasLocalEdits(): Boolean {
        return coreArcGISFeatureTable.hasLocalEdits()
    }

    /**
     * Converted from the core table on every read rather than cached.
     */
    public val relatedTables: List<ArcGISFeatureTable>
        get() = coreArcGISFeatureTable.getRelatedTables().convertToPublic()

    /**
     * Returns one RelatedFeatureQueryResult per entry in the core result array.
     */
    public suspend fun queryRelatedFeatures(
        feature: ArcGISFeature,
        parameters: RelatedQueryParameters? = null,
    ): Result<List<RelatedFeatureQueryResult>> {
        // A null parameters value selects the core overload without parameters. Otherwise the
        // parameters' core object is passed, and both branches convert the returned array the same
        // way.
        val result: Result<List<RelatedFeatureQueryResult>> = if (parameters == null) {
            runCatching {
                CoreTaskWrapper.Factory.convertToPublic(
                    coreArcGISFeatureTable.queryRelatedFeatures(feature.coreArcGISFeature)
                )!!.await { coreElement -> coreElement.valueAsArray.convertToPublic() }
            }
        } else {
            runCatching {
                CoreTaskWrapper.Factory.convertToPublic(
                    coreArcGISFeatureTable.queryRelatedFeaturesWithParameters(
                        feature.coreArcGISFeature,
                        parameters.coreRelatedQueryParameters
                    )
                )!!.await { coreElement -> coreElement.valueAsArray.convertToPublic() }
            }
        }
        // Cancellation is checked once after either branch, the same rule the single-call methods
        // apply in their also blocks.
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * Counts related features with the same branching on parameters as queryRelatedFeatures.
     */
    public suspend fun queryRelatedFeatureCount(
        feature: ArcGISFeature,
        parameters:
        RelatedQueryParameters? = null,
    ): Result<Long> {
        // The element is read with valueAsUInt64 here and returned as a Long Result, while the
        // other counts in this class use valueAsInt64.
        val result: Result<Long> = if (parameters == null) {
            runCatching {
                CoreTaskWrapper.Factory.convertToPublic(
                    coreArcGISFeatureTable.queryRelatedFeatureCount(feature.coreArcGISFeature)
                )!!.await { coreElement -> coreElement.valueAsUInt64 }
            }
        } else {
            runCatching {
                CoreTaskWrapper.Factory.convertToPublic(
                    coreArcGISFeatureTable.queryRelatedFeatureCountWithParameters(
                        feature.coreArcGISFeature,
                        parameters.coreRelatedQueryParameters
                    )
                )!!.await { coreElement -> coreElement.valueAsUInt64 }
            }
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * Returns the related tables that take part in one given relationship.
     */
    public fun tryGetRelatedTables(relationshipInfo: RelationshipInfo): List<ArcGISFeatureTable> {
        return try {
            coreArcGISFeatureTable.getRelatedTablesWithRelationshipInfo(relationshipInfo.coreRelationshipInfo)
                .convertToPublic()
        } catch (e: Throwable) {
            // Any failure, including one from the core call, gives an empty list, so an error
            // looks the same as having no related tables.
            listOf()
        }
    }

    public val serviceLayerId: Long
        get() = coreArcGISFeatureTable.serviceLayerId

    public val subtypeField: String
        get() = coreArcGISFeatureTable.subtypeField

    public val typeIdField: String
        get() = coreArcGISFeatureTable.typeIdField

    /**
     * Cache for unknownJson, held as the mutable dictionary type but exposed only through a
     * read-only Map.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any?>? = null

    /**
     * The converted dictionary is stored on the first read, and later reads return that same
     * instance.
     */
    public val unknownJson: Map<String, Any?>
        get() = _unknownJson
            ?: coreArcGISFeatureTable.getUnknownJSON().convertToPublic<String, Any?>()
                .also { _unknownJson = it }

    private var _unsupportedJson: MutableDictionaryImpl<String, Any?>? = null

    /**
     * Cached on the first read in the same way as unknownJson, using _unsupportedJson.
     */
    public val unsupportedJson: Map<String, Any?>
        get() = _unsupportedJson
            ?: coreArcGISFeatureTable.getUnsupportedJSON().convertToPublic<String, Any?>()
                .also { _unsupportedJson = it }

    /**
     * Mirrors getAddedFeatures for updated features.
     */
    public suspend fun getUpdatedFeatures(): Result<FeatureQueryResult> {
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.getUpdatedFeatures())!!.await { coreElement ->
                FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
            }
        }.also { result ->
            val exception = result.exceptionOrNull()
            if (exception is CancellationException) throw exception
        }
    }

    /**
     * Mirrors getAddedFeaturesCount for updated features.
     */
    public suspend fun getUpdatedFeaturesCount(): Result<Long> {
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.getUpdatedFeaturesCount())!!.await { coreElement ->
                coreElement.valueAsInt64
            }
        }.also { result ->
            val exception = result.exceptionOrNull()
            if (exception is CancellationException) throw exception
        }
    }

    /**
     * Indicates whether or not to use advanced symbology.
     */
    public var useAdvancedSymbology: Boolean
        get() = coreArcGISFeatureTable.useAdvancedSymbology
        set(value) {
            // The value is written straight to the core table with no local copy, so the getter
            // always reads back what the core holds.
            coreArcGISFeatureTable.useAdvancedSymbology = value
        }

    public val username: String
        get() = coreArcGISFeatureTable.username

    /**
     * Validates the given [feature] against contingent value constraints and returns
     * the violations found.
     */
    public fun validateContingencyConstraints(feature: ArcGISFeature): List<ContingencyConstraintViolation> =
        coreArcGISFeatureTable.validateContingencyConstraints(feature.coreArcGISFeature).convertToPublic()

    /**
     * Validates the given [feature] against relationship constraints.
     */
    public suspend fun validateRelationshipConstraints(feature: ArcGISFeature): Result<RelationshipConstraintViolation> {
        // Unlike validateContingencyConstraints, which returns a list synchronously, this awaits a
        // core task and produces a single violation object inside a Result.
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreArcGISFeatureTable.validateRelationshipConstraintsAsync(feature.coreArcGISFeature)
            )!!.await { coreElement ->
                RelationshipConstraintViolation.Factory.convertToPublic(
                    coreElement.valueAsRelationshipConstraintViolation
                )!!
            }
        }.also { result ->
            val exception = result.exceptionOrNull()
            // Rethrows cancellation so that it is not reported as a failed validation.
            if (exception is CancellationException) throw exception
        }
    }
}
