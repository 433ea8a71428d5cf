package com.sytenix.httpcore.internal

import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallenge
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkCredentialStore
import java.io.Closeable
import kotlin.properties.Delegates
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch

/**
 * Manages authentication challenge queue.
 */
internal class AuthenticationChallengeQueue(private val scope: CoroutineScope) : Closeable {

    /**
     * The handler for ArcGIS authentication challenges.
     */
    var arcGISAuthenticationChallengeHandler: ArcGISAuthenticationChallengeHandler? = null

    /**
     * The handler for network authentication challenges.
     */
    var networkAuthenticationChallengeHandler: NetworkAuthenticationChallengeHandler? = null

    /**
     * The callback to invoke when the network credential store is cleared.
     */
    var onCredentialStoreCleared: () -> Unit by Delegates.observable({}) { _, _, value ->
        networkCredentialStore.onStoreCleared = value
    }

    /**
     * The network credential store used to store and manage network credentials.
     */
    var networkCredentialStore: NetworkCredentialStore by Delegates.observable(
        NetworkCredentialStore().apply { onStoreCleared = onCredentialStoreCleared }
    ) { _, oldValue, newValue ->
        onCredentialStoreCleared()
        // The replaced store's callback is reset to an empty lambda, so clearing that store later
        // no longer triggers this queue's callback.
        oldValue.onStoreCleared = {}
        newValue.onStoreCleared = onCredentialStoreCleared
    }

    /**
     * The actor responsible for managing the queue of authentication challenges.
     */
    private val queueActor: SendChannel<QueueMsg> = scope.actor {

        // When non-null, a challenge is running. At most one challenge runs at a time; every other
        // one waits in pending.
        var currentItem: QueueItem? = null
        val pending = mutableListOf<QueueItem>()

        // The actor handles one message at a time, so currentItem and pending are only read and
        // changed from this loop and need no locking.
        for (msg in channel) {
            when (msg) {

                // a new item is enqueued
                is QueueMsg.EnqueueChallenge -> {
                    if (currentItem == null) {
                        // if there's no current authentication challenge, invoke immediately
                        val challenge = msg.challenge
                        currentItem = challenge

                        // The handler runs in a separate coroutine so the actor can keep taking
                        // new enqueue messages while a handler is waiting on the user.
                        launch { invokeChallenge(challenge) }
                    } else {
                        // Appending at the end makes the queue first-in first-out. The earliest
                        // enqueued pending challenge is the next one to run after the
                        // current one finishes.
                        pending.add(msg.challenge)
                    }
                }

                // the current challenge has completed
                is QueueMsg.SanitizeQueueAndProceed -> {

                    // release current challenge
                    currentItem = null

                    // drop all challenges that match the current item
                    sanitizeChallenges(pending, msg.challenge)

                    // proceed to the next one
                    pending.firstOrNull()?.let {
                        // The item is removed before it runs, so a later sanitize pass never sees
                        // the running item in pending.
                        pending.remove(it)
                        currentItem = it
                        launch { invokeChallenge(it) }
                    }
                }
            }
        }
    }

    /**
     * Completes every pending item that matches the finished [challenge] with its response and
     * removes them from [pending], so the same challenge is not put to the handler twice.
     */
    private fun sanitizeChallenges(pending: MutableList<QueueItem>, challenge: QueueItem) {
        val matching = pending.filter { it.matches(challenge) }
        matching.forEach { it.complete(challenge) }
        pending.removeAll(matching)
    }

    /**
     * Queues an [NetworkAuthenticationChallenge] for processing and awaits its response from the handler.
     */
    suspend fun enqueue(challenge: NetworkAuthenticationChallenge): NetworkAuthenticationChallengeResponse {
        // The handler and store are read when the item is built. Changing either property later
        // does not affect items already queued.
        return NetworkAuthenticationChallengeQueueItem(
            handler = networkAuthenticationChallengeHandler,
            challenge = challenge,
            networkCredentialStore = networkCredentialStore
        ).also { item ->
            queueActor.send(QueueMsg.EnqueueChallenge(item))
        }.awaitResponse()
    }

