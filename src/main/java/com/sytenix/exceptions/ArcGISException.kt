/*
 * Sealed root of the core exceptions: it holds an error code and two optional messages, built from
 * a CoreError or raw values, and composes its message text from them.
 */
package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * A common base exception for the ArcGIS SDK.
 *
 */
public sealed class ArcGISException protected constructor (
    public val errorCode: Int,
    private val errorMessage: String?,
    public val additionalMessage: String?,
    cause: Throwable?
) : RuntimeException() {
    /**
     * RuntimeException() was called with no cause, so a non-null cause is attached here; a null
     * one leaves it unset.
     */
    init {
        cause?.let {
            initCause(it)
        }
    }
    internal companion object {
        internal fun create(coreError: CoreError): ArcGISException =
            ArcGISExceptionImpl(coreError)

        internal fun create(
            errorCode: Int,
            errorMessage: String?,
            additionalMessage: String?,
            cause: Throwable?
        ): ArcGISException = ArcGISExceptionImpl(errorCode, errorMessage, additionalMessage, cause)
    }

    protected constructor(coreError: CoreError) : this(
        coreError.code,
        coreError.message,
        coreError.additionalMessage,
        null
    )

    /**
     * Null or empty messages are skipped; e.g. code 5 with only additionalMessage "x" gives
     * "additionalMessage=x, errorCode=5".
     */
    override val message: String?
        get() = buildString {
            if (!errorMessage.isNullOrEmpty()) {
                append("message=${errorMessage}, ")
            }
            if (!additionalMessage.isNullOrEmpty()) {
                append("additionalMessage=${additionalMessage}, ")
            }
            append("errorCode=$errorCode")
            cause?.let {
                append(", cause=$it")
            }
        }
}
