package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAssociationType

/**
 * An enumeration of utility association types.
 */
public sealed class UtilityAssociationType(internal val coreUtilityAssociationType: CoreUtilityAssociationType) {

    /**
     * Connectivity associations are used to describe connections between utility network features.
     */
    public object Connectivity : UtilityAssociationType(CoreUtilityAssociationType.CONNECTIVITY)

    /**
     * Containment associations are used to describe containment of features within a container feature.
     */
    public object Containment : UtilityAssociationType(CoreUtilityAssociationType.CONTAINMENT)

    /**
     * Attachment associations are used to attach features to network features.
     */
    public object Attachment : UtilityAssociationType(CoreUtilityAssociationType.ATTACHMENT)

    /**
     * Junction-edge-object connectivity association on the from-side of an edge.
     */
    public object JunctionEdgeObjectConnectivityFromSide : UtilityAssociationType(
        CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE
    )

    /**
     * Junction-edge-object connectivity association at the midspan of an edge.
     */
    public object JunctionEdgeObjectConnectivityMidspan : UtilityAssociationType(
        CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN
    )

    /**
     * Junction-edge-object connectivity association on the to-side of an edge.
     */
    public object JunctionEdgeObjectConnectivityToSide : UtilityAssociationType(
        CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE
    )

    /**
     * Reverses the core value each object carries: converting X.coreUtilityAssociationType returns
     * X itself for all six types.
     */
    internal object Factory {
        fun convertToPublic(coreUtilityAssociationType: CoreUtilityAssociationType): UtilityAssociationType {
            // This when lists the six core constants with no else branch, so adding a core type
            // breaks compilation until it gets a public object and a case.
            return when (coreUtilityAssociationType) {
                CoreUtilityAssociationType.CONNECTIVITY -> UtilityAssociationType.Connectivity
                CoreUtilityAssociationType.CONTAINMENT -> UtilityAssociationType.Containment
                CoreUtilityAssociationType.ATTACHMENT -> UtilityAssociationType.Attachment
                // The three junction-edge-object cases keep from-side, midspan and to-side apart;
                // swapping any two would still compile but report the wrong position on the edge.
                CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE -> UtilityAssociationType.JunctionEdgeObjectConnectivityFromSide
                CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN -> UtilityAssociationType.JunctionEdgeObjectConnectivityMidspan
                CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE -> UtilityAssociationType.JunctionEdgeObjectConnectivityToSide
            }
        }
    }
}
