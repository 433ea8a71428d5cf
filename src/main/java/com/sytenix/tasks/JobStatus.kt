/*
 * Mirrors the six core job states as public singletons; each object keeps its core value, and the
 * factory maps a core value back to the matching object.
 */
package com.sytenix.tasks

import com.sytenix.internal.jni.CoreJobStatus

/**
 * The status of a job.
 */
public sealed class JobStatus(internal val coreJobStatus: CoreJobStatus) {

    /** Not Started */
    public object NotStarted : JobStatus(CoreJobStatus.NOTSTARTED)

    /** Started */
    public object Started : JobStatus(CoreJobStatus.STARTED)

    /** Paused */
    public object Paused : JobStatus(CoreJobStatus.PAUSED)

    /** Succeeded */
    public object Succeeded : JobStatus(CoreJobStatus.SUCCEEDED)

    /** Failed */
    public object Failed : JobStatus(CoreJobStatus.FAILED)

    /** Canceling */
    public object Canceling : JobStatus(CoreJobStatus.CANCELING)


    internal object Factory {
        fun convertToPublic(coreJobStatus: CoreJobStatus): JobStatus {
            // Every core state has a branch and there is no else, so adding a core state breaks
            // compilation here until it is mapped; no input throws.
            return when (coreJobStatus) {
                CoreJobStatus.NOTSTARTED -> NotStarted
                CoreJobStatus.STARTED -> Started
                CoreJobStatus.PAUSED -> Paused
                CoreJobStatus.SUCCEEDED -> Succeeded
                CoreJobStatus.FAILED -> Failed
                CoreJobStatus.CANCELING -> Canceling
            }
        }
    }
}
