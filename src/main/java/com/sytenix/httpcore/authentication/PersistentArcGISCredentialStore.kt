package com.sytenix.httpcore.authentication

/**
 * The interface for the ArcGIS credential store.
 */
public interface PersistentArcGISCredentialStore {

    /**
     * The entry for persistent ArcGis credential store.
     */
    public data class Entry(
        val key: ArcGISCredentialStore.Key,
        val credential: ArcGISCredential
    )

    /**
     * Adds [entry] to this ArcGIS credential store.
     */
    public suspend fun add(entry: Entry)

    /**
     * Removes [entry] from the credential store.
     */
    public suspend fun remove(entry: Entry)

    /**
     * Updates credential for existing entry matching [entry] key.
     */
    public suspend fun update(entry: Entry)

    /**
     * Removes all entries from the credential store.
     */
    public suspend fun removeAll()

    /**
     * Gets a list of all entries from the credential store.
     */
    public suspend fun getCredentials(): List<Entry>
}
