package com.sytenix.httpcore.authentication

/**
 * Refresh token expiration interval types.
 */
public sealed class RefreshTokenExpirationInterval(public val minutes: Int) {

    /**
     * Default expiration interval for refresh tokens.
     */
    public object Default : RefreshTokenExpirationInterval(0)

    /**
     * Maximum interval for refresh token expiration interval.
     */
    public object Maximum : RefreshTokenExpirationInterval(-1)

    /**
     * The refresh token expiration interval in minutes.
     */
    public class Minutes(minutes: Int) : RefreshTokenExpirationInterval(minutes)
}
