package com.sytenix.httpcore.authentication

import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreTokenInfo
import com.sytenix.internal.platformextensions.getCoreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Represents a token returned from a token authentication service.
 */
public class TokenInfo internal constructor(
    internal val coreTokenInfo: CoreTokenInfo
) {

    /**
     * Equality compares the wrapped core objects, and hashCode below uses the core hash, so the
     * two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is TokenInfo) coreTokenInfo == other.coreTokenInfo else false
    }

    /**
     * The generated valid access token as a string.
     */
    public val accessToken: String
        get() = coreTokenInfo.accessToken

    /**
     * Cache for expirationDate. It is filled on first read, or up front by the public constructor,
     * so the core date is converted at most once.
     */
    private var _expirationDate: Instant? = null
    /**
     * The expiration date of the token.
     */
    public val expirationDate: Instant
        get() = _expirationDate ?: coreTokenInfo.expirationDate.instant
            .also { _expirationDate = it }

    override fun hashCode(): Int = coreTokenInfo.hash().toInt()

    /**
     * Whether the token has expired.
     */
    internal val isExpired: Boolean
        get() = coreTokenInfo.isExpired

    /**
     * Indicates whether the authentication request from the server must occur over HTTPS for security
     * reasons.
     */
    public val isSslRequired: Boolean
        get() = coreTokenInfo.isSSLRequired

    /**
     * Creates a [TokenInfo] object.
     */
    public constructor(accessToken: String, expirationDate: Instant, isSslRequired: Boolean) : this(
        CoreTokenInfo(accessToken, expirationDate.getCoreDateTime(), isSslRequired)
    ) {
        // Keeps the caller's Instant, so reading expirationDate returns it without converting back
        // from the core date-time.
        _expirationDate = expirationDate
    }

    internal object Factory : WrappingFactory<CoreTokenInfo, TokenInfo>(::TokenInfo)
}
