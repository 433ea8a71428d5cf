package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreGenerateLayerOption
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines layer features and attachment options for an exported geodatabase.
 */
public class GenerateLayerOption internal constructor(
    internal val coreGenerateLayerOption: CoreGenerateLayerOption
) {

    /**
     * Create a layer option for the given layer ID.
     */
    public constructor(layerId: Long = 0L) : this(CoreGenerateLayerOption(layerId))

    /**
     * Create a layer option with a layer ID and to indicate whether related feature records will be included.
     */
    public constructor(layerId: Long, includeRelated: Boolean) : this(
        CoreGenerateLayerOption(
            layerId,
            includeRelated
        )
    )

    /**
     * Create a layer option with a layer ID and a where clause which includes the features and any related feature records.
     */
    public constructor(layerId: Long, whereClause: String) : this(
        CoreGenerateLayerOption(
            layerId,
            whereClause
        )
    )

    /**
     * Clones the [GenerateLayerOption] object.
     *
     * @return The cloned [GenerateLayerOption] object.
     */
    public fun clone(): GenerateLayerOption = Factory.convertToPublic(coreGenerateLayerOption.clone())!!

    /**
     * Indicates whether the related feature records should be included.
     */
    public var includeRelated: Boolean
        get() = coreGenerateLayerOption.includeRelated
        set(value) { coreGenerateLayerOption.includeRelated = value }

    /**
     * The layer ID of the layer for these options.
     */
    public var layerId: Long
        get() = coreGenerateLayerOption.layerId
        set(value) { coreGenerateLayerOption.layerId = value }

    /**
     * A set of options for filtering the features from a layer. Group-related features such as third voltage windings
     * will be included if any one of the group members fits the filter criteria.
     */
    public var queryOption: GenerateLayerQueryOption
        get() = GenerateLayerQueryOption.Factory.convertToPublic(coreGenerateLayerOption.queryOption)
        set(value) { coreGenerateLayerOption.queryOption = value.coreGenerateLayerQueryOption }

    /**
     * Indicates if the client is interested in client-side generalized geometry.
     */
    public var useGeometry: Boolean
        get() = coreGenerateLayerOption.useGeometry
        set(value) { coreGenerateLayerOption.useGeometry = value }

    /**
     * A SQL-92 WHERE clause used to filter the features from a layer based on attribute values, such as population > 10000.
     */
    public var whereClause: String
        get() = coreGenerateLayerOption.whereClause
        set(value) { coreGenerateLayerOption.whereClause = value }

    /** Factory to create [GenerateLayerOption] instances. */
    internal object Factory : WrappingFactory<CoreGenerateLayerOption, GenerateLayerOption>(::GenerateLayerOption)
}
