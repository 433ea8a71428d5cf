package com.sytenix.exceptions

import java.io.IOException

/**
 * An exception for network authentication related errors when communicating with remote resources.
 *
 * @param responseCode the HTTP response code that caused the exception
 * @param message the detail message
 * @param cause the error cause
 */
public sealed class NetworkAuthenticationException(
    public val responseCode: Int,
    message: String,
    cause: Throwable?,
) : IOException(message, cause) {

    /**
     * The exception that is thrown when a forbidden 403 request response is received.
     *
     * @param message the detailed message (which is saved for later retrieval by the [getMessage] method)
     * @param cause the error cause (which is saved for later retrieval by the [getCause] method).
     * A null value is permitted, and indicates that the cause is nonexistent or unknown.
     */
    public class ForbiddenException(
        message: String, cause: Throwable? = null
    ): NetworkAuthenticationException(403, message, cause)

    /**
     * The exception that is thrown when an unauthorized/unauthenticated 401 request response is received.
     *
     * @param message the detailed message (which is saved for later retrieval by the [getMessage] method)
     * @param cause the error cause (which is saved for later retrieval by the [getCause] method).
     * A null value is permitted, and indicates that the cause is nonexistent or unknown.
     */
    public class UnauthorizedException(
        message: String, cause: Throwable? = null
    ): NetworkAuthenticationException(401, message, cause)
}
