package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerType

/**
 * The type of geotrigger used by [GeotriggerMonitor]
 */
internal sealed class GeotriggerType(internal val coreGeotriggerType: CoreGeotriggerType) {

    /**
     * A geotrigger which establishes geofences around an entity. When the entity enters or exits the
     * geofence, a notification event is generated on the [GeotriggerMonitor.notifications]
     */
    object FenceGeotrigger : GeotriggerType(CoreGeotriggerType.FENCEGEOTRIGGER)

    internal object Factory {
        /**
         * Converts a [CoreGeotriggerType] to a [GeotriggerType].
         */
        fun convertToPublic(coreGeotriggerType: CoreGeotriggerType): GeotriggerType =
            when (coreGeotriggerType) {
                // Exhaustive with no else branch, so a new core geotrigger type must be mapped
                // here before this compiles.
                CoreGeotriggerType.FENCEGEOTRIGGER -> FenceGeotrigger
            }
    }
}
