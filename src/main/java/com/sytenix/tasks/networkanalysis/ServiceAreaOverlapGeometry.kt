package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreServiceAreaOverlapGeometry

/**
 * Controls how outputs of overlapping breaks and facilities are treated.
 */
public sealed class ServiceAreaOverlapGeometry(
    internal val coreServiceAreaOverlapGeometry: CoreServiceAreaOverlapGeometry
) {
    /**
     * Keeps the overlapped breaks and facilities overlapped and one will be on top of the other.
     */
    public object Overlap: ServiceAreaOverlapGeometry(
        CoreServiceAreaOverlapGeometry.OVERLAP
    )

    /**
     * Dissolves the overlapped breaks and facilities.
     */
    public object Dissolve: ServiceAreaOverlapGeometry(
        CoreServiceAreaOverlapGeometry.DISSOLVE
    )

    /**
     * Breaks the polygons for the overlapped breaks and facilities into multiple polygons based
     * on the overlap.
     */
    public object Split: ServiceAreaOverlapGeometry(
        CoreServiceAreaOverlapGeometry.SPLIT
    )

    /**
     * Maps each core value to one of the singletons above, so converted results can be compared by
     * identity.
     */
    public object Factory {
        public fun convertToPublic(coreServiceAreaOverlapGeometry: CoreServiceAreaOverlapGeometry): ServiceAreaOverlapGeometry {
            // The when has no else branch. A new core constant stops compilation until it is
            // mapped here.
            return when (coreServiceAreaOverlapGeometry) {
                CoreServiceAreaOverlapGeometry.OVERLAP -> Overlap
                CoreServiceAreaOverlapGeometry.DISSOLVE -> Dissolve
                CoreServiceAreaOverlapGeometry.SPLIT -> Split
            }
        }
    }
}
