package com.sytenix.data

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.Geometry
import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreFeatureTable
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.popup.PopupDefinition
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException

/**
 * FeatureTable is the base class for various table types which contain or can contain features. A
 * table can have an associated geometry-type and may contain features of that geometry-type.
 *
 * In addition, each feature table may have a set of fields which define additional
 * attributes.
 */
@Suppress("MemberVisibilityCanBePrivate", "PublicApiImplicitType")
public sealed class FeatureTable : Loadable, PopupSource {

    /**
     * Construct a feature table.
     *
     * @param addToCache true if the object should henceforth be added
     * to the internal cache in order to map java object to core object.
     */
    protected constructor(coreFeatureTable: CoreFeatureTable, addToCache: Boolean) {
        this.coreFeatureTable = coreFeatureTable
        // Both delegates wrap the same core table as coreFeatureTable, so load state and popup
        // settings always reflect that one core object.
        loadableImpl = LoadableImplWithCore(coreFeatureTable)
        popupSourceImpl = PopupSourceImpl(coreFeatureTable)
        if (addToCache) {
            // Registering maps the core table back to this instance, so later conversions from the
            // same core object return this wrapper. When addToCache is false, nothing is
            // registered.
            Factory.cache(coreFeatureTable, this)
        }
    }

    /**
     * The associated Core feature table
     */
    internal val coreFeatureTable: CoreFeatureTable

    /**
     * The FeatureTable type.
     */
    internal val objectType: FeatureTableType
        get() = FeatureTableType.Factory.convertToPublic(coreFeatureTable.objectType)

    /**
     * The implementation of PopupSource that is delegated to.
     */
    private val popupSourceImpl: PopupSourceImpl

    /**
     * The user friendly display name for the table.
     */
    public var displayName: String
        get() = coreFeatureTable.displayName
        set(value) {
            coreFeatureTable.displayName = value
        }

    // Cached public extent; fetched again from the core table while it is null.
    private var _extent: Envelope? = null

    /**
     * The Envelope that bounds the contents of the table.
     */
    public val extent: Envelope?
        get() {
            // Only a non-null extent is cached. A table with no extent asks the core on every
            // read. Once cached, later changes to the core extent are not seen through this
            // property.
            return _extent ?: Envelope.Factory.convertToPublic(coreFeatureTable.extent).also { _extent = it }
        }

    /**
     * The collection of fields that comprise the structure of the table.
     */
    public open val fields: List<Field>
        get() = coreFeatureTable.fields.convertToPublic()

