/*
 * Routes ArcGIS and network authentication challenges through one AuthenticationChallengeQueue
 * created on ArcGISEnvironment.scope. The handler, credential store and store-cleared callback
 * properties read and write that queue through alias fields that all hold the same instance, so
 * configuring any of them configures the one queue every challenge goes through. ArcGIS challenges
 * are handled in a coroutine on Dispatchers.Default, and the queue's response is applied back to
 * the challenge itself. Network challenges suspend the caller and hand the response back
 * unapplied.
 */
package com.sytenix.httpcore.internal

import com.sytenix.ArcGISEnvironment
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallenge
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkCredentialStore
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Provides methods to set authentication challenge handlers and dispatch authentication
 * challenges to the appropriate handlers.
 */
internal class AuthenticationDispatcher {

    /*
    *  A single queue is created to serialize all authentication challenges.
    * */
    private val challengeQueue by lazy {
        AuthenticationChallengeQueue(ArcGISEnvironment.scope)
    }
    /**
     * All four fields hold the same queue instance, and reading challengeQueue in these
     * initializers runs the lazy block while the dispatcher is being constructed.
     */
    private val arcGISHandlerQueue = challengeQueue
    private val networkHandlerQueue = challengeQueue
    private val networkStoreClearedQueue = challengeQueue
    private val networkStoreQueue = challengeQueue

    var arcGISAuthenticationChallengeHandler: ArcGISAuthenticationChallengeHandler?
        get() = arcGISHandlerQueue.arcGISAuthenticationChallengeHandler
        set(value) {
            arcGISHandlerQueue.arcGISAuthenticationChallengeHandler = value
        }

    var networkAuthenticationChallengeHandler: NetworkAuthenticationChallengeHandler?
        get() = networkHandlerQueue.networkAuthenticationChallengeHandler
        set(value) {
            networkHandlerQueue.networkAuthenticationChallengeHandler = value
        }

    var networkCredentialStore: NetworkCredentialStore
        get() = networkStoreQueue.networkCredentialStore
        set(value) {
            networkStoreQueue.networkCredentialStore = value
        }

    var onNetworkCredentialStoreCleared: () -> Unit
        get() = networkStoreClearedQueue.onCredentialStoreCleared
        set(value) {
            networkStoreClearedQueue.onCredentialStoreCleared = value
        }

    /**
     * Returns a Deferred at once. Awaiting it completes only after the queue has produced a
     * response and the matching continue, fail or cancel call has been made on the challenge.
     */
    fun handleArcGISChallengeAsync(
        challenge: ArcGISAuthenticationChallenge
    ): Deferred<Unit> = ArcGISEnvironment.scope.async(Dispatchers.Default) {
        val response = challengeQueue.enqueue(challenge)
        when (response) {
            is ArcGISAuthenticationChallengeResponse.ContinueWithCredential -> {
                challenge.continueWithCredential(response.credential)
            }
            is ArcGISAuthenticationChallengeResponse.ContinueAndFailWithError -> {
                challenge.continueAndFailWithError(response.error)
            }
            is ArcGISAuthenticationChallengeResponse.ContinueAndFail -> {
                challenge.continueAndFail()
            }
            is ArcGISAuthenticationChallengeResponse.Cancel -> {
                challenge.cancel()
            }
        }
    }

    /**
     * Suspends until the queue yields a response. The caller must act on it, for example through
     * getCredentialOrThrow, because nothing is applied to the challenge here.
     */
    suspend fun handleNetworkAuthenticationChallenge(
        challenge: NetworkAuthenticationChallenge
    ): NetworkAuthenticationChallengeResponse {
        return challengeQueue.enqueue(challenge)
    }
}
