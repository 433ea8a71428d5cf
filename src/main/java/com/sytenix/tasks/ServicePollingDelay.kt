package com.sytenix.tasks

import com.sytenix.internal.jni.CoreServicePollingDelay

/**
 * The polling delay of a job when waiting for completion.
 */
public sealed class ServicePollingDelay(internal val coreServicePollingDelay: CoreServicePollingDelay) {

    /** Use increasing polling delays */
    public object IncreasingDelay : ServicePollingDelay(CoreServicePollingDelay.INCREASINGDELAY)

    /** Use no delay */
    public object NoDelay : ServicePollingDelay(CoreServicePollingDelay.NODELAY)

    /**
     * Maps each core polling delay back to its public singleton, the inverse of the constructor
     * arguments above.
     */
    internal object Factory {
        fun convertToPublic(coreServicePollingDelay: CoreServicePollingDelay): ServicePollingDelay {
            // Without an else branch, a new core polling delay needs its own mapping here.
            return when (coreServicePollingDelay) {
                CoreServicePollingDelay.INCREASINGDELAY -> IncreasingDelay
                CoreServicePollingDelay.NODELAY -> NoDelay
            }
        }
    }
}
