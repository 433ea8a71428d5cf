package com.sytenix.httpcore.authentication

import com.sytenix.httpcore.authentication.NetworkCredentialStore.StoreMsg.CredentialStoreType
import com.sytenix.httpcore.authentication.NetworkCredentialStore.StoreMsg.GetCredential
import com.sytenix.httpcore.authentication.NetworkCredentialStore.StoreMsg.GetCredentials
import com.sytenix.httpcore.authentication.NetworkCredentialStore.StoreMsg.GetSize
import com.sytenix.httpcore.authentication.NetworkCredentialStore.StoreMsg.Propose
import com.sytenix.httpcore.authentication.NetworkCredentialStore.StoreMsg.PutValid
import com.sytenix.httpcore.authentication.NetworkCredentialStore.StoreMsg.RemoveAll
import com.sytenix.internal.kotlinextensions.createSupervisorScope
import com.sytenix.io.JsonSerializable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.Closeable
import java.util.Locale

/**
 *  Stores and manages network credentials. This class can either operate in-memory or have a
 *  persistence layer, such as [EncryptedPersistentNetworkCredentialStore]. With a persistence
 *  layer, the store is restored with the same credentials that were stored before.
 *
 *  Proposed credentials are kept apart from the valid credentials until their validation has
 *  completed. A proposed credential that turns out to be valid is added to the valid credentials
 *  store, otherwise it is removed.
 *
 *  As the store may be accessed from background threads, all accesses go through an actor and
 *  its messages.
 */
