@file:JvmName("ArcGISCredentialStoreKt")

package com.sytenix.httpcore.authentication

import com.sytenix.httpcore.authentication.ArcGISCredentialStore.Key
import com.sytenix.httpcore.authentication.ArcGISCredentialStore.StoreChangedEvent

/**
 * Creates a [Key] for the [ArcGISCredentialStore] based on the given [url]. If the [url] is null or empty,
 * the credential's server context is used as the key.
 */
public fun ArcGISCredential.createKey(url: String? = null): Key {
    // A URL key takes precedence, and both null and "" fall back to the server context. For
    // example, createKey("") gives Key.ServerContext(serverContext).
    return if (!url.isNullOrEmpty()) Key.Url(url) else Key.ServerContext(serverContext)
}

/**
 * Updates the store based on the [StoreChangedEvent.Action] type.
 */
internal suspend fun PersistentArcGISCredentialStore.update(event: StoreChangedEvent) {
    // Each store change is mirrored into the persistent store under the same key and credential
    // that the event carries.
    when (val action = event.action) {
        is StoreChangedEvent.Action.AllCredentialsRemoved -> {
            removeAll()
        }

        is StoreChangedEvent.Action.CredentialAdded -> {
            add(PersistentArcGISCredentialStore.Entry(action.key, action.addedCredential))
        }

        is StoreChangedEvent.Action.CredentialRemoved -> {
            remove(PersistentArcGISCredentialStore.Entry(action.key, action.removedCredential))
        }

        is StoreChangedEvent.Action.CredentialUpdated -> {
            // An update replaces the stored entry for this key with the updated credential.
            val entry = PersistentArcGISCredentialStore.Entry(action.key, action.updatedCredential)
            update(entry)
        }
    }
}
