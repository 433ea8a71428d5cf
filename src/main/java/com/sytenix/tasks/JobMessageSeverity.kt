/*
 * Mirrors the three core severity values as public singletons; the factory maps each core value
 * back to its matching object, and the core UNKNOWN value has no public counterpart.
 */
package com.sytenix.tasks

import com.sytenix.internal.jni.CoreJobMessageSeverity

/**
 * The severity of a job message.
 */
public sealed class JobMessageSeverity(internal val coreJobMessageSeverity: CoreJobMessageSeverity) {

    /** Information */
    public object Info : JobMessageSeverity(CoreJobMessageSeverity.INFO)

    /** Warning */
    public object Warning : JobMessageSeverity(CoreJobMessageSeverity.WARNING)

    /** Error */
    public object Error : JobMessageSeverity(CoreJobMessageSeverity.ERROR)

    internal object Factory {
        fun convertToPublic(coreJobMessageSeverity: CoreJobMessageSeverity): JobMessageSeverity {
            return when (coreJobMessageSeverity) {
                CoreJobMessageSeverity.INFO -> Info
                CoreJobMessageSeverity.WARNING -> Warning
                CoreJobMessageSeverity.ERROR -> Error
                // No public object matches UNKNOWN, so this throws IllegalArgumentException, which
                // reaches callers of JobMessage.severity.
                CoreJobMessageSeverity.UNKNOWN -> throw IllegalArgumentException("Could not convert internal JobMessageSeverity value to public type.")
            }
        }
    }
}
