package com.sytenix.httpcore.authentication

/**
 * An interface to be implemented to handle ArcGIS authentication challenges.
 *
 * The `ArcGISAuthenticationChallenge.cause` typically indicates the reason the challenge is being
 *  requested, e.g. an expired token.
 *
 * Client credentials for authentication can be supplied in response by using a concrete
 * [ArcGISCredential].
 */
public fun interface ArcGISAuthenticationChallengeHandler {

    /**
     * Called when an ArcGIS authentication challenge is received.
     *
     * @param challenge The challenge of type `ArcGISAuthenticationChallenge` to be processed by the handler.
     *
     * @return the response as `ArcGISAuthenticationChallengeResponse`
     */
    public suspend fun handleArcGISAuthenticationChallenge(
        challenge: ArcGISAuthenticationChallenge
    ): ArcGISAuthenticationChallengeResponse
}
