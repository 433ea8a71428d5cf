package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreOAuthUserLoginPrompt
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An object describing a request to sign in a user to the sign-in portal.
 */
public class OAuthUserLoginPrompt internal constructor(internal val coreOAuthUserLoginPrompt: CoreOAuthUserLoginPrompt) {

    /** The URL for the sign-in portal. */
    internal val authorizeUrl: String
        get() = coreOAuthUserLoginPrompt.authorizeURL

    /** The URL used for redirection after a sign-in attempt. */
    internal val redirectUrl: String
        get() = coreOAuthUserLoginPrompt.redirectURL

    /** true when the user prefers to sign in using a private web browser session. */
    internal val preferPrivateWebBrowserSession: Boolean
        get() = coreOAuthUserLoginPrompt.preferPrivateWebBrowserSession

    /**
     * Only a non-null context is cached; while the core prompt yields null, each read asks it
     * again.
     */
    private var _context: Any? = null

    /** The context of the request, read once from the core prompt and then cached. */
    internal val context: Any?
        get() = _context ?: coreOAuthUserLoginPrompt.context.also { _context = it }

    /** Response for the [OAuthUserLoginPrompt] request. */
    public fun respond(url: String) {
        // Both overloads answer the same core prompt: this one with a URL, the other with an error
        // object passed through as given.
        coreOAuthUserLoginPrompt.respond(url)
    }

    /** Respond with an error to the [OAuthUserLoginPrompt] request. */
    public fun respond(platformApiError: Any) {
        coreOAuthUserLoginPrompt.respondWithError(platformApiError)
    }

    public object Factory :
        WrappingFactory<CoreOAuthUserLoginPrompt, OAuthUserLoginPrompt>(::OAuthUserLoginPrompt
    )
}
