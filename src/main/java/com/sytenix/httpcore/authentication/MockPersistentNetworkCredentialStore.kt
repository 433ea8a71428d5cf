/*
 * Keeps network credentials in an in-memory map. After each add, remove or removeAll, it publishes
 * the resulting map size on the matching state flow, which tests can collect or wait on.
 */
package com.sytenix.httpcore.authentication

import kotlinx.coroutines.flow.MutableStateFlow

internal class MockPersistentNetworkCredentialStore(
  val credentials: MutableMap<NetworkCredentialStore.Key, NetworkCredential> = mutableMapOf()
) : PersistentNetworkCredentialStore {

  /**
   * Each flow starts at the initial map size. A StateFlow drops a value equal to its current one,
   * so adding under an existing key (size 2 stays 2) reaches no collector.
   */
  val credentialAdded = MutableStateFlow(credentials.size)
  val credentialRemoved = MutableStateFlow(credentials.size)
  val allCredentialsRemoved = MutableStateFlow(credentials.size)

  override suspend fun getCredentials(): List<PersistentNetworkCredentialStore.Entry> {
    return credentials.map { PersistentNetworkCredentialStore.Entry(it.key, it.value) }
  }

  override suspend fun add(entry: PersistentNetworkCredentialStore.Entry) {
    credentials[entry.key] = entry.credential
    credentialAdded.tryEmit(credentials.size)
  }

  override suspend fun remove(entry: PersistentNetworkCredentialStore.Entry) {
    credentials.remove(entry.key)
    credentialRemoved.tryEmit(credentials.size)
  }

  override suspend fun removeAll() {
    credentials.clear()
    allCredentialsRemoved.tryEmit(credentials.size)
  }
}
