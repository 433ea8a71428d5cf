package com.sytenix.exceptions

/**
 * Exception thrown when an error is reported by the backend service during service
 * interactions.
 *
 * @param code the service code
 * @param message the error message
 * @param cause the cause or null if the cause is nonexistent or unknown
 */
public class ServiceException(
    public val code: Int?,
    message: String,
    cause: Throwable? = null
) : RuntimeException(message, cause)
