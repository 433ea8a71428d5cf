package com.sytenix.data

import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.SpatialReference

/**
 * An interface of methods common to a set of features.
 * A feature is an item that represents a real-world object. Examples of feature types are cities and watersheds.
 */
public interface FeatureSet : Iterable<Feature> {
    /**
     * A list of fields included in this feature set.
     */
    public val fields: List<Field>

    /**
     * The geometry type of the features in this feature set.
     */
    public val geometryType: GeometryType

    /**
     * The spatial reference of the features in this feature set.
     * If a geometry of a [Feature] has a [SpatialReference], that takes priority over this value.
     */
    public val spatialReference: SpatialReference
}
