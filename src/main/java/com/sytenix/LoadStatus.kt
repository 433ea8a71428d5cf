package com.sytenix

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreError
import com.sytenix.internal.jni.CoreLoadStatus

/**
 * The load status of an object.
 *
 * @see [Loadable]
 */
public sealed class LoadStatus(internal val coreLoadStatus: CoreLoadStatus) {

    /**
     * An object is loaded successfully and is ready for use.
     */
    public object Loaded : LoadStatus(CoreLoadStatus.LOADED)

    /**
     * An object is currently loading and is not ready for use.
     */
    public object Loading : LoadStatus(CoreLoadStatus.LOADING)

    /**
     * An object not yet load (the default state for object after creation).
     */
    public object NotLoaded : LoadStatus(CoreLoadStatus.NOTLOADED)

    /**
     * A failed load attempt for an object. The [Throwable] used for the failure is provided so
     * clients can understand what led to the error.
     *
     * @property [error] The [Throwable] corresponding to the encountered error.
     */
    public data class FailedToLoad(public val error: Throwable) :
        LoadStatus(CoreLoadStatus.FAILEDTOLOAD)

    /**
     * An instance of a LoadStatus is in a terminal state when the load status is either a Loaded
     * or FailedToLoad. A Terminal LoadStatus indicates ready to use or ready for error handling.
     */
    public fun isTerminal(): Boolean {
        /**
         * Only the core value is compared, so every FailedToLoad instance is terminal whatever its
         * error.
         */
        return coreLoadStatus == CoreLoadStatus.LOADED ||
                coreLoadStatus == CoreLoadStatus.FAILEDTOLOAD
    }

    override fun toString(): String = when (this) {
        is NotLoaded -> "NotLoaded"
        is Loaded -> "Loaded"
        is Loading -> "Loading"
        is FailedToLoad -> this.toString()
    }

    internal companion object {
        fun convertToPublic(
            coreLoadStatus: CoreLoadStatus,
            error: CoreError?
        ): LoadStatus {
            // The error is checked before the status. Any non-null error yields FailedToLoad, even
            // when coreLoadStatus reports LOADED or LOADING.
            if (error != null) return FailedToLoad(error.convertToPublic())

            return when (coreLoadStatus) {
                CoreLoadStatus.NOTLOADED -> NotLoaded
                CoreLoadStatus.LOADING -> Loading
                CoreLoadStatus.LOADED -> Loaded
                // UNKNOWN has no public counterpart and is reported as NotLoaded.
                CoreLoadStatus.UNKNOWN -> NotLoaded
                // A failed status must come with its error. Passing FAILEDTOLOAD with a null error
                // is treated as a caller bug and throws.
                CoreLoadStatus.FAILEDTOLOAD -> throw IllegalStateException(
                    "error cannot be null when load status is FailedToLoad"
                )
            }
        }
    }
}
