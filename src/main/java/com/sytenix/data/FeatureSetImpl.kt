/*
 * Adapts a CoreFeatureSet to the public FeatureSet interface. Fields, geometry type and the
 * feature iterator are converted again from the core object on every access; only the spatial
 * reference is converted once and then kept.
 */
package com.sytenix.data

import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFeatureSet

/**
 * An implementation of FeatureSet shared across the public FeatureSet types.
 */
internal class FeatureSetImpl(internal val coreFeatureSet: CoreFeatureSet) : FeatureSet {
    private var _spatialReference: SpatialReference? = null

    override val fields: List<Field>
        get() = coreFeatureSet.fields.convertToPublic()

    override val geometryType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreFeatureSet.geometryType)

    /**
     * The first read converts the core value and stores it, so later reads reuse it. The !! throws
     * a NullPointerException if the conversion yields null.
     */
    override val spatialReference: SpatialReference
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(coreFeatureSet.spatialReference)!!
            .also { _spatialReference = it }

    override fun iterator(): Iterator<Feature> {
        return coreFeatureSet.iterator().convertToPublic()
    }
}
