package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilitySubnetworkControllerType

/** Defines the role of the element in a subnetwork. */
public sealed class UtilitySubnetworkControllerType(
    internal val coreUtilitySubnetworkControllerType: CoreUtilitySubnetworkControllerType
) {
    /** The element is neither the origin nor the destination of the subnetwork. */
    public object None : UtilitySubnetworkControllerType(CoreUtilitySubnetworkControllerType.NONE)

    /** The element behaves as a source. */
    public object Source : UtilitySubnetworkControllerType(CoreUtilitySubnetworkControllerType.SOURCE)

    /** The element behaves as a sink. */
    public object Sink : UtilitySubnetworkControllerType(CoreUtilitySubnetworkControllerType.SINK)

    /**
     * Each core value maps to a singleton, so equality checks against None, Source or Sink work by
     * identity.
     */
    internal object Factory {

        /** Converts [coreUtilitySubnetworkControllerType] to [UtilitySubnetworkControllerType]. */
        fun convertToPublic(coreUtilitySubnetworkControllerType: CoreUtilitySubnetworkControllerType): UtilitySubnetworkControllerType {
            // There is no else branch, so adding a core controller type requires a new subclass
            // and branch here.
            return when (coreUtilitySubnetworkControllerType) {
                CoreUtilitySubnetworkControllerType.NONE -> None
                CoreUtilitySubnetworkControllerType.SOURCE -> Source
                CoreUtilitySubnetworkControllerType.SINK -> Sink
            }
        }
    }
}
