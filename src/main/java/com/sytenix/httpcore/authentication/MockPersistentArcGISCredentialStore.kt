package com.sytenix.httpcore.authentication

import kotlinx.coroutines.CompletableDeferred

internal class MockPersistentArcGISCredentialStore(
  val credentials: MutableMap<ArcGISCredentialStore.Key, ArcGISCredential> = mutableMapOf()
) : PersistentArcGISCredentialStore {

  /**
   * Can be awaited until a credential is added.
   */
  private val deferredAdd: CompletableDeferred<Unit> = CompletableDeferred()

  /**
   * Can be awaited until a credential is removed.
   */
  private val deferredRemove: CompletableDeferred<Unit> = CompletableDeferred()

  /**
   * Can be awaited until a credential is updated.
   */
  private val deferredUpdate: CompletableDeferred<Unit> = CompletableDeferred()

  /**
   * Can be awaited until all credentials are removed.
   */
  private val deferredRemoveAll: CompletableDeferred<Unit> = CompletableDeferred()

  override suspend fun getCredentials(): List<PersistentArcGISCredentialStore.Entry> {
    // Builds a new list at call time; later map changes don't alter it.
    return credentials.map { PersistentArcGISCredentialStore.Entry(it.key, it.value) }
  }

  override suspend fun add(entry: PersistentArcGISCredentialStore.Entry) {
    // Replaces any credential under the same key, so add and update leave the map alike.
    credentials[entry.key] = entry.credential
    deferredAdd.complete(Unit)
  }

  /**
   * Wait until a credential is added.
   */
  suspend fun awaitAdd() {
    deferredAdd.await()
  }

  /**
   * Wait until a credential is removed.
   */
  suspend fun awaitRemove() {
    deferredRemove.await()
  }

  /**
   * Wait until all credentials are removed.
   */
  suspend fun awaitRemoveAll() {
    deferredRemoveAll.await()
  }

  /**
   * Wait until a credential is updated.
   */
  suspend fun awaitUpdate() {
    deferredUpdate.await()
  }

  override suspend fun remove(entry: PersistentArcGISCredentialStore.Entry) {
    credentials.remove(entry.key)
    // Runs even when the key was absent.
    deferredRemove.complete(Unit)
  }

  override suspend fun removeAll() {
    // Also empties the map passed to the constructor, since it is held by reference, not copied.
    credentials.clear()
    deferredRemoveAll.complete(Unit)
  }

  override suspend fun update(entry: PersistentArcGISCredentialStore.Entry) {
    credentials[entry.key] = entry.credential
    deferredUpdate.complete(Unit)
  }
}
