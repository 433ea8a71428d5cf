package com.sytenix.data

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreEditResult

/**
 * Represents the result of an edit operation without the full details of a Feature.
 */
public sealed class EditResult(internal val coreEditResult: CoreEditResult) {
    /**
     * Whether the edit operation completed with errors.
     */
    public val completedWithErrors: Boolean
        get() = coreEditResult.completedWithErrors

    /**
     * The type of edit operation that was performed.
     */
    public val editOperation: EditOperation
        get() = EditOperation.Factory.convertToPublic(coreEditResult.editOperation)

    /**
     * The error that occurs on the server during an edit operation.
     */
    private var _error: Throwable? = null
    /**
     * The converted error is cached after the first read. When core reports no error, null is
     * stored, so the next read queries core again.
     */
    public val error: Throwable?
        get() = _error ?: coreEditResult.error?.convertToPublic().also {
            _error = it
        }


    /**
     * The global ID returned by the server after an edit operation.
     */
    public val globalId: String
        get() = coreEditResult.globalId

    /**
     * The object ID returned by the server after an edit operation.
     */
    public val objectId: Long
        get() = coreEditResult.objectId

    /**
     * The object type of the EditResult to differentiate between an EditResult and a
     * FeatureEditResult.
     */
    internal val objectType: EditResultType
        get() = EditResultType.Factory.convertToPublic(coreEditResult.objectType)

    /**
     * Conversions go through EditResultFactory, which checks the core object type first. A feature
     * result therefore comes back as a FeatureEditResult, not a plain EditResult.
     */
    internal object Factory : EditResultFactory()
}
