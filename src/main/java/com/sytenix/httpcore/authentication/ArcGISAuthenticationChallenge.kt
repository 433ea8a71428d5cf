package com.sytenix.httpcore.authentication

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreArcGISAuthenticationChallenge
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents an ArcGIS authentication challenge.
 *
 * In general, [cause] describes why the authentication challenge was issued by ArcGIS.
 * The [requestUrl] represents the resource that triggered the challenge.
 */
public class ArcGISAuthenticationChallenge(
    internal val coreArcGISAuthenticationChallenge: CoreArcGISAuthenticationChallenge
) {

    private var _cause: Throwable? = null

    /**
     * The Exception describing the cause of the authentication challenge.
     */
    public val cause: Throwable
        get() {
            // The cause is converted once and cached, so later reads return the same object.
            _cause?.let {
                return it
            }
            val error = coreArcGISAuthenticationChallenge.error
            val result = error.convertToPublic()
            _cause = result
            return result
        }


    /**
     * The URL of the request that triggered the authentication challenge.
     */
    public val requestUrl: String
        get() = coreArcGISAuthenticationChallenge.requestURL

    /**
     * Continues the challenge handling by failing with the specified platform-specific API error.
     *
     * @param error a platform-specific error to communicate to the user.
     */
    private fun continueAndFailWithPlatformApiError(error: Any) {
        coreArcGISAuthenticationChallenge.continueAndFailWithPlatformAPIError(error)
    }

    /**
     * Cancels the challenge response.
     */
    internal fun cancel() {
        coreArcGISAuthenticationChallenge.cancel()
    }

    /**
     * Continues the challenge response and fail with [cause].
     */
    internal fun continueAndFail() {
        // Fails with the core error, which is the same error cause exposes.
        coreArcGISAuthenticationChallenge.continueAndFail()
    }

    /**
     * Continues the challenge handling by failing with the specified [error].
     *
     * @param error the platform-specific error that will be used.
     */
    internal fun continueAndFailWithError(error: Throwable) {
        // The Throwable itself is passed through as the platform API error.
        continueAndFailWithPlatformApiError(error)
    }

    /**
     * Continues the challenge handling by providing the given [credential].
     *
     * @param credential the credential to be used in the challenge response.
     */
    internal fun continueWithCredential(credential: ArcGISCredential) {
        // The core credential inside the wrapper is what gets passed on, not the public object.
        coreArcGISAuthenticationChallenge.continueWithCredential(credential.coreArcGISCredential)
    }

    /**
     * Returns true if the specified authentication challenge object represents the same challenge as this one.
     *
     * @param other The authentication challenge object to compare to this one.
     */
    internal fun isMatch(other: ArcGISAuthenticationChallenge): Boolean {
        // Compares the underlying core challenges, so two wrappers of one core challenge match.
        return coreArcGISAuthenticationChallenge.isMatch(other.coreArcGISAuthenticationChallenge)
    }

    /**
     * Wraps core challenges through the primary constructor.
     */
    internal object Factory :
        WrappingFactory<CoreArcGISAuthenticationChallenge, ArcGISAuthenticationChallenge>(::ArcGISAuthenticationChallenge)
}
