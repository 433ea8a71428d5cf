package com.sytenix.data

import com.sytenix.internal.jni.CoreEditOperation

/**
 * Enumeration of the edit operations.
 */
public sealed class EditOperation(internal val coreEditOperation: CoreEditOperation) {
    /**
     * Represents an unknown (unspecified) edit operation value.
     */
    public object Unknown : EditOperation(CoreEditOperation.UNKNOWN)

    /**
     * Represents an add operation.
     */
    public object Add : EditOperation(CoreEditOperation.ADD)

    /**
     * Represents an update operation.
     */
    public object Update : EditOperation(CoreEditOperation.UPDATE)

    /**
     * Represents a delete operation.
     */
    public object Delete : EditOperation(CoreEditOperation.DELETE)

    internal object Factory {
        /**
         * Every core value maps to its matching singleton. Because the when has no else branch, a
         * new core operation value will not compile until it is handled here.
         */
        fun convertToPublic(coreEditOperation: CoreEditOperation): EditOperation {
            return when (coreEditOperation) {
                CoreEditOperation.UNKNOWN -> Unknown
                CoreEditOperation.ADD -> Add
                CoreEditOperation.UPDATE -> Update
                CoreEditOperation.DELETE -> Delete
            }
        }
    }
}
