package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreFeatureServiceSessionType

/**
 * Enumerates the session types that a feature service can create.
 */
public sealed class FeatureServiceSessionType(
    internal val coreFeatureServiceSessionType: CoreFeatureServiceSessionType
) {
    /**
     * A feature service session type that creates transient sessions.
     */
    public object Transient : FeatureServiceSessionType(CoreFeatureServiceSessionType.TRANSIENT)

    /**
     * A feature service session type that creates persistent sessions.
     */
    public object Persistent : FeatureServiceSessionType(CoreFeatureServiceSessionType.PERSISTENT)

    public object Factory {
        /**
         * Each core value maps to a singleton object, so results can be compared by identity.
         */
        public fun convertToPublic(
            coreFeatureServiceSessionType: CoreFeatureServiceSessionType
        ): FeatureServiceSessionType {
            // This when has no else branch, so it must cover every core value. A new core value
            // will not compile until it is mapped here.
            return when (coreFeatureServiceSessionType) {
                CoreFeatureServiceSessionType.TRANSIENT -> Transient
                CoreFeatureServiceSessionType.PERSISTENT -> Persistent
            }
        }
    }
}
