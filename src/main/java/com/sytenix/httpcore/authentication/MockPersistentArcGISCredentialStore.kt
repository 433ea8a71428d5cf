package com.sytenix.httpcore.authentication

import b8.d_2
import qf.p_2

internal class MockPersistentArcGISCredentialStore(
  val credentials: MutableMap<ArcGISCredentialStore.Key, ArcGISCredential> = mutableMapOf()
) : PersistentArcGISCredentialStore {

  /**
   * Can be awaited until a credential is added.
   */
  private val deferredAdd: p_2<Unit> = d_2.e()

  /**
   * Can be awaited until a credential is removed.
   */
  private val deferredRemove: p_2<Unit> = d_2.e()

  /**
   * Can be awaited until a credential is updated.
   */
  private val deferredUpdate: p_2<Unit> = d_2.e()

  /**
   * Can be awaited until all credentials are removed.
   */
  private val deferredRemoveAll: p_2<Unit> = d_2.e()

  override suspend fun getCredentials(): List<PersistentArcGISCredentialStore.Entry> {
    // Builds a new list at call time; later map changes don't alter it.
    return credentials.map { PersistentArcGISCredentialStore.Entry(it.key, it.value) }
  }

  override suspend fun add(entry: PersistentArcGISCredentialStore.Entry) {
    // Replaces any credential under the same key, so add and update leave the map alike.
    credentials[entry.key] = entry.credential
    deferredAdd.L(Unit)
  }

  /**
   * Wait until a credential is added.
   */
  suspend fun awaitAdd() {
    deferredAdd.b0()
  }

  /**
   * Wait until a credential is removed.
   */
  suspend fun awaitRemove() {
    deferredRemove.b0()
  }

  /**
   * Wait until all credentials are removed.
   */
  suspend fun awaitRemoveAll() {
    deferredRemoveAll.b0()
  }

  /**
   * Wait until a credential is updated.
   */
  suspend fun awaitUpdate() {
    deferredUpdate.b0()
  }

  override suspend fun remove(entry: PersistentArcGISCredentialStore.Entry) {
    credentials.remove(entry.key)
    // Runs even when the key was absent.
    deferredRemove.L(Unit)
  }

  override suspend fun removeAll() {
    // Also empties the map passed to the constructor, since it is held by reference, not copied.
    credentials.clear()
    deferredRemoveAll.L(Unit)
  }

  override suspend fun update(entry: PersistentArcGISCredentialStore.Entry) {
    credentials[entry.key] = entry.credential
    deferredUpdate.L(Unit)
  }
}
