package com.sytenix.data

import com.sytenix.internal.jni.CoreContingencyConstraintViolationType

/**
 * This enum identifies whether or not a contingency constraint violation is an error condition or warning.
 */
public sealed class ContingencyConstraintViolationType(internal val coreContingencyConstraintViolationType: CoreContingencyConstraintViolationType) {

    /**
     * A warning type of contingency constraint violation.
     */
    public object Warning : ContingencyConstraintViolationType(CoreContingencyConstraintViolationType.WARNING) {}

    /**
     * An error type of contingency constraint violation.
     */
    public object Error : ContingencyConstraintViolationType(CoreContingencyConstraintViolationType.ERROR) {}

    /**
     * Converts core contingency constraint violation types to public ones.
     */
    public object Factory {
        /**
         * Maps each core constant to its singleton object, so results can be compared by identity
         * or checked with `is`.
         */
        public fun convertToPublic(coreContingencyConstraintViolationType: CoreContingencyConstraintViolationType): ContingencyConstraintViolationType {
            // No else branch: the when must cover every core constant to compile, so a new
            // constant needs a branch here.
            return when (coreContingencyConstraintViolationType) {
                CoreContingencyConstraintViolationType.WARNING -> Warning
                CoreContingencyConstraintViolationType.ERROR -> Error
            }
        }
    }
}