    /**
     * The geometry type of geometry objects that this table supports.
     */
    public open val geometryType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreFeatureTable.geometryType)

    /**
     * True if the table is stored in a geodatabase table that has a geometry column.
     */
    public val hasGeometry: Boolean
        get() = coreFeatureTable.hasGeometry

    /**
     * True if the table has measure (M) values.
     */
    public val hasM: Boolean
        get() = coreFeatureTable.hasM

    /**
     * True if the table has elevation (Z) values.
     */
    public val hasZ: Boolean
        get() = coreFeatureTable.hasZ

    // Cached public layer; fetched again from the core table while it is null.
    private var _layer: Layer? = null

    /**
     * The layer associated with the table, if any.
     */
    public val layer: Layer?
        get() {
            // The layer is cached the same way as the extent: null is re-fetched each time, and a
            // non-null value is kept for the life of this object.
            return _layer ?: Layer.Factory.convertToPublic(coreFeatureTable.layer).also { _layer = it }
        }

    /**
     * The implementation of Loadable that is delegated to.
     */
    private val loadableImpl: LoadableImplWithCore

    /**
     * Represents the current status of the loadable object.
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * The number of features in the table.
     */
    public val numberOfFeatures: Long
        get() = coreFeatureTable.numberOfFeatures

    /**
     * The associated popupDefinition for the source. It is null if no popup definition has been
     * defined.
     */
    public override var popupDefinition: PopupDefinition?
        set(value) {
            popupSourceImpl.popupDefinition = value
        }
        get() = popupSourceImpl.popupDefinition

    // Cached public spatial reference; fetched again from the core table while it is null.
    private var _spatialReference: SpatialReference? = null

    /**
     * The spatial reference associated with the table's geometry.
     */
    public open val spatialReference: SpatialReference?
        get() {
            // Cached like extent. A null spatial reference is looked up again on each read.
            return _spatialReference
                ?: SpatialReference.Factory.convertToPublic(coreFeatureTable.spatialReference).also { _spatialReference = it }
        }

    /**
     * The table name. Usually this is the name of the underlying table in the geodatabase.
     */
    public val tableName: String
        get() = coreFeatureTable.tableName

    /**
     * True if the contents of the table are editable.
     */
    public val isEditable: Boolean
        get() = coreFeatureTable.isEditable

    /**
     * True if popups are enabled for this source.
     */
    public override var isPopupEnabled: Boolean
        get() = popupSourceImpl.isPopupEnabled
        set(value) {
            popupSourceImpl.isPopupEnabled = value
        }

    /**
     * Returns true if at least one feature can be added.
     */
    public fun canAdd(): Boolean = coreFeatureTable.canAdd()

    /**
     * Returns true if the given feature can be deleted.
     *
     * @param feature the [Feature] to be deleted
     */
    public fun canDelete(feature: Feature): Boolean = coreFeatureTable.canDelete(feature.coreFeature)

    /**
     * Returns true if the geometry of features can be edited.
     */
    public fun canEditGeometry(): Boolean = coreFeatureTable.canEditGeometry()

    /**
     * Returns true if the given feature can be updated.
     */
    public fun canUpdate(feature: Feature): Boolean = coreFeatureTable.canUpdate(feature.coreFeature)

    /**
     * Creates a new feature.
     *
     * **Note:** This method does not add the feature to the table. To permanently add it, use
     * [addFeature] once populated.
     */
    public fun createFeature(): Feature {
        // The !! asserts the core always returns a feature. A null result throws
        // NullPointerException to the caller.
        return Feature.Factory.convertToPublic(coreFeatureTable.createFeature())!!
    }

    /**
     * Creates a new feature with the specified Map of attributes and Geometry.
     *
     * **Note:** This method does not add the feature to the table. To permanently add it, use
     * [addFeature] once populated.
     */
    public fun createFeature(attributes: Map<String, Any>, geometry: Geometry?): Feature {
        // Attributes are passed as a string-keyed variant dictionary. The returned feature is not
        // yet stored in the table.
        return Feature.Factory.convertToPublic(
            coreFeatureTable.createFeatureWithAttributes(
                attributes.createCoreDictionary(CoreElementType.STRING,
                    CoreElementType.VARIANT,),
                geometry?.coreGeometry
            )
        )!!
    }

    /**
     * Retrieves information about the Field with the given name. If the name doesn't exist,
     * null is returned.
     */
    public fun getField(fieldName: String): Field? {
        // This check sits outside runCatching. Calling before the table is loaded throws
        // IllegalStateException rather than returning null.
        check(loadStatus.value == LoadStatus.Loaded)

        // Any failure in the core lookup or in the conversion gives null, including an unknown
        // field name.
        return runCatching {
            Field.Factory.convertToPublic(coreFeatureTable.getField(fieldName))
        }.getOrNull()
    }

    /**
     * Cancels an ongoing load operation.
     */
    override fun cancelLoad() {
        loadableImpl.cancelLoad()
    }

    /**
     * Loads this object and its associated resources asynchronously.
     *
     * **Note:** If successful, [loadStatus] will change to [LoadStatus.Loaded], otherwise it
     * will change to [LoadStatus.FailedToLoad].
     *
     * @return A [Result] representing the success or failure of the load operation. Upon success,
     * the [Result] will contain a [Unit] indicating that the loading process has been
     * completed successfully.
     */
    override suspend fun load(): Result<Unit> {
        return loadableImpl.load()
    }

    /**
     * Persists the given [Feature] to the table. See also [deleteFeature], [updateFeature],
     * [canAdd], [canDelete] or [canUpdate] for guidance against what is supported.
     */
    public suspend fun addFeature(feature: Feature): Result<Unit> {
        val result = runCatching {
            // The !! treats a null task wrapper as an error inside runCatching, yielding a failed
            // Result.
            CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.addFeature(feature.coreFeature))!!.await<Unit>()
            // This runs only after the add has completed. If the core task fails or is cancelled,
            // the feature's cached geometry and attributes are left as they were.
            feature.invalidateGeometryAndAttributes()
        }
        val exception = result.exceptionOrNull()
        // runCatching also catches CancellationException, so it is rethrown here to keep coroutine
        // cancellation propagating instead of turning it into a failed Result. The same check
        // follows every suspend call below.
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * Persists the given [Feature]s to the table. See also [deleteFeatures], [updateFeatures],
     * [canAdd], [canDelete] or [canUpdate] for guidance against what is supported.
     */
    public suspend fun addFeatures(features: Iterable<Feature>): Result<Unit> {
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreFeatureTable.addFeatures(
                    features.createCoreVector(CoreElementType.FEATURE)
                )
            )!!.await<Unit>()
            // This iterates features a second time, after createCoreVector has already consumed
            // them. The Iterable must therefore be re-traversable. No feature is invalidated
            // unless the whole batch succeeds.
            features.forEach { it.invalidateGeometryAndAttributes() }
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * Deletes the given [Feature] from the table. See also [addFeature], [updateFeature],
     * [canAdd], [canDelete] or [canUpdate] for guidance against what is supported.
     */
    public suspend fun deleteFeature(feature: Feature): Result<Unit> {
        val result = runCatching {
            // Unlike add and update, a delete does not invalidate the feature's geometry and
            // attributes.
            CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.deleteFeature(feature.coreFeature))!!.await<Unit>()
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * Deletes the given [Feature]s from the table. See also [addFeatures], [updateFeatures],
     * [canAdd], [canDelete] or [canUpdate] for guidance against what is supported.
     */
    public suspend fun deleteFeatures(features: Iterable<Feature>): Result<Unit> {
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreFeatureTable.deleteFeatures(
                    features.createCoreVector(CoreElementType.FEATURE)
                )
            )!!.await<Unit>()
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * Updates the given [Feature] in the table. See also [addFeature], [deleteFeature],
     * [canAdd], [canDelete] or [canUpdate] for guidance against what is supported.
     */
    public suspend fun updateFeature(feature: Feature): Result<Unit> {
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.updateFeature(feature.coreFeature))!!.await<Unit>()
            // Invalidation happens only on a successful update; a failed update keeps the
            // feature's cached values.
            feature.invalidateGeometryAndAttributes()
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * Updates the given [Feature]s in the table. See also [addFeatures], [deleteFeatures],
     * [canAdd], [canDelete] or [canUpdate] for guidance against what is supported.
     */
    public suspend fun updateFeatures(features: Iterable<Feature>): Result<Unit> {
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreFeatureTable.updateFeatures(
                    features.createCoreVector(CoreElementType.FEATURE)
                )
            )!!.await<Unit>()
            // As in addFeatures, the features are walked twice and invalidated only after the
            // whole batch update succeeds.
            features.forEach { it.invalidateGeometryAndAttributes() }
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result
    }


    /**
     * Queries for the extent of features in the table that satisfy the parameters specified in
     * [queryParameters].
     *
     * @param queryParameters the parameters of the query
     */
    public suspend fun queryExtent(
        queryParameters: QueryParameters
    ): Result<Envelope> {
        val result = runCatching {
            // The cast throws ClassCastException if the core returns a non-Envelope geometry.
            // runCatching turns that into a failed Result.
            CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.queryExtent(queryParameters.coreQueryParameters))!!
                .await { coreElement ->
                    Geometry.Factory.convertToPublic(coreElement.valueAsGeometry) as Envelope
                }
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * Queries the features in the table that satisfy the parameters specified in [parameters].
     *
     * @param parameters the parameters of the query
     */
    public suspend fun queryFeatures(
        parameters: QueryParameters
    ): Result<FeatureQueryResult> {
        val result = runCatching {
            // The !! inside await throws if the conversion yields null. That error ends up in the
            // failure Result, not thrown to the caller.
            CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.queryFeatures(parameters.coreQueryParameters))!!
                .await { coreElement ->
                    FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
                }
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * Query the number of features that satisfy the parameters specified in [queryParameters].
     *
     * @param queryParameters the parameters of the query
     */
    public suspend fun queryFeatureCount(queryParameters: QueryParameters): Result<Long> {
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.queryFeatureCount(queryParameters.coreQueryParameters))!!
                .await { coreElement -> coreElement.valueAsUInt64 }
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * Retries loading this object and its associated resources.
     *
     * **Note:** If successful, [loadStatus] will change to [LoadStatus.Loaded], otherwise it
     * will change to [LoadStatus.FailedToLoad].
     *
     * @return A [Result] representing the success or failure of the load operation. Upon success,
     * the [Result] will contain a [Unit] indicating that the loading process has been
     * completed successfully.
     */
    override suspend fun retryLoad(): Result<Unit> {
        return loadableImpl.retryLoad()
    }

    /**
     * Queries the statistics of the feature table with a [StatisticsQueryParameters] object.
     *
     * @param statisticsQueryParameters the parameters of the query
     */
    public suspend fun queryStatistics(statisticsQueryParameters: StatisticsQueryParameters): Result<StatisticsQueryResult> {
        val result = runCatching {
            // As with queryFeatures, a null conversion becomes a failed Result through
            // runCatching.
            CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.queryStatistics(statisticsQueryParameters.coreStatisticsQueryParameters))!!
                .await { coreElement ->
                    StatisticsQueryResult.Factory.convertToPublic(coreElement.valueAsStatisticsQueryResult)!!
                }
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * Creates a Factory object from which a FeatureTable
     * can be constructed.
     */
    internal object Factory : FeatureTableFactory()
}