public class NetworkCredentialStore(
    /**
     * The coroutine scope that's used for the [storeActor].
     */
    private val scope: CoroutineScope,
    /**
     * An optional store used for reading, persisting and restoring credentials.
     */
    internal val persistentStore: PersistentNetworkCredentialStore? = null
) : Closeable {

    /**
     * Creates an in-memory store in a new supervisor scope.
     */
    public constructor() : this(createSupervisorScope())

    /**
     * The store changed event. See [credentialStoreChanged] for details.
     */
    private val _credentialStoreChanged: MutableSharedFlow<StoreChangedEvent> =
        MutableSharedFlow(
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
            extraBufferCapacity = Int.MAX_VALUE
        )

    /**
     * The message passing channel for the store's actor (valid and proposed credentials).
     */
    private val storeActor = scope.actor<StoreMsg> {
        // The valid credentials store. This contains the cached credentials that are accepted and
        // retrieved from the server.
        val validCredentials = mutableMapOf<Key, NetworkCredential>()
        // The store of proposed credentials. This contains credentials retrieved from the user.
        // They are proposed to the server to see whether they are valid. If the credential is valid
        // it will be added to the `validCredentials` store, otherwise it is invalidated and removed
        // from the store.
        val proposedCredentials = mutableMapOf<Key, NetworkCredential>()

        // The actor's own Job parents the supervisor scope below, so cancelling that scope on
        // RemoveAll stops only the validation watchers and never the actor. The check fails if the
        // actor runs without a Job.
        val actorCoroutineContext = coroutineContext[Job]
        check(actorCoroutineContext != null)
        // make a child scope of the actor that we can cancel on [RemoveAll]
        val storeActorCoroutineScope = createSupervisorScope(actorCoroutineContext)
        // handle messages
        for (msg in channel) {
            // Messages are handled one at a time in arrival order. For example, a PutValid sent
            // before a GetCredential for the same key is visible to that lookup.
            when (msg) {
                is PutValid -> {
                    addCredentialAndNotify(validCredentials, msg.key, msg.credential)
                    msg.response.complete(Unit)
                }
                is Propose -> {
                    // ServerTrust credentials skip the proposed store and any validation wait.
                    // They become valid at once and emit an Added or Updated event.
                    if (msg.credential is ServerTrust) {
                        // automatically add ServerTrust credentials
                        addCredentialAndNotify(validCredentials, msg.key, msg.credential)
                    } else {
                        // add proposed credential to the proposed store
                        proposedCredentials[msg.key] = msg.credential
                        // start collecting for the validation status of the credential in the background
                        storeActorCoroutineScope.launch {
                            // Waits until the status leaves NotValidated. Any other status ends
                            // the wait, whether valid or not. The wait is dropped if RemoveAll
                            // cancels the scope first, so a credential that is still pending when
                            // the store is cleared is never added afterwards.
                            msg.credential.validationStatus.first {
                                it != NetworkCredential.ValidationStatus.NotValidated
                            }
                            // the validation has completed, so the credential is no longer proposed
                            proposedCredentials.remove(msg.key)
                            // add the credential to the valid credential store if it's valid
                            if (msg.credential.validationStatus.value == NetworkCredential.ValidationStatus.Valid) {
                                // Only Valid results reach the valid store. Any other final status
                                // leaves the credential out of both maps.
                                addCredentialAndNotify(
                                    validCredentials,
                                    msg.key,
                                    msg.credential
                                )
                            }
                        }
                    }
                    // Completed as soon as the credential is recorded, not when validation ends. A
                    // caller of propose returns while the credential may still be pending.
                    msg.response.complete(Unit)
                }
                is GetCredential -> {
                    // The key is built through Key.create, as propose does, so the hostname is
                    // lowercased on both sides. "Example.COM" and "example.com" find the same
                    // entry, provided the authentication types match.
                    val key = Key.create(
                        msg.challenge.hostname,
                        msg.challenge.networkAuthenticationType
                    )
                    // retrieve the Credential for the key from the correct credential store
                    val credential : NetworkCredential? = when (msg.credentialStoreType){
                        CredentialStoreType.Valid -> validCredentials[key]
                        CredentialStoreType.Proposed -> proposedCredentials[key]
                    }
                    // complete the deferred result with the credential
                    msg.response.complete(credential)
                }
                is RemoveAll -> {
                    // clear the stores
                    validCredentials.clear()
                    // Both maps are emptied before the event is emitted, so a collector that
                    // reacts to AllCredentialsRemoved sees an empty store.
                    proposedCredentials.clear()
                    // cancel the running jobs of the actor coroutine scope, keeping the scope usable
                    storeActorCoroutineScope.coroutineContext.cancelChildren()
                    // invoke the callback
                    onStoreCleared()
                    // emit an all credentials removed action
                    // tryEmit always succeeds because the oldest value is dropped on buffer overflow
                    _credentialStoreChanged.tryEmit(
                        StoreChangedEvent(StoreChangedEvent.Action.AllCredentialsRemoved)
                    )
                    // complete the deferred result
                    msg.response.complete(Unit)
                }
                is GetSize -> {
                     // GetSize reports a count taken while this message is handled. Later
                     // messages, or a validation that finishes afterwards, can change it.
                     when (msg.credentialStoreType){
                        CredentialStoreType.Valid -> msg.response.complete(validCredentials.size)
                        CredentialStoreType.Proposed -> msg.response.complete(proposedCredentials.size)
                    }
                }
                is GetCredentials -> {
                    // create a new list of credentials that match the hostname in the valid credentials store
                    val matchingCredentials =
                        validCredentials.filterTo(mutableMapOf()) { entry ->
                            entry.key.hostname.equals(msg.hostname, true)
                        }
                    // complete the deferred result
                    msg.response.complete(matchingCredentials.values.toList())
                }
            }
        }
    }

    /**
     * Gets the valid credential that corresponds to the [challenge].
     * This method is invoked during an authentication challenge. Gets a
     * credential to be used for the request.
     */
    internal suspend fun getCredential(challenge: NetworkAuthenticationChallenge): NetworkCredential? {
        // The actor completes this deferred. send can suspend until the actor accepts the message,
        // and await until the actor reaches it.
        val response = CompletableDeferred<NetworkCredential?>()
        storeActor.send(
            GetCredential(
                challenge,
                response,
                CredentialStoreType.Valid
            )
        )
        // Null when no valid credential exists for the challenge's hostname and authentication
        // type.
        return response.await()
    }

    /**
     * If a challenge has occurred, then a credential may have been proposed. Gets a proposed
     * credential for the given [challenge], if available. Proposed credentials have not yet been
     * accepted by the server.
     */
    internal suspend fun getProposedCredential(challenge: NetworkAuthenticationChallenge): NetworkCredential? {
        val response = CompletableDeferred<NetworkCredential?>()
        storeActor.send(
            GetCredential(
                challenge,
                response,
                CredentialStoreType.Proposed
            )
        )
        // Null once validation has finished, whatever the outcome, because the actor removes the
        // entry at that point.
        return response.await()
    }

    /**
     *  Store changed event flow. Emits a new [StoreChangedEvent] when the internal store has
     *  changed. I.e. when a credential was added or updated, or all credentials were removed.
     *  This only returns changes to the valid credentials. Changes to the proposed credentials are
     *  not returned. Note that the credentials in the [StoreChangedEvent] indicate the type of
     *  change, e.g. if it was added or updated, but may not reflect the latest value at the time it
     *  has been collected, because it may have been modified by a following emit.
     */
    public val credentialStoreChanged: SharedFlow<StoreChangedEvent> = _credentialStoreChanged.asSharedFlow()

    /**
     * Proposes a credential to be added to the untrusted credentials store. [hostname] is the
     * hostname of the URL for which the credential is being proposed. [credential] is the
     * credential definition to be added to the store.
     */
    internal suspend fun propose(hostname: String, credential: NetworkCredential) {
        // The key type comes from the credential itself. A later challenge with the matching
        // networkAuthenticationType finds the credential under the same key.
        val type = credential.toNetworkAuthenticationType()
        val key = Key.create(hostname, type)
        val response = CompletableDeferred<Unit>()
        storeActor.send(Propose(credential, key, response))
        // Returns once the credential is recorded as proposed or as valid, not after its
        // validation.
        response.await()
    }

    /**
     * Returns the stored credentials for the given [hostname]. Only returns valid credentials,
     * not proposed credentials. Returns a [Result] that indicates success or failure in
     * retrieving the credentials.
     */
    public suspend fun getCredentials(hostname: String): Result<List<NetworkCredential>> = try {
        val response = CompletableDeferred<List<NetworkCredential>>()
        storeActor.send(GetCredentials(hostname, response))
        // Any failure other than cancellation from sending or awaiting, for example after close()
        // has cancelled the actor, is returned as a failed Result.
        Result.success(response.await())
    } catch (e: Throwable) {
        // Rethrow the CancellationException.
        if (e is CancellationException) {
            // Cancellation is rethrown so the caller's coroutine stays cancelled instead of
            // receiving it as a Result.
            throw e
        }
        // Return failure if the credentials list cannot be retrieved.
        Result.failure(e)
    }

    /**
     * Gets the size (i.e. number of cached) valid credentials in the store.
     */
    internal suspend fun getSize(): Int {
        val response = CompletableDeferred<Int>()
        storeActor.send(GetSize(response, CredentialStoreType.Valid))
        return response.await()
    }

    /**
     * Gets the size (i.e. number of cached) proposed credentials in the store.
     */
    internal suspend fun getProposedCredentialsSize(): Int {
        val response = CompletableDeferred<Int>()
        storeActor.send(GetSize(response, CredentialStoreType.Proposed))
        return response.await()
    }

    /**
     * A call-back invoked when the store is cleared, i.e. when [removeAll] has been called.
     * Defaults to a no-op.
     */
    internal var onStoreCleared : () -> Unit = {}

    /**
     * Removes all credentials in the store.  Returns a [Result] that
     * indicates success or failure in clearing all the credentials.
     */
    public suspend fun removeAll(): Result<Unit> = try {
        val response = CompletableDeferred<Unit>()
        storeActor.send(RemoveAll(response))
        response.await()
        Result.success(Unit)
    } catch (e: Throwable) {
        // Rethrow the CancellationException.
        if (e is CancellationException) {
            // Cancellation is rethrown rather than wrapped, so a cancelled caller does not see a
            // failed Result.
            throw e
        }
        // Return failure if the store cannot be cleared.
        Result.failure(e)
    }

    /**
     * Puts a [credential] with the [key] into the valid credentials store.
     */
    private suspend fun putValid(key: Key, credential: NetworkCredential) {
        val response = CompletableDeferred<Unit>()
        storeActor.send(PutValid(credential, key, response))
        // Waiting here lets the restore loop finish every insert before
        // subscribeCredentialStoreChanged runs.
        response.await()
    }

    /**
     * Adds (or updates) a credential into the [credentials] store and notifies subscribers that
     * the store has changed by emitting a [StoreChangedEvent].
     * [key] the key to add. [credential] credential to add.
     */
    private fun addCredentialAndNotify(
        credentials: MutableMap<Key, NetworkCredential>,
        key: Key,
        credential: NetworkCredential
    ) {
        // put returns the replaced value. Proposing a second credential for the same hostname and
        // type replaces the first and reports CredentialUpdated, not CredentialAdded.
        val previousValue = credentials.put(key, credential)
        // An existing entry under the key means this call replaced it.
        val action : StoreChangedEvent.Action = if (previousValue != null) {
            StoreChangedEvent.Action.CredentialUpdated(key, credential)
        } else {
            StoreChangedEvent.Action.CredentialAdded(key, credential)
        }
        // With DROP_OLDEST and unlimited extra capacity, tryEmit never suspends or fails, so it
        // can run inside the actor loop. With no collectors and no replay, the event is simply
        // discarded.
        _credentialStoreChanged.tryEmit(StoreChangedEvent(action))
    }

    /**
     * Subscribes to the [credentialStoreChanged] flow, and using the [persistentStore], will update
     * its internal store when a new event is received.
     */
    private fun subscribeCredentialStoreChanged() {
        // Nothing is collected without a persistent store. The collector runs in the store's
        // scope, so close() also stops persisting.
        persistentStore?.let {
            // Persist each store change.
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                // A single collector applies events in emission order, so the persistent store
                // sees Added, Updated and AllCredentialsRemoved in the order the actor produced
                // them.
                credentialStoreChanged.collect { event ->
                    it.update(event)
                }
            }
        }
    }

    /**
     * Represents the type of change and the value of the credential
     * associated with the change to the store.
     *
     *  @param action a specific action representing the change.
     */
    public data class StoreChangedEvent(public val action: Action) {

        /**
         * The action of the change in store.
         */
        public sealed class Action {
            /**
             * A credential has been added.
             *
             * @param key the key of the credential.
             * @param addedCredential the credential that has been added.
             */
            public data class CredentialAdded(val key: Key, val addedCredential: NetworkCredential) :
                Action()

            /**
             * A credential has been updated.
             *
             * @param key the key of the credential.
             * @param updatedCredential the credential that has been updated.
             */
            public data class CredentialUpdated(
                val key: Key,
                val updatedCredential: NetworkCredential
            ) :
                Action()

            /**
             * All credentials have been cleared.
             */
            public object AllCredentialsRemoved : Action()
        }
    }

    /**
     * An actor-like interface to marshal accesses to a [NetworkCredentialStore]'s stores of
     * valid and proposed credentials.
     */
    internal sealed class StoreMsg {

        /**
         * Get the credential that corresponds to the [challenge] from the store given by
         * [credentialStoreType].
         *
         *  @param challenge The challenge
         *  @param response A deferred result for the response.
         *  @param credentialStoreType The type of credential store to get the credential from.
         */
        internal data class GetCredential constructor(

            val challenge: NetworkAuthenticationChallenge,
            val response: CompletableDeferred<NetworkCredential?>,
            /**
             * The type of credential store to get the credential from.
             */
            val credentialStoreType: CredentialStoreType
        ) :
            StoreMsg()

        /**
         * Gets the stored credentials for the [hostname].
         *
         * @param hostname the hostname to match.
         * @param response A deferred result for the response.
         */
        internal data class GetCredentials constructor(
            val hostname: String,
            val response: CompletableDeferred<List<NetworkCredential>>
        ) : StoreMsg()

        /**
         * Proposes an untrusted credential to be added to the valid credentials store. The untrusted
         * credential will be validated asynchronously in the store's actor.
         *
         * @param credential the credential to propose
         * @param key the key associated with the credential in the store
         * @param response A deferred result for the response.
         */
        internal data class Propose constructor(
            val credential: NetworkCredential,
            val key: Key,
            val response: CompletableDeferred<Unit>
        ) : StoreMsg()

        /**
         * Puts a valid credential to the valid credentials store.
         *
         * @param credential the valid credential
         * @param key the key associated with the credential in the store
         * @param response A deferred result for the response.
         */
        internal data class PutValid constructor(
            val credential: NetworkCredential,
            val key: Key,
            val response: CompletableDeferred<Unit>
        ) : StoreMsg()

        /**
         * Removes all credentials from the store.
         *
         * @param response A deferred result for the response.
         */
        internal data class RemoveAll constructor(val response: CompletableDeferred<Unit>) :
            StoreMsg()

        /**
         * Gets the number of cached credentials in the store.
         *
         * @param response A deferred result for the response.
         * @param credentialStoreType The type of credential store to get the size of.
         */
        internal data class GetSize constructor(
            val response: CompletableDeferred<Int>,
            /**
             * The type of credential store to get the size of.
             */
            val credentialStoreType: CredentialStoreType
        ) : StoreMsg()

        /**
         * The type of credential store a message refers to.
         */
        sealed class CredentialStoreType() {
            object Valid : CredentialStoreType()
            object Proposed : CredentialStoreType()
        }
    }

    /**
     * Close the store.
     */
    override fun close() {
        // Cancelling the scope stops the actor, the validation watchers and the persistence
        // collector. If a caller supplied the scope, everything else in that scope is cancelled
        // too.
        scope.coroutineContext.cancel()
    }

    /**
     * Useful companion constants and methods.
     */
    public companion object {

        /**
         * Creates a network credential store in a new supervisor scope, restored from and
         * persisted to the optional [persistentStore].
         */
        internal suspend fun createWithPersistence(persistentStore: PersistentNetworkCredentialStore? = null): Result<NetworkCredentialStore> {
           // This scope belongs to the new store alone, so close() cancels nothing outside it.
           val scope = createSupervisorScope()
            return createWithPersistence(scope, persistentStore)
        }

        /**
         * Convenience method to create a [NetworkCredentialStore] with a
         * [EncryptedPersistentNetworkCredentialStore] persistent store.
         * This store will persist credentials between sessions in a secure manner. If credentials
         * aren't needed for the lifetime of the app, then an in-memory store can be created using
         * the [NetworkCredentialStore] constructor.
         */
        public suspend fun createWithPersistence() : Result<NetworkCredentialStore> {
            // Any exception thrown while creating the encrypted store, cancellation included, is
            // returned as a failure and no store is built.
            val persistentStore = try {
                EncryptedPersistentNetworkCredentialStore.create()
            } catch (e: Throwable) {
                return Result.failure(e)
            }
            return createWithPersistence(persistentStore)
        }
        internal suspend fun createWithPersistence(scope : CoroutineScope, persistentStore: PersistentNetworkCredentialStore?): Result<NetworkCredentialStore> = try {
            // The store is built first so that restored credentials go through the actor like any
            // other insert.
            val store = NetworkCredentialStore(scope, persistentStore)
            // Restore the persisted credentials into the valid credentials store, then subscribe
            // to the store changes.
            persistentStore?.getCredentials()?.forEach { entry ->
                store.putValid(
                    entry.key,
                    entry.credential
                )
            }
            // Subscribing only after the restore loop means the restored entries' Added events are
            // emitted while nothing collects them. They are dropped rather than written back to
            // the persistent store.
            store.subscribeCredentialStoreChanged()
            Result.success(store)
        } catch (e: Throwable) {
            // Rethrow the CancellationException.
            if (e is CancellationException) {
                // Cancellation propagates. Any other failure during construction or restore, such
                // as a failing getCredentials or putValid, becomes Result.failure.
                throw e
            }
            // Return failure if the store cannot be created.
            Result.failure(e)
        }
    }

    /**
     * The credential store key. The key is used to uniquely identify the credential in the store.
     *
     */
    @Serializable
    public data class Key private constructor(

        /**
         * The hostname or URL.
         */
        val hostname: String,

        /**
         * The network authentication type.
         */
        val type: NetworkAuthenticationType
    ) :
        JsonSerializable {


        /**
         * Returns a JSON representation of the key.
         */
        override fun toJson(): String = Json.encodeToString(this)

        /**
         * The NetworkCredentialStore key companion.
         */
        public companion object {

            /**
             * Creates a key from the [hostname] or URL and the [type].
             */
            public fun create(hostname: String, type: NetworkAuthenticationType): Key {
                // Lowercasing with the default locale makes the hostname part of the key
                // case-insensitive for lookups. GetCredentials also compares hostnames ignoring
                // case.
                return Key(hostname.lowercase(Locale.getDefault()), type)
            }

            /**
             * Create a key from a JSON string.
             */
            public fun fromJsonOrNull(json: String): Key? = runCatching { Json.decodeFromString<Key>(json) }.getOrNull()
        }
    }
}
