package com.sytenix.httpcore.authentication

import com.sytenix.exceptions.ArcGISAuthenticationException
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreAllCredentialsRemovedCallbackListener
import com.sytenix.internal.jni.CoreArcGISCredentialStore
import com.sytenix.internal.jni.CoreCredentialAddedCallbackListener
import com.sytenix.internal.jni.CoreCredentialRemovedCallbackListener
import com.sytenix.internal.jni.CoreCredentialUpdatedCallbackListener
import com.sytenix.internal.kotlinextensions.createSupervisorScope
import com.sytenix.internal.kotlinextensions.throwIfNotIn
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import java.io.Closeable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * A store for saved credentials.
 * An [EncryptedPersistentArcGISCredentialStore] can be used to persist credentials.
 * Credentials can be added using the [add] methods.
 */

public class ArcGISCredentialStore internal constructor(
    internal val coreArcGISCredentialStore: CoreArcGISCredentialStore
) : Closeable {

    /**
     * A store built with this constructor has no persistent store and no persistence collector.
     * Its changes are only emitted to credentialStoreChanged.
     */
    public constructor() :
        this(CoreArcGISCredentialStore())

    private var _persistentStore: PersistentArcGISCredentialStore? = null

    internal val persistentStore: PersistentArcGISCredentialStore?
        get() = _persistentStore

    private var scope = createSupervisorScope()

    /**
     * The flow keeps no replay, so an event emitted while nothing is collecting is lost. The
     * unlimited extra buffer with DROP_OLDEST means tryEmit never suspends and never returns
     * false, which lets the core callbacks emit without a coroutine.
     */
    private val _credentialStoreChanged = MutableSharedFlow<StoreChangedEvent>(
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
        extraBufferCapacity = Int.MAX_VALUE
    )

    /**
     * A shared flow of store changed events.
     */
    public val credentialStoreChanged: SharedFlow<StoreChangedEvent> = _credentialStoreChanged.asSharedFlow()

    /**
     * The key under which an [ArcGISCredential] is stored.
     */
    @Serializable
    public sealed class Key : JsonSerializable {

        /**
         * A key for a credential stored for a specific URL.
         *
         * @param url The URL the credential is stored for.
         */
        @Serializable
        @SerialName("url")
        public data class Url(public val url: String) : Key()

        /**
         * Represents the server context information required to authenticate or authorize access
         * to a specific server instance.
         *
         * @param serverContext The server context data required for server authentication or authorization.
         */
        @Serializable
        @SerialName("servercontext")
        public data class ServerContext(public val serverContext: String) : Key()

        /**
         * Converts the object to a JSON string representation.
         *
         * @return A string containing the JSON representation of the object.
         */
        override fun toJson() = Json.encodeToString<Key>(this)

        // toJson encodes with the static type Key, so the output carries the polymorphic type
        // discriminator that fromJsonOrNull needs.
        public companion object {

            /**
             * Deserializes an object from a JSON string.
             * Returns null if the object cannot be deserialized.
             */
            public fun fromJsonOrNull(json: String): Key? {
                // Any failure, such as malformed JSON or an unknown type name, yields null rather
                // than an exception. The type names come from @SerialName ("url",
                // "servercontext"), so renaming them makes previously stored JSON unreadable.
                return kotlin.runCatching { Json.decodeFromString<Key>(json) }.getOrNull()
            }
        }
    }

    /**
     * Represents a store changed event associated with an [ArcGISCredentialStore].
     *
     * This data class is designed to capture details of a store changed event, including
     * the specific [Action] that has been performed.
     */
    public data class StoreChangedEvent(
        public val action: Action
    ) {

        /**
         * Represents an action performed on the ArcGISCredentialStore.
         */
        public sealed class Action {

            /**
             * An add action.
             *
             * @param addedCredential The credential that was added.
             * @param key The [Key] associated with the added credential.
             */
            public data class CredentialAdded(
                public val addedCredential: ArcGISCredential,
                public val key: Key
            ) : Action()

            /**
             * A remove action.
             *
             * @param removedCredential The credential that was removed.
             * @param key The [Key] associated with the removed credential.
             */
            public data class CredentialRemoved(
                public val removedCredential: ArcGISCredential,
                public val key: Key
            ) : Action()

            /**
             * An update action.
             *
             * @param updatedCredential The credential that was updated.
             * @param key The associated [Key] for the updated credential.
             */
            public data class CredentialUpdated(
                public val updatedCredential: ArcGISCredential,
                public val key: Key
            ) : Action()

            /**
             * An action that signifies all credentials have been removed.
             */
            public object AllCredentialsRemoved : Action()
        }
    }

    public companion object {
        internal suspend fun create(
            scope: CoroutineScope,
            persistentStore: PersistentArcGISCredentialStore? = null
        ): Result<ArcGISCredentialStore> = kotlin.runCatching {
            // The order matters here. Credentials from the persistent store are added before the
            // persistence collector is launched, so the change events they raise are not written
            // back to the store they came from.
            val store = ArcGISCredentialStore().apply {
                this._persistentStore = persistentStore
                // This replaces the scope made at construction, so the collector runs in the
                // caller's scope and close() cancels that scope.
                this.scope = scope
                // A ServerContext key goes through the plain add. A Url key goes through
                // add(credential, url), whose returned Result is not checked here.
                persistentStore?.getCredentials()?.forEach { entry ->
                    when (val key = entry.key) {
                        is Key.ServerContext -> add(entry.credential)
                        is Key.Url -> add(entry.credential, key.url)
                    }
                }
                // This must come after _persistentStore is set. With no persistent store it
                // launches nothing.
                subscribeCredentialStoreChanged()
            }
            store
        }.onFailure {
            // Cancellation is rethrown rather than returned as a failure.
            if (it is CancellationException) throw it
        }

        /**
         * Creates an instance of the `ArcGISCredentialStore` class asynchronously.
         *
         * @param persistentStore The optional [PersistentArcGISCredentialStore] persistent store
         * for credentials. Defaults to `null`.
         *
         * @return A [Result] encapsulating the result of the creation operation.
         * Represents a successful result
         *  with the created [ArcGISCredentialStore] instance, or failure with an encountered exception.
         */
        internal suspend fun create(
            persistentStore: PersistentArcGISCredentialStore? = null
        ): Result<ArcGISCredentialStore> {
            // The store owns this fresh supervisor scope, and close() cancels it.
            val scope = createSupervisorScope()
            return ArcGISCredentialStore.create(scope, persistentStore)
        }

        /**
         * Creates an [ArcGISCredentialStore] with persistence.
         *
         * @return A [Result] object representing the success or failure of creating the [ArcGISCredentialStore] and its
         * persistent store.
         * Represents a successful result
         * with the created [ArcGISCredentialStore] instance, or failure with an encountered exception.
         */
        public suspend fun createWithPersistence(): Result<ArcGISCredentialStore> {
            // A failure to create the encrypted store is returned as a failed Result, and no
            // credential store is built.
            val store = kotlin.runCatching {
                EncryptedPersistentArcGISCredentialStore.create()
            }.getOrElse { return Result.failure(it) }
            return create(store)
        }
    }

    /**
     * The !! throws NullPointerException if the core credential cannot be converted to a public
     * one. The event is then not emitted.
     */
    private val credentialAddedCallbackListener = CoreCredentialAddedCallbackListener { credential, serverContext ->
        val credentialPublic = ArcGISCredential.Factory.convertToPublic(credential)!!
        val credentialStoreKey = credentialPublic.createKey(serverContext)
        // This runs on whatever thread the core invokes the callback from. It is non-blocking
        // because of the unbounded buffer.
        _credentialStoreChanged.tryEmit(
            StoreChangedEvent(
                action = StoreChangedEvent.Action.CredentialAdded(
                    addedCredential = credentialPublic,
                    key = credentialStoreKey
                )
            )
        )
    }

    private val credentialRemovedCallbackListener =
        CoreCredentialRemovedCallbackListener { credential, serverContext ->
            val credentialPublic = ArcGISCredential.Factory.convertToPublic(credential)!!
            val credentialStoreKey = credentialPublic.createKey(serverContext)
            _credentialStoreChanged.tryEmit(
                StoreChangedEvent(
                    action = StoreChangedEvent.Action.CredentialRemoved(
                        removedCredential = credentialPublic,
                        key = credentialStoreKey
                    )
                )
            )
        }

    private val credentialUpdatedCallbackListener =
        CoreCredentialUpdatedCallbackListener { credential, serverContext ->
            val credentialPublic = ArcGISCredential.Factory.convertToPublic(credential)!!
            val credentialStoreKey = credentialPublic.createKey(serverContext)
            _credentialStoreChanged.tryEmit(
                StoreChangedEvent(
                    action = StoreChangedEvent.Action.CredentialUpdated(
                        updatedCredential = credentialPublic,
                        key = credentialStoreKey
                    )
                )
            )
        }

    private val allCredentialsRemovedCallbackListener = CoreAllCredentialsRemovedCallbackListener {
        _credentialStoreChanged.tryEmit(StoreChangedEvent(action = StoreChangedEvent.Action.AllCredentialsRemoved))
    }

    /**
     * Property initializers and init blocks run in declaration order. The four listener properties
     * above must stay declared before this block, or null listeners would be registered.
     */
    init {
        coreArcGISCredentialStore.setCredentialAddedCallback(credentialAddedCallbackListener)
        coreArcGISCredentialStore.setCredentialRemovedCallback(credentialRemovedCallbackListener)
        coreArcGISCredentialStore.setCredentialUpdatedCallback(credentialUpdatedCallbackListener)
        coreArcGISCredentialStore.setAllCredentialsRemovedCallback(allCredentialsRemovedCallbackListener)
    }

    // Mirrors every store change into the persistent store, if there is one.
    private fun subscribeCredentialStoreChanged() {
        // Events are handled one at a time, so store.update calls follow emission order. An
        // exception from update ends the collection, and the supervisor scope keeps that failure
        // from cancelling sibling jobs.
        persistentStore?.let { store ->
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                credentialStoreChanged.collect {
                    store.update(it)
                }
            }
        }
    }

    /**
     * Adds an [ArcGISCredential] to the credential store.
     *
     * @param arcGISCredential An [ArcGISCredential].
     */
    public fun add(arcGISCredential: ArcGISCredential) {
        coreArcGISCredentialStore.add(arcGISCredential.coreArcGISCredential)
    }

    /**
     * Adds an [ArcGISCredential] to the credential store for the specified URL.
     *
     * @param arcGISCredential An [ArcGISCredential].
     * @param url The URL for which to add the credential.
     */
    public fun add(arcGISCredential: ArcGISCredential, url: String): Result<Unit> = runCatching {
        // A CredentialCannotBeSharedException from the core ends up as a failed Result. This
        // overload reports failure through its Result, while add(arcGISCredential) returns
        // nothing.
        coreArcGISCredentialStore.addForURL(arcGISCredential.coreArcGISCredential, url)
    }.throwIfNotIn(ArcGISAuthenticationException.CredentialCannotBeSharedException::class)

    /**
     * This only cancels the scope, which stops mirroring to the persistent store. The core
     * callbacks stay registered and events still reach credentialStoreChanged. If the scope was
     * passed to create, that caller's scope is cancelled too.
     */
    override fun close() {
        scope.coroutineContext.cancel()
    }

    /**
     * Retrieves the [ArcGISCredential] associated with the specified URL from the credential store.
     */
    public fun getCredential(url: String): ArcGISCredential? {
        return ArcGISCredential.Factory.convertToPublic(coreArcGISCredentialStore.getCredential(url))
    }

    /**
     * Retrieves a list of all ArcGIS credentials in the credential store.
     *
     * @return a list of [ArcGISCredential] objects representing all credentials in the store.
     */
    public fun getCredentials(): List<ArcGISCredential> {
        return coreArcGISCredentialStore.credentials.convertToPublic()
    }

    /**
     * Removes the specified ArcGIS credential from the credential store.
     *
     * @param arcGISCredential the ArcGISCredential to be removed from the store.
     * @return true if the credential was successfully removed, false otherwise.
     */
    public fun remove(arcGISCredential: ArcGISCredential): Boolean {
        return coreArcGISCredentialStore.remove(arcGISCredential.coreArcGISCredential)
    }

    /**
     * Removes all ArcGIS credentials in the credential store.
     */
    public fun removeAll() {
        coreArcGISCredentialStore.removeAll()
    }

    /**
     * Removes all credentials in the ArcGIS store that match the specified URL.
     *
     * @param url the URL for which the credentials should be removed
     * @return a list of the removed ArcGISCredential objects
     */
    public fun removeCredentials(url: String): List<ArcGISCredential> {
        // The returned list holds exactly the credentials that were removed, and it is empty when
        // none matched the URL.
        return coreArcGISCredentialStore.removeCredentials(url).convertToPublic()
    }

    /**
     * Factory object to wrap a Core object in a public type.
     */
    internal object Factory : WrappingFactory<CoreArcGISCredentialStore, ArcGISCredentialStore>(
        ::ArcGISCredentialStore
    )
}
