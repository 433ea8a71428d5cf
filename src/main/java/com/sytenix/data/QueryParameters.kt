package com.sytenix.data

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreQueryParameters
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.TimeExtent

/**
 * The parameters for a query on a feature table.
 */
public class QueryParameters internal constructor(
    @get:JvmSynthetic internal val coreQueryParameters: CoreQueryParameters
) {

    /**
     * Creates a QueryParameters object.
     */
    public constructor() : this(CoreQueryParameters())

    /**
     * Cached wrappers for the reference-typed properties, so repeated reads return the same
     * instance and edits to a returned list stay on that object. A null cache counts as unset, so
     * the getter asks the core again on every read until it gets a non-null value.
     */
    private var _geometry: Geometry? = null
    private var _objectIds: MutableListImpl<Long>? = null
    private var _orderByFields: MutableListImpl<OrderBy>? = null
    private var _outFields: MutableListImpl<String>? = null
    private var _outSpatialReference: SpatialReference? = null
    private var _timeExtent: TimeExtent? = null
    private var _urlParameters: MutableDictionaryImpl<String, String>? = null

    /**
     * A geometry to use for spatial query.
     */
    public var geometry: Geometry?
        get() = _geometry ?: Geometry.Factory.convertToPublic(coreQueryParameters.geometry).also { _geometry = it }
        set(value) {
            // The cache and the core value must change together. Setting only the core would leave
            // the getter returning the old cached wrapper. Assigning null clears both, so the next
            // read goes back to the core.
            _geometry = value
            coreQueryParameters.geometry = value?.coreGeometry
        }

    /**
     * The maximum allowed offset in feature coordinate units.
     */
    public var maxAllowableOffset: Double
        get() = coreQueryParameters.maxAllowableOffset
        set(value) {
            // Scalar properties are not cached. Each read goes straight to the core, so there is
            // no second copy to keep in step.
            coreQueryParameters.maxAllowableOffset = value
        }

    /**
     * The maximum number of records in a feature collection.
     */
    public var maxFeatures: Int
        get() = coreQueryParameters.maxFeatures
        set(value) {
            coreQueryParameters.maxFeatures = value
        }

    /**
     * List of object IDs to be used as a where clause.
     */
    public val objectIds: MutableList<Long>
        get() = _objectIds ?: coreQueryParameters.objectIds.convertToPublic<Long>().also { _objectIds = it }

    /**
     * List of [OrderBy] objects to apply the list of Order By statements.
     */
    public val orderByFields: MutableList<OrderBy>
        get() = _orderByFields
            ?: coreQueryParameters.orderByFields.convertToPublic<OrderBy>().also { _orderByFields = it }

    /**
     * List of field names to restrict the fields returned in the resulting features.
     */
    internal val outFields: MutableList<String>
        get() = _outFields
            ?: coreQueryParameters.outFields.convertToPublic<String>().also { _outFields = it }

    /**
     * Controls the spatial reference of the geometry returned by the query.
     */
    public var outSpatialReference: SpatialReference?
        get() = _outSpatialReference
            ?: SpatialReference.Factory.convertToPublic(coreQueryParameters.outSpatialReference)
                .also { _outSpatialReference = it }
        set(value) {
            // Updated together with the core for the same reason as geometry.
            _outSpatialReference = value
            coreQueryParameters.outSpatialReference = value?.coreSpatialReference
        }

    /**
     * The value used for starting row offset.
     */
    public var resultOffset: Int
        get() = coreQueryParameters.resultOffset
        set(value) {
            coreQueryParameters.resultOffset = value
        }

    /**
     * Indicates if geometry should be included in the returned features.
     */
    public var returnGeometry: Boolean
        get() = coreQueryParameters.returnGeometry
        set(value) {
            coreQueryParameters.returnGeometry = value
        }

    /**
     * The spatial relationship between the table and the query geometry.
     */
    public var spatialRelationship: SpatialRelationship
        get() = SpatialRelationship.Factory.convertToPublic(coreQueryParameters.spatialRelationship)
        set(value) {
            coreQueryParameters.spatialRelationship = value.coreSpatialRelationship
        }

    /**
     * The time extent restricting the search.
     */
    public var timeExtent: TimeExtent?
        get() = _timeExtent
            ?: TimeExtent.Factory.convertToPublic(coreQueryParameters.timeExtent).also { _timeExtent = it }
        set(value) {
            // Updated together with the core for the same reason as geometry.
            _timeExtent = value
            coreQueryParameters.timeExtent = value?.coreTimeExtent
        }

    /**
     * Gets a map of URL parameters for the query. These parameters are sent to the service as part
     * of the query.
     */
    internal val urlParameters: MutableMap<String, String>
        get() = _urlParameters
            ?: coreQueryParameters.urlParameters.convertToPublic<String, String>().also { _urlParameters = it }

    /**
     * A where clause to limit results.
     */
    public var whereClause: String
        get() = coreQueryParameters.whereClause
        set(value) {
            coreQueryParameters.whereClause = value
        }

    /**
     * Builds a QueryParameters around an existing core object through the internal constructor. A
     * wrapper made this way starts with empty caches and fills them on first read.
     */
    @Suppress("UNUSED")
    internal object Factory :
        WrappingFactory<CoreQueryParameters, QueryParameters>(::QueryParameters)

}

/**
 * The [CoreElement] for the [QueryParameters] to be passed to JNI.
 *
 * @suppress
 */
@JvmSynthetic
internal fun QueryParameters.getCoreElementForQueryParameters(): CoreElement {
    return CoreElement.fromQueryParameters(coreQueryParameters)
}
