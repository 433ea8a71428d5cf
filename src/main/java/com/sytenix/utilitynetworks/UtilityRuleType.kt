/*
 * Models the five rule kinds as singleton subtypes of a sealed class, each holding its matching
 * core value, so mapping to the core type reads that field and mapping back goes through
 * Factory.convertToPublic.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityRuleType

/** The type of utility rule. */
public sealed class UtilityRuleType(internal val coreUtilityRuleType: CoreUtilityRuleType) {
    /** Connectivity between two junctions. */
    public object JunctionJunctionConnectivity : UtilityRuleType(CoreUtilityRuleType.JUNCTIONJUNCTIONCONNECTIVITY)

    /** Containment association between two assets. */
    public object Containment : UtilityRuleType(CoreUtilityRuleType.CONTAINMENT)

    /** Attachment association between two assets. */
    public object Attachment : UtilityRuleType(CoreUtilityRuleType.ATTACHMENT)

    /** Junction-to-edge connectivity. */
    public object JunctionEdgeConnectivity : UtilityRuleType(CoreUtilityRuleType.JUNCTIONEDGECONNECTIVITY)

    /** Edge-to-junction-to-edge connectivity. */
    public object EdgeJunctionEdgeConnectivity : UtilityRuleType(CoreUtilityRuleType.EDGEJUNCTIONEDGECONNECTIVITY)

    internal object Factory {
        /**
         * Maps each core value to its singleton, so converting one value again yields the same
         * object, which can be compared by identity.
         */
        fun convertToPublic(coreUtilityRuleType: CoreUtilityRuleType): UtilityRuleType {
            // With no else branch the when must cover every core constant, so a new core constant
            // needs a branch here before this compiles.
            return when (coreUtilityRuleType) {
                CoreUtilityRuleType.JUNCTIONJUNCTIONCONNECTIVITY -> JunctionJunctionConnectivity
                CoreUtilityRuleType.CONTAINMENT -> Containment
                CoreUtilityRuleType.ATTACHMENT -> Attachment
                CoreUtilityRuleType.JUNCTIONEDGECONNECTIVITY -> JunctionEdgeConnectivity
                CoreUtilityRuleType.EDGEJUNCTIONEDGECONNECTIVITY -> EdgeJunctionEdgeConnectivity
            }
        }
    }
}
