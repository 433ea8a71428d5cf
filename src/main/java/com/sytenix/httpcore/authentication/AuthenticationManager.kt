/*
 * Connects a native core authentication manager to Kotlin handlers and credential stores. The init
 * block registers three core callback listeners, each of which converts a core object to its
 * public form and emits it into its own shared flow. Three coroutines on ArcGISEnvironment.scope
 * then collect those flows: ArcGIS challenges go to the HTTP client's authentication dispatcher,
 * portal inquiries are answered from the portal URL, and OAuth prompts start a user sign-in.
 * Handler and network store properties read and write the dispatcher, while the ArcGIS credential
 * store is held here and mirrored into the core.
 */
package com.sytenix.httpcore.authentication

import com.sytenix.ArcGISEnvironment
import com.sytenix.httpcore.Url
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.httpcore.isNetworkSecured
import com.sytenix.internal.jni.CoreAuthenticationManager
import com.sytenix.internal.jni.CoreIssuedChallengeCallbackListener
import com.sytenix.internal.jni.CoreOAuthUserLoginCallbackListener
import com.sytenix.internal.jni.CorePortalNetworkSecuredInquiryCallbackListener
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The AuthenticationManager is used to handle authentication challenges from the authentication dispatcher.
 */
public class AuthenticationManager internal constructor(
    internal val coreAuthenticationManager: CoreAuthenticationManager
) {
    /**
     * Builds a fresh core manager, so this instance owns its own native counterpart.
     */
    internal constructor() : this(CoreAuthenticationManager())

    /**
     * Each of the three dispatcher fields is read once, at construction, from
     * ArcGISEnvironment.arcGISHttpClient.
     */
    private val arcGISChallengeDispatcher: AuthenticationDispatcher =
        ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher
    private val networkChallengeDispatcher: AuthenticationDispatcher =
        ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher
    private val networkCredentialDispatcher: AuthenticationDispatcher =
        ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher

    /**
     * Sets or gets a custom handler for [ArcGISAuthenticationChallenge].
     */
    public var arcGISAuthenticationChallengeHandler: ArcGISAuthenticationChallengeHandler?
        get() = arcGISChallengeDispatcher.arcGISAuthenticationChallengeHandler
        set(value) {
            // The handler is stored on the dispatcher rather than here.
            arcGISChallengeDispatcher.arcGISAuthenticationChallengeHandler = value
        }

    /**
     * The ArcGISCredentialStore holding the ArcGIS credentials. Setting it also
     * updates the store of the core authentication manager.
     */
    public var arcGISCredentialStore: ArcGISCredentialStore =
        ArcGISCredentialStore.Factory.convertToPublic(
            coreAuthenticationManager.arcGISCredentialStore
        )!!
        set(value) {
            // The field and the core are updated together so that later reads match the store the
            // core uses.
            field = value
            coreAuthenticationManager.arcGISCredentialStore = value.coreArcGISCredentialStore
        }

    /**
     * Sets or gets a custom handler for [NetworkAuthenticationChallenge].
     */
    internal var networkAuthenticationChallengeHandler: NetworkAuthenticationChallengeHandler?
        get() = networkChallengeDispatcher.networkAuthenticationChallengeHandler
        set(value) {
            networkChallengeDispatcher.networkAuthenticationChallengeHandler = value
        }

    /**
     * The NetworkCredentialStore held by the authentication dispatcher.
     */
    public var networkCredentialStore: NetworkCredentialStore
        get() = networkCredentialDispatcher.networkCredentialStore
        set(value) {
            networkCredentialDispatcher.networkCredentialStore = value
        }

    /**
     * With an unbounded extra buffer and DROP_OLDEST, tryEmit never suspends and always returns
     * true, so a core callback is not blocked. With zero replay, a value emitted while no
     * collector is subscribed is not kept.
     */
    private val _arcGISAuthenticationChallengeIssued =
        MutableSharedFlow<ArcGISAuthenticationChallenge>(
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    private val arcGISAuthenticationChallengeIssued =
        _arcGISAuthenticationChallengeIssued.asSharedFlow()

    // Listeners are kept as fields so the core keeps a live reference to them.
    private val arcGISAuthenticationChallengeIssuedCallbackListener =
        CoreIssuedChallengeCallbackListener { challenge ->
            _arcGISAuthenticationChallengeIssued.tryEmit(
                ArcGISAuthenticationChallenge.Factory.convertToPublic(challenge)!!
            )
        }

    private val _portalNetworkSecuredInquiry =
        MutableSharedFlow<PortalNetworkSecuredInquiry>(
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    /**
     * Unlike the other two flows, this one is visible to the rest of the module.
     */
    internal val portalNetworkSecuredInquiry =
        _portalNetworkSecuredInquiry.asSharedFlow()

    private val portalNetworkSecuredInquiryCallbackListener =
        CorePortalNetworkSecuredInquiryCallbackListener { inquiry ->
            _portalNetworkSecuredInquiry.tryEmit(
                PortalNetworkSecuredInquiry.Factory.convertToPublic(inquiry)!!
            )
        }

    private val _oAuthUserLogin =
        MutableSharedFlow<OAuthUserLoginPrompt>(
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    private val oAuthUserLogin = _oAuthUserLogin.asSharedFlow()

    private val oAuthUserLoginCallbackListener =
        CoreOAuthUserLoginCallbackListener { prompt ->
            _oAuthUserLogin.tryEmit(OAuthUserLoginPrompt.Factory.convertToPublic(prompt)!!)
        }

    /**
     * Read from a static core call on each access, not cached.
     */
    internal val maxRequestRetryCount: Short
        get() = CoreAuthenticationManager.getRequestRetryCount()

    /**
     * Initializers run in declaration order, so every flow and listener already exists when this
     * block registers them.
     */
    init {
        coreAuthenticationManager.setArcGISAuthenticationChallengeIssuedCallback(
            arcGISAuthenticationChallengeIssuedCallbackListener
        )
        coreAuthenticationManager.setPortalNetworkSecuredInquiryCallback(
            portalNetworkSecuredInquiryCallbackListener
        )
        coreAuthenticationManager.setOAuthUserLoginCallback(oAuthUserLoginCallbackListener)

        // collect takes challenges one at a time, in the order they were emitted.
        ArcGISEnvironment.scope.launch {
            arcGISAuthenticationChallengeIssued.collect {
                ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.handleArcGISChallengeAsync(
                    it
                )
            }
        }

        ArcGISEnvironment.scope.launch {
            // Answers each inquiry with whether the portal URL is network secured.
            portalNetworkSecuredInquiry.collect { challenge ->
                challenge.respond(Url(challenge.portalUrl).isNetworkSecured())
            }
        }

        ArcGISEnvironment.scope.launch {
            oAuthUserLogin.collect { page ->
                val bundle = page.context as OAuthUserSignIn.Bundle
                // The prompt itself is handed to the new OAuthUserSignIn along with the authorize
                // URL and configuration.
                bundle.startSignIn.invoke(
                    OAuthUserSignIn(
                        page.authorizeUrl,
                        bundle.oAuthUserConfiguration,
                        page
                    )
                )
            }
        }
    }

}
