package com.sytenix.httpcore.authentication

import com.sytenix.exceptions.OperationCancelledException

/**
 * Carries the data of an OAuth user sign in: the authorize URL, the [OAuthUserConfiguration]
 * and the login prompt that receives the result.
 */

public data class OAuthUserSignIn (
    val authorizeUrl: String,
    val oAuthUserConfiguration: OAuthUserConfiguration,
    private val prompt: OAuthUserLoginPrompt
) {

    /**
     * A value bundle holding an [OAuthUserConfiguration] and the function that starts the sign in.
     */
    public data class Bundle(
        val oAuthUserConfiguration: OAuthUserConfiguration,
        val startSignIn: (OAuthUserSignIn) -> Unit
    )

    /**
     * Cancels the OAuth user login by passing OperationCancelledException to the prompt.
     */
    public fun cancel() {
        /**
         * Cancelling answers the prompt with an OperationCancelledException rather than a redirect
         * URI, so the waiting sign in receives a failure.
         */
        this.prompt.respond(
            OperationCancelledException("OAuth user sign in has been canceled."))
    }

    /**
     * Accepts redirectUri as the result used to complete the OAuth user login.
     *
     * @param redirectUri The redirectUri string for the OAuth user sign in process.
     */
    public fun complete(redirectUri: String) {
        // The redirect URI is handed to the prompt unchanged; it is the result that completes the
        // login.
        this.prompt.respond(redirectUri)
    }
}