    /**
     * Queues an [ArcGISAuthenticationChallenge] for processing and awaits its response from the handler.
     */
    suspend fun enqueue(challenge: ArcGISAuthenticationChallenge): ArcGISAuthenticationChallengeResponse {
        return ArcGISAuthenticationChallengeQueueItem(
            handler = arcGISAuthenticationChallengeHandler, challenge = challenge
        ).also { item ->
            queueActor.send(QueueMsg.EnqueueChallenge(item))
        }.awaitResponse()
    }

    /**
     * Authentication queue item.
     */
    sealed interface QueueItem {

        /**
         * Invokes the challenge processor.
         */
        suspend fun invoke()

        /**
         * Complete the challenge based on [challenge].
         */
        fun complete(challenge: QueueItem)

        /**
         * Returns true if [other] matches this item, false otherwise.
         */
        fun matches(other: QueueItem): Boolean
    }

    /**
     * A queue item for a [NetworkAuthenticationChallenge].
     */
    class NetworkAuthenticationChallengeQueueItem(
        private val handler: NetworkAuthenticationChallengeHandler?,
        internal val challenge: NetworkAuthenticationChallenge,
        private val networkCredentialStore: NetworkCredentialStore,
    ) : QueueItem {

        /**
         * Completed exactly by invoke() or complete(). Callers of enqueue suspend on it until
         * then.
         */
        private val deferred = CompletableDeferred<NetworkAuthenticationChallengeResponse>()

        /**
         * The response to the authentication challenge, [NetworkAuthenticationChallengeResponse.Cancel] until set.
         */
        var response: NetworkAuthenticationChallengeResponse =
            NetworkAuthenticationChallengeResponse.Cancel
            private set

        /**
         * Proposes the credential to the [networkCredentialStore].
         */
        private suspend fun proposeCredential(response: NetworkAuthenticationChallengeResponse) {
            if (response is NetworkAuthenticationChallengeResponse.ContinueWithCredential) {
                networkCredentialStore.propose(challenge.hostname, response.credential)
            }
        }

        /**
         * Awaits for [response] to be set then returns it.
         */
        suspend fun awaitResponse(): NetworkAuthenticationChallengeResponse = deferred.await()

        /**
         * Completes current [deferred] with the response of the given [challenge].
         */
        override fun complete(challenge: QueueItem) {
            // This throws IllegalStateException if the items are of different types. matches()
            // only pairs items of the same class.
            check(challenge is NetworkAuthenticationChallengeQueueItem)

            response = challenge.response
            // A CompletableDeferred completes only once, so a second call does not change the
            // value awaiters receive.
            deferred.complete(response)
        }

        /**
         * Invokes the challenge based on the given [challenge].
         */
        override suspend fun invoke() {

            // handle cached credential, if possible.
            networkCredentialStore.getCredential(challenge)?.let { credential ->
                response = NetworkAuthenticationChallengeResponse.ContinueWithCredential(
                    credential = credential
                )
                // A stored credential answers the challenge without calling the handler.
                deferred.complete(response)
                return
            }

            // use a proposed credential, if possible.
            networkCredentialStore.getProposedCredential(challenge)?.let { credential ->
                response = NetworkAuthenticationChallengeResponse.ContinueWithCredential(
                    credential = credential
                )
                // This is only reached when no stored credential exists. A credential proposed by
                // an earlier handler response for this hostname is reused instead of asking again.
                deferred.complete(response)
                return
            }

            /** Invokes the challenge handler. */
            suspend fun handle(): NetworkAuthenticationChallengeResponse {

                // if none of the previous could handle the challenge, default to the
                // configured handler set by the client
                return handler?.let {

                    // With no handler set, the elvis below falls through to ContinueAndFail.
                    it.handleNetworkAuthenticationChallenge(challenge)

                }?.also {

                    // Only ContinueWithCredential responses are proposed. Any other response
                    // leaves the store unchanged.
                    proposeCredential(it)

                } ?: NetworkAuthenticationChallengeResponse.ContinueAndFail
            }

            // invoke and capture response or error
            response = try {
                handle()
            } catch (e: Throwable) {
                // Any error, including cancellation, becomes a response. That way deferred is
                // completed and the queue moves on to the next challenge.
                NetworkAuthenticationChallengeResponse.ContinueAndFailWithError(e)
            }

            // complete this item
            deferred.complete(response)
        }

        /**
         * Items match only when both the authentication type and the hostname agree. Hostnames are
         * compared ignoring case, so "HOST" matches "host".
         */
        override fun matches(other: QueueItem): Boolean {
            return other is NetworkAuthenticationChallengeQueueItem &&
                    other.challenge.networkAuthenticationType == challenge.networkAuthenticationType &&
                    challenge.hostname.equals(other.challenge.hostname, ignoreCase = true)
        }
    }

