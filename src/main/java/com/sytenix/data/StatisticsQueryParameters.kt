package com.sytenix.data

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreStatisticsQueryParameters
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.TimeExtent

/**
 * Specifies the parameters for a SQL-like statistics query.
 */
public class StatisticsQueryParameters  
/**
 * Wraps an existing core parameters object without copying it; the Factory builds wrappers through
 * here.
 */
internal constructor (coreStatisticsQueryParameters: CoreStatisticsQueryParameters) {

    /**
     * Instantiates a [StatisticsQueryParameters].
     *
     * @param statisticDefinitions is a list of statistics to perform grouped by the `groupByFields`.
     */
    public constructor (
        /** A list of statistics to perform grouped by the `groupByFields`. */
        statisticDefinitions: Iterable<StatisticDefinition>,
    ) : this(CoreStatisticsQueryParameters(statisticDefinitions.createCoreVector(CoreElementType.STATISTICDEFINITION)))

    // whereClause and spatialRelationship read through to this object on every access, while the
    // lists, geometry and timeExtent keep a wrapper cached on this side.
    internal val coreStatisticsQueryParameters: CoreStatisticsQueryParameters =
        coreStatisticsQueryParameters

    private lateinit var _statisticDefinitions: MutableListImpl<StatisticDefinition>

    /**
     * A list of statistics to perform grouped by the `groupByFields`.
     */
    public val statisticDefinitions: List<StatisticDefinition>
        get() {
            // Converted once on the first read; later reads return this same list instance.
            if (!this::_statisticDefinitions.isInitialized) {
                _statisticDefinitions = coreStatisticsQueryParameters.statisticDefinitions.convertToPublic()
            }
            return _statisticDefinitions
        }

    private lateinit var _groupByFieldNames: MutableListImpl<String>

    /**
     * A list of fields by which results are aggregated using standard SQL.
     */
    public val groupByFieldNames: List<String>
        get() {
            if (!this::_groupByFieldNames.isInitialized) {
                _groupByFieldNames = coreStatisticsQueryParameters.groupByFieldNames.convertToPublic()
            }
            return _groupByFieldNames
        }

    /**
     * A statement akin to a SQL HAVING to filter the original query's results.
     */
    public var whereClause: String
        get() = coreStatisticsQueryParameters.whereClause
        set(value) {
            coreStatisticsQueryParameters.whereClause = value
        }

    /**
     * Specifies a geometry to spatially filter the query.
     */
    private var _geometry: Geometry? = null
    public var geometry: Geometry?
        get() {
            // Only a non-null result is cached. While core holds no geometry, every read asks core
            // again, so a value set there later is still picked up.
            if(_geometry == null) {
                _geometry = Geometry.Factory.convertToPublic(coreStatisticsQueryParameters.geometry)
            }
            return _geometry
        }
        set(value) {
            // The cache is updated together with core so the getter returns the very object that
            // was set. Setting null clears both, and the next read goes back to core.
            _geometry = value
            coreStatisticsQueryParameters.geometry = value?.coreGeometry
        }

    /**
     * The [SpatialRelationship] to use with the specified geometry.
     */
    public var spatialRelationship: SpatialRelationship
        get() = SpatialRelationship.Factory.convertToPublic(coreStatisticsQueryParameters.spatialRelationship)
        set(value) {
            coreStatisticsQueryParameters.spatialRelationship = value.coreSpatialRelationship
        }

    private lateinit var _orderByFields: MutableListImpl<OrderBy>

    /**
     * Specifies the criteria used to sort within a group.
     */
    public val orderByFields: List<OrderBy>
        get() {
            if (!this::_orderByFields.isInitialized) {
                _orderByFields = coreStatisticsQueryParameters.orderByFields.convertToPublic()
            }
            return _orderByFields
        }

    /**
     * Specifies the time extent for the query.
     */
    private var _timeExtent: TimeExtent? = null
    public var timeExtent: TimeExtent?
        get() {
            // Same rule as geometry: only a non-null time extent is cached, so a null from core is
            // looked up again on the next read.
            if (_timeExtent == null) {
                _timeExtent = TimeExtent.Factory.convertToPublic(coreStatisticsQueryParameters.timeExtent)
            }
            return _timeExtent
        }
        set(value) {
            // Kept in step with core so reads return the instance that was set. Null clears the
            // cache as well as the core value.
            _timeExtent = value
            coreStatisticsQueryParameters.timeExtent = value?.coreTimeExtent
        }

    public object Factory: WrappingFactory<CoreStatisticsQueryParameters, StatisticsQueryParameters>(
        ::StatisticsQueryParameters
    )
}
