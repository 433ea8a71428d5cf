package com.sytenix.httpcore.authentication

import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreOAuthUserTokenInfo
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Token information of an OAuth user sign in: access token, refresh token and their dates.
 */
public class OAuthUserTokenInfo internal constructor(
    internal val coreOAuthUserTokenInfo: CoreOAuthUserTokenInfo
) {
    /** The authentication token to access portal resources. */
    public val accessToken: String
        get() = coreOAuthUserTokenInfo.accessToken

    /**
     * Caches the converted Instant, so the core date is converted on the first read and reused
     * afterwards.
     */
    private var _expirationDate: Instant? = null
    /** The expiration date of access token. */
    public val expirationDate: Instant
        get() = _expirationDate ?:
        coreOAuthUserTokenInfo.expirationDate.instant.also { _expirationDate = it}

    /** The token used to acquire a new access token. */
    public val refreshToken: String
        get() = coreOAuthUserTokenInfo.refreshToken

    /**
     * A null core date leaves the cache null, so every read asks the core object again until it
     * has a date.
     */
    private var _refreshTokenExchangeDate: Instant? = null
    /** The date when the refresh token was exchanged with the portal for the access token. */
    public val refreshTokenExchangeDate: Instant?
        get() = _refreshTokenExchangeDate ?: coreOAuthUserTokenInfo.refreshTokenExchangeDate?.instant.also { _refreshTokenExchangeDate = it }

    private var _refreshTokenExpirationDate: Instant? = null
    /** The expiration date of refresh token. */
    public val refreshTokenExpirationDate: Instant?
        get() = _refreshTokenExpirationDate ?: coreOAuthUserTokenInfo.refreshTokenExpirationDate?.instant.also { _refreshTokenExpirationDate = it }

    /** True if SSL is required. */
    public val isSslRequired: Boolean
        get() = coreOAuthUserTokenInfo.isSSLRequired

    /**
     * Equality follows the wrapped core object, so two wrappers around equal core objects are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is OAuthUserTokenInfo) return false
        return coreOAuthUserTokenInfo == other.coreOAuthUserTokenInfo
    }

    /**
     * Derived from the wrapped core object, as equals is.
     */
    override fun hashCode(): Int = coreOAuthUserTokenInfo.hash().toInt()

    /**
     * Builds wrappers from core objects through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreOAuthUserTokenInfo, OAuthUserTokenInfo>(
        ::OAuthUserTokenInfo
    )
}
