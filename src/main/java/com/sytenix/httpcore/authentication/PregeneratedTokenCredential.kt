package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CorePregeneratedTokenCredential
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents an ArcGIS token that ArcGIS Maps SDK can use in an AuthenticationManager to access an ArcGIS resource
 * secured using ArcGIS token authentication.
 */
public class PregeneratedTokenCredential internal constructor(
    internal val corePregeneratedTokenCredential: CorePregeneratedTokenCredential
) : ArcGISCredential(corePregeneratedTokenCredential) {

    /**
     * Creates a PregeneratedTokenCredential with the given token, for the specified url.
     *
     * @param url base URL for the server that issued the token.
     * @param tokenInfo token info to use
     * @param referer a URL, typically of a Web application, used to associate a request with an application.
     */
    public constructor(url: String, tokenInfo: TokenInfo, referer: String = "") :
            this(CorePregeneratedTokenCredential(url, tokenInfo.coreTokenInfo, referer)) {
        // Keeps the caller's instance so getTokenInfo returns it without converting from the core
        // object.
        _tokenInfo = tokenInfo
    }

    private var _tokenInfo: TokenInfo? = null

    /**
     * The token info with which to access the secured resource.
     */
    public fun getTokenInfo(): TokenInfo {
        // Built through the internal constructor, no cached value exists yet, so the core token
        // info is converted once and cached; the !! throws if conversion yields null.
        return _tokenInfo ?: TokenInfo.Factory.convertToPublic(corePregeneratedTokenCredential.tokenInfo)!!.also {
            _tokenInfo = it
        }
    }

    /**
     * Wraps existing core credentials, so these instances start with no cached token info.
     */
    internal object Factory : WrappingFactory<CorePregeneratedTokenCredential, PregeneratedTokenCredential>(
        ::PregeneratedTokenCredential
    )
}
