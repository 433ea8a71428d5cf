/*
 * Holds an optional Iterable of elements as ManagedStorage, touching the manager's lock when
 * built.
 */
package app.storage

import locks.StorageManager

class StorageBackedIterable(storageManager: StorageManager) : ManagedStorage {
    @JvmField
    var elements: Iterable<Any>? = null

    init {
        storageManager.lock
    }
}
