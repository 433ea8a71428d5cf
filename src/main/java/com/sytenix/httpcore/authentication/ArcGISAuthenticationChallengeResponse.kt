package com.sytenix.httpcore.authentication

/**
 * Represents an ArcGIS authentication challenge response.
 *
 * One of:
 * ContinueWithCredential - an [ArcGISCredential] to continue the challenge with.
 * ContinueAndFailWithError - a [Throwable] that the challenge fails with.
 * ContinueAndFail - continues and fails with the challenge's cause.
 * Cancel - cancels the challenge.
 */
public sealed class ArcGISAuthenticationChallengeResponse {
    /**
     * Continue the challenge response - use the supplied credential.
     *
     * @property credential The credential to be used in the challenge response.
     */
    public data class ContinueWithCredential(val credential: ArcGISCredential) :
        ArcGISAuthenticationChallengeResponse()

    /**
     * Continue the challenge response and fail with an [Throwable].
     *
     * @property error The platform-specific error that will be used.
     */
    public data class ContinueAndFailWithError(val error: Throwable) : ArcGISAuthenticationChallengeResponse()

    /**
     * Continue the challenge response and fail with [ArcGISAuthenticationChallenge.cause].
     */
    public object ContinueAndFail : ArcGISAuthenticationChallengeResponse()

    /**
     * Cancel the challenge response.
     */
    public object Cancel : ArcGISAuthenticationChallengeResponse()
}
