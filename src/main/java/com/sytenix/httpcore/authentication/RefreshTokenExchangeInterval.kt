package com.sytenix.httpcore.authentication

/**
 * Refresh token exchange interval types.
 */
public sealed class RefreshTokenExchangeInterval(public val minutes: Int) {

    /**
     * Never exchange refresh token to get new bearer token.
     */
    public object Never : RefreshTokenExchangeInterval(0)

    /**
     * The refresh token exchange interval in minutes.
     */
    public class Minutes(minutes: Int): RefreshTokenExchangeInterval(minutes)
}
