package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNetworkSourceUsageType

/**
 * Twelve singleton cases, each paired one-to-one with a core value. Factory maps a core value to
 * its case, and coreUtilityNetworkSourceUsageType maps back.
 */
sealed class UtilityNetworkSourceUsageType {
    /**
     * Device junction object.
     */
    public object Device : UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.DEVICE)

    /**
     * Junction object used to connect edge objects.
     */
    public object Junction : UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.JUNCTION)

    /**
     * Edge object which can connect to junction objects.
     */
    public object Line : UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.LINE)

    /**
     * Edge object designated as an IsPartOf edge for an assembly.
     */
    public object Assembly : UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.ASSEMBLY)

    /**
     * Subnet line object.
     */
    public object SubnetLine : UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.SUBNETLINE)

    /**
     * Junction object representing a structure point.
     */
    public object StructureJunction :
        UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.STRUCTUREJUNCTION)

    /**
     * Edge object representing a structure line.
     */
    public object StructureLine : UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.STRUCTURELINE)

    /**
     * Edge object representing a structure boundary.
     */
    public object StructureBoundary :
        UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.STRUCTUREBOUNDARY)

    /**
     * Junction object with an associated container object.
     */
    public object JunctionObject : UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.JUNCTIONOBJECT)

    /**
     * Edge object with an associated container object.
     */
    public object EdgeObject : UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.EDGEOBJECT)

    /**
     * Junction object with an associated structure object.
     */
    public object StructureJunctionObject :
        UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.STRUCTUREJUNCTIONOBJECT)

    /**
     * Edge object with an associated structure object.
     */
    public object StructureEdgeObject :
        UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.STRUCTUREEDGEOBJECT)

    /**
     * Converts an [CoreUtilityNetworkSourceUsageType] instance to a [UtilityNetworkSourceUsageType].
     */
    public object Factory {
        public fun convertToPublic(coreUtilityNetworkSourceUsageType: CoreUtilityNetworkSourceUsageType):
                UtilityNetworkSourceUsageType {
            // This when has no else branch, so every core usage type must be listed; a new core
            // value will not compile until mapped here.
            return when (coreUtilityNetworkSourceUsageType) {
                CoreUtilityNetworkSourceUsageType.DEVICE -> Device
                // This Junction is a different object from UtilityNetworkSourceType.Junction, so
                // compare against the right sealed class.
                CoreUtilityNetworkSourceUsageType.JUNCTION -> Junction
                CoreUtilityNetworkSourceUsageType.LINE -> Line
                CoreUtilityNetworkSourceUsageType.ASSEMBLY -> Assembly
                CoreUtilityNetworkSourceUsageType.SUBNETLINE -> SubnetLine
                CoreUtilityNetworkSourceUsageType.STRUCTUREJUNCTION -> StructureJunction
                CoreUtilityNetworkSourceUsageType.STRUCTURELINE -> StructureLine
                CoreUtilityNetworkSourceUsageType.STRUCTUREBOUNDARY -> StructureBoundary
                CoreUtilityNetworkSourceUsageType.JUNCTIONOBJECT -> JunctionObject
                CoreUtilityNetworkSourceUsageType.EDGEOBJECT -> EdgeObject
                CoreUtilityNetworkSourceUsageType.STRUCTUREJUNCTIONOBJECT -> StructureJunctionObject
                CoreUtilityNetworkSourceUsageType.STRUCTUREEDGEOBJECT -> StructureEdgeObject
            }
        }
    }

    /**
     * Only the nested objects can call this, so the twelve cases above are the only instances.
     */
    private constructor(
        coreUtilityNetworkSourceUsageType: CoreUtilityNetworkSourceUsageType
    ) {
        this.coreUtilityNetworkSourceUsageType = coreUtilityNetworkSourceUsageType
    }

    /**
     * Set once in the constructor and kept internal, so outside the module only the public case is
     * visible.
     */
    internal val coreUtilityNetworkSourceUsageType: CoreUtilityNetworkSourceUsageType
}