    /**
     * A queue item for an [ArcGISAuthenticationChallenge].
     */
    class ArcGISAuthenticationChallengeQueueItem(
        private val handler: ArcGISAuthenticationChallengeHandler?,
        internal val challenge: ArcGISAuthenticationChallenge
    ) : QueueItem {

        private val deferred = CompletableDeferred<ArcGISAuthenticationChallengeResponse>()

        /**
         * The response to the authentication challenge, [ArcGISAuthenticationChallengeResponse.Cancel] until set.
         */
        var response: ArcGISAuthenticationChallengeResponse =
            ArcGISAuthenticationChallengeResponse.Cancel
            private set

        /**
         * Awaits for [response] to be set then returns it.
         */
        suspend fun awaitResponse(): ArcGISAuthenticationChallengeResponse = deferred.await()

        /**
         * Completes current [deferred] with the response of the given [challenge].
         */
        override fun complete(challenge: QueueItem) {
            // This throws IllegalStateException if given a
            // NetworkAuthenticationChallengeQueueItem.
            check(challenge is ArcGISAuthenticationChallengeQueueItem)

            response = challenge.response
            deferred.complete(response)
        }

        /**
         * Invokes the challenge based on the given [challenge].
         */
        override suspend fun invoke() {

            /** Invokes the challenge handler. */
            suspend fun handle(): ArcGISAuthenticationChallengeResponse {

                // handle the challenge according to the client's configured callback
                return handler?.handleArcGISAuthenticationChallenge(challenge)
                // if there is no handler or it returns null, continue and fail
                    ?: ArcGISAuthenticationChallengeResponse.ContinueAndFail
            }

            // invoke and capture response or error
            response = try {
                handle()
            } catch (e: Throwable) {
                ArcGISAuthenticationChallengeResponse.ContinueAndFailWithError(e)
            }

            // complete this item
            deferred.complete(response)
        }

        override fun matches(other: QueueItem): Boolean {
            return other is ArcGISAuthenticationChallengeQueueItem && challenge.isMatch(other.challenge)
        }
    }

    /**
     * The queue message types.
     */
    sealed class QueueMsg {

        /**
         * Enqueues the [challenge] for processing.
         */
        data class EnqueueChallenge(val challenge: QueueItem) : QueueMsg()

        /**
         * Sanitizes the queue and proceeds to the next challenge.
         */
        data class SanitizeQueueAndProceed(val challenge: QueueItem) : QueueMsg()
    }

    /**
     * Invokes the given [challenge] and sanitize the queue of all
     * pending items that match this one.
     */
    suspend fun invokeChallenge(challenge: QueueItem) {
        challenge.invoke()
        // This must be sent after invoke() returns. It is the only thing that clears currentItem;
        // without it, every later challenge would wait forever.
        queueActor.send(QueueMsg.SanitizeQueueAndProceed(challenge))
    }

    /**
     * Closing the channel ends the actor loop once the messages already sent have been handled.
     */
    override fun close() {
        networkCredentialStore.close()
        queueActor.close()
    }
}
