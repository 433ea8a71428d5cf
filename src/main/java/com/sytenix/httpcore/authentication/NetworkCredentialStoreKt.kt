@file:JvmName("NetworkCredentialStoreKt")

package com.sytenix.httpcore.authentication

/**
 * Utility function used by [PersistentNetworkCredentialStore] to add, update, or remove Entries
 * by processing [NetworkCredentialStore.StoreChangedEvent.Action]s.
 */
internal suspend fun PersistentNetworkCredentialStore.update(event: NetworkCredentialStore.StoreChangedEvent) {
    when (val action = event.action) {
        is NetworkCredentialStore.StoreChangedEvent.Action.CredentialAdded -> {
            add(PersistentNetworkCredentialStore.Entry(action.key, action.addedCredential))
        }

        is NetworkCredentialStore.StoreChangedEvent.Action.CredentialUpdated -> {
            // An update is persisted through add with the same key, the same path as a new
            // credential.
            add(PersistentNetworkCredentialStore.Entry(action.key, action.updatedCredential))
        }

        is NetworkCredentialStore.StoreChangedEvent.Action.AllCredentialsRemoved -> {
            // Clears every persisted entry, not just one key.
            removeAll()
        }

        // Other actions leave the persisted entries unchanged.
        else -> {}
    }
}
