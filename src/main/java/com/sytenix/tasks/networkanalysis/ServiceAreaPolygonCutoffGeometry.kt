/*
 * Maps the two core cutoff geometry values to singleton public objects. Each object holds its core
 * value, so setters can pass it down and Factory can map core values back.
 */
package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreServiceAreaPolygonCutoffGeometry

/**
 * Represents (Disks/Rings) the geometry created at the service area cutoffs.
 */
public sealed class ServiceAreaPolygonCutoffGeometry(
    internal val coreServiceAreaPolygonCutoffGeometry : CoreServiceAreaPolygonCutoffGeometry
) {

    public object Rings : ServiceAreaPolygonCutoffGeometry(CoreServiceAreaPolygonCutoffGeometry.RINGS)
    public object Disks : ServiceAreaPolygonCutoffGeometry(CoreServiceAreaPolygonCutoffGeometry.DISKS)

    /**
     * The when has one branch per core value, so each conversion returns the same singleton
     * instance.
     */
    internal object Factory {
        fun convertToPublic(
            coreServiceAreaPolygonCutoffGeometry: CoreServiceAreaPolygonCutoffGeometry
        ) : ServiceAreaPolygonCutoffGeometry = when (coreServiceAreaPolygonCutoffGeometry) {
            CoreServiceAreaPolygonCutoffGeometry.RINGS -> Rings
            CoreServiceAreaPolygonCutoffGeometry.DISKS -> Disks
        }
    }
}
