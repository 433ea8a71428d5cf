package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * A common base exception for authentication errors that extends from [ArcGISException].
 *
 * This includes errors related to OAuth.
 *
 */
public sealed class ArcGISAuthenticationException protected constructor(coreError: CoreError) :
    ArcGISException(coreError) {

    /**
     * Internal factory: only code in this module can reach it.
     */
    internal companion object {
        /**
         * Always builds the generic ArcGISAuthenticationExceptionImpl, never one of the nested
         * subclasses below. A caller catching a specific subclass will not see errors made here;
         * only the sealed base type matches them.
         */
        internal fun create(coreError: CoreError): ArcGISAuthenticationException =
            ArcGISAuthenticationExceptionImpl(coreError)
    }

    /**
     * A credential was used that cannot be shared.
     */
    public class CredentialCannotBeSharedException : ArcGISAuthenticationException {
        /**
         * An internal constructor means code outside this module can catch and inspect these
         * exceptions but cannot create them. The same holds for every nested subclass below.
         */
        internal constructor(coreError: CoreError) : super(coreError)
    }

    /**
     * The request was forbidden.
     */
    public class ForbiddenException : ArcGISAuthenticationException {
        internal constructor(coreError: CoreError) : super(coreError)
    }

    /**
     * An invalid API key was provided.
     */
    public class InvalidApiKeyException : ArcGISAuthenticationException {
        internal constructor(coreError: CoreError) : super(coreError)
    }

    /**
     * When authenticating, invalid credentials were provided.
     */
    public class InvalidCredentialException : ArcGISAuthenticationException {
        internal constructor(coreError: CoreError) : super(coreError)
    }

    /**
     * An invalid token was provided.
     */
    public class InvalidTokenException : ArcGISAuthenticationException {
        internal constructor(coreError: CoreError) : super(coreError)
    }

    /**
     *  There was an error related to OAuth.
     */
    public class OAuthException : ArcGISAuthenticationException {
        internal constructor(coreError: CoreError) : super(coreError)
    }

    /**
     * A secure connection is required.
     */
    public class SslRequiredException : ArcGISAuthenticationException {
        internal constructor(coreError: CoreError) : super(coreError)
    }

    /**
     * A token that expired was provided.
     */
    public class TokenExpiredException : ArcGISAuthenticationException {
        internal constructor(coreError: CoreError) : super(coreError)
    }

    /**
     * A token was required but not provided.
     */
    public class TokenRequiredException : ArcGISAuthenticationException {
        internal constructor(coreError: CoreError) : super(coreError)
    }

    /**
     * The token URL could not be determined.
     */
    public class UnableToDetermineTokenUrlException : ArcGISAuthenticationException {
        internal constructor(coreError: CoreError) : super(coreError)
    }

}
