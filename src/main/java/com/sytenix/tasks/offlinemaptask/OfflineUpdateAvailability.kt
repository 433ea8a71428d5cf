/*
 * Maps the native update-availability value to a sealed class of three singleton objects, each
 * keeping its native counterpart, and the Factory converts a native value back to the matching
 * singleton.
 */
package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreOfflineUpdateAvailability

/** A class containing the offline update state.
 */
public sealed class OfflineUpdateAvailability private constructor(internal val coreOfflineUpdateAvailability: CoreOfflineUpdateAvailability) {

    /** Updates are available.
     */
    public object Available : OfflineUpdateAvailability(CoreOfflineUpdateAvailability.AVAILABLE)

    /** Updates are not available.
     */
    public object None : OfflineUpdateAvailability(CoreOfflineUpdateAvailability.NONE)

    /** Checking for available updates is currently not supported.
     */
    public object Indeterminate : OfflineUpdateAvailability(CoreOfflineUpdateAvailability.INDETERMINATE)


    internal companion object Factory {
        /**
         * Returns a shared object rather than a new instance, so results for the same native value
         * are identical and can be compared with ===.
         */
        fun convertToPublic(coreOfflineUpdateAvailability: CoreOfflineUpdateAvailability): OfflineUpdateAvailability {
            // The when has no else branch, so each native constant needs its own branch here.
            return when (coreOfflineUpdateAvailability) {
                CoreOfflineUpdateAvailability.AVAILABLE -> OfflineUpdateAvailability.Available
                CoreOfflineUpdateAvailability.NONE -> OfflineUpdateAvailability.None
                CoreOfflineUpdateAvailability.INDETERMINATE -> OfflineUpdateAvailability.Indeterminate
            }
        }
    }
}
