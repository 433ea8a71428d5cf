package com.sytenix.httpcore.authentication

/**
 * The interface for persistent network credential store.
 */
public interface PersistentNetworkCredentialStore {

    /**
     * The entry for persistent network credential store.
     */
    public data class Entry(
        val key: NetworkCredentialStore.Key,
        val credential: NetworkCredential
    )

    /**
     * Adds [entry] to this network credential store.
     */
    public suspend fun add(entry: Entry)

    /**
     * Removes [entry] from the credential store.
     */
    public suspend fun remove(entry: Entry)

    /**
     * Removes all entries from the credential store.
     */
    public suspend fun removeAll()

    /**
     * Gets a list of all entries from the credential store.
     */
    public suspend fun getCredentials(): List<Entry>
}
