package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreNetworkDirectionsSupport

/**
 * The valid values for whether the network supports directions.
 */
public sealed class NetworkDirectionsSupport constructor(
    internal val coreNetworkDirectionsSupport: CoreNetworkDirectionsSupport) {

    /**
     * It is unknown whether the network database of the service supports directions.
     */
    public object Unknown : NetworkDirectionsSupport(CoreNetworkDirectionsSupport.UNKNOWN)

    /**
     * The network database of the service does not support directions.
     */
    public object Unsupported : NetworkDirectionsSupport(CoreNetworkDirectionsSupport.UNSUPPORTED)

    /**
     * The network database of the service supports directions.
     */
    public object Supported : NetworkDirectionsSupport(CoreNetworkDirectionsSupport.SUPPORTED)

    /**
     * Converts a core directions-support value to its public singleton. Each public object holds
     * its core value, and the mapping below reverses that.
     */
    internal object Factory {
        fun convertToPublic(coreNetworkDirectionsSupport: CoreNetworkDirectionsSupport): NetworkDirectionsSupport {
            // The when covers every core value with no else branch, so it always returns a
            // singleton. An unmapped new core value becomes a compile error here.
            return when(coreNetworkDirectionsSupport) {
                CoreNetworkDirectionsSupport.UNKNOWN -> Unknown
                CoreNetworkDirectionsSupport.UNSUPPORTED -> Unsupported
                CoreNetworkDirectionsSupport.SUPPORTED -> Supported
            }
        }
    }
}
