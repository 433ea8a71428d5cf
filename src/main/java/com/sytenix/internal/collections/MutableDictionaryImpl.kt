/*
 * Presents a native CoreDictionary as a Kotlin MutableMap, converting keys and values through the
 * constructor's conversion functions and closing each temporary core element with use. Reads check
 * a cache of converted values before the core, and writes update both. Entry iteration walks the
 * core's key array, fetched once per iterator. Each returned entry holds its native key until the
 * next call to next or remove releases it.
 */
package com.sytenix.internal.collections

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.coreElement
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreDictionary
import com.sytenix.internal.jni.CoreElement
import java.util.ConcurrentModificationException

internal class MutableDictionaryImpl<K : Any, V>(
    val coreDictionary: CoreDictionary,
    private val convertKeyToInternal: (K) -> CoreElement = { it.coreElement },
    private val convertValueToInternal: (V) -> CoreElement = { it.coreElement },
) : AbstractMutableMap<K, V>() {

    // Returns null when the key is absent. Only put and remove use it, to get the old value, so it
    // never fills the cache.
    private fun getFromCore(coreKey: CoreElement) = coreDictionary.at(coreKey)?.use { it.convertToPublic<V>() }

    // Values already converted to their public form, keyed by public key.
    private val cache: MutableMap<K, V> = mutableMapOf()

    override fun clear() {
        cache.clear()
        coreDictionary.removeAll()
    }

    // Leaves the core dictionary untouched, so later reads convert each value again from the core.
    fun clearCache() {
        cache.clear()
    }

    // A cached key answers without a native call. Otherwise the converted key is closed after the
    // lookup.
    override fun containsKey(key: K): Boolean {
        if (cache.containsKey(key)) return true

        return convertKeyToInternal(key).use { coreDictionary.contains(it) }
    }

    // A miss converts the value once and caches it. A cached null counts as a miss, so that value
    // is read from the core on each call.
    override fun get(key: K): V? {
        return cache[key] ?: run {
            convertKeyToInternal(key).use { coreKey ->
                coreDictionary.at(coreKey)?.use { element ->
                    element.convertToPublic<V>().also { value ->
                        cache[key] = value
                    }
                }
            }
        }
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = MutableSetImpl()

    override val size: Int
        get() = coreDictionary.size.toInt()

    override fun put(key: K, value: V): V? {
        // The old value comes from the cache, or else from the core before replace overwrites it.
        // A new key gives null.
        return convertKeyToInternal(key).use { coreKey ->
            val oldValue = cache.put(key, value) ?: getFromCore(coreKey)
            convertValueToInternal(value).use { coreValue ->
                coreDictionary.replace(coreKey, coreValue)
            }
            oldValue
        }
    }

    override fun remove(key: K): V? {
        // The old value is read before the removal, because afterwards the core cannot supply it.
        return convertKeyToInternal(key).use { coreKey ->
            val oldValue = cache.remove(key) ?: getFromCore(coreKey)
            coreDictionary.remove(coreKey)
            oldValue
        }
    }

    inner class MutableSetImpl : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {

        override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
            return if (!contains(element)) {
                this@MutableDictionaryImpl[element.key] = element.value
                true
            } else false
        }

        override val size: Int
            get() = this@MutableDictionaryImpl.size

        override fun clear() {
            this@MutableDictionaryImpl.clear()
        }

        override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = MutableIteratorImpl()

        inner class MutableIteratorImpl : MutableIterator<MutableMap.MutableEntry<K, V>> {

            // Fetched lazily on the first hasNext or next, then reused for the rest of the
            // iteration.
            private val coreKeys: CoreArray by lazy<CoreArray> { coreDictionary.keys }
            private val size: Long by lazy { coreKeys.size }

            private var currentPos = 0
            private var currentEntry: MutableEntryImpl? = null

            override fun next(): MutableMap.MutableEntry<K, V> {
                if (!hasNext()) throw NoSuchElementException("Iterator has no more elements left.")
                // Release the native key held by the previously returned entry.
                currentEntry?.dispose()
                // With three keys, positions 0, 1 and 2 are returned, and hasNext turns false once
                // currentPos reaches 3.
                return MutableEntryImpl(coreKeys.at(currentPos)).also {
                    currentEntry = it
                    currentPos++
                }
            }

            override fun hasNext() = currentPos < size

            // Removes the last returned entry from the cache and the core, then releases its
            // native key. A repeated call without next finds currentEntry null and does nothing.
            override fun remove() {
                val toRemove = currentEntry
                toRemove?.remove()
                toRemove?.dispose()
                currentEntry = null
            }
        }

        override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
            return if (contains(element)) {
                this@MutableDictionaryImpl.remove(element.key)
                true
            } else {
                false
            }
        }

        /**
         * A null from get means the key is absent or maps to null, so an entry with a null value
         * matches only when containsKey holds. For example, a present key with a null value and an
         * entry value of null gives true.
         */
        override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean {
            val value = this@MutableDictionaryImpl[element.key]

            return if (value == null) {
                if (element.value != null) false
                else containsKey(element.key)
            } else {
                value == element.value
            }
        }

        inner class MutableEntryImpl(coreKey: CoreElement) : MutableMap.MutableEntry<K, V> {

            /**
             * Converted once at construction, while this entry still owns the native key.
             */
            override val key: K = coreKey.convertToPublic()
            private var coreKey: CoreElement? = coreKey
                set(value) {
                    field = value
                }

            /**
             * A key missing from the core is reported as ConcurrentModificationException. A found
             * value is converted and cached.
             */
            private fun getFromCoreAndCacheOrThrowIfNotPresent(key: K, coreKey: CoreElement): V {
                val element = this@MutableDictionaryImpl.coreDictionary.at(coreKey)
                    ?: throw ConcurrentModificationException("There is no value associated with the key $key in the dictionary. This may be due to concurrent modification of the dictionary's contents.")
                return element.use {
                    it.convertToPublic<V>().also { value -> this@MutableDictionaryImpl.cache[key] = value }
                }
            }

            /**
             * Reading the old value first can throw if the key is gone. After dispose, the public
             * key is converted again for the write.
             */
            override fun setValue(newValue: V): V {
                val oldValue = value
                cache[key] = newValue
                convertValueToInternal(newValue).use { coreValue ->
                    val coreKey = this.coreKey
                    if (coreKey != null) {
                        coreDictionary.replace(coreKey, coreValue)
                    } else {
                        convertKeyToInternal(key).use {
                            coreDictionary.replace(it, coreValue)
                        }
                    }
                }
                return oldValue
            }

            override val value: V
                get() {
                    val coreKey = this.coreKey
                    return this@MutableDictionaryImpl.cache[key]
                        ?: if (coreKey == null) {
                            convertKeyToInternal(this.key).use { getFromCoreAndCacheOrThrowIfNotPresent(this.key, it) }
                        } else getFromCoreAndCacheOrThrowIfNotPresent(this.key, coreKey)
                }

            fun remove() {
                cache.remove(key)
                val coreKey = this.coreKey
                if (coreKey == null) {
                    convertKeyToInternal(key).use {
                        coreDictionary.remove(it)
                    }
                } else {
                    coreDictionary.remove(coreKey)
                }
            }

            /**
             * After this, calls to value, setValue and remove fall back to converting the public
             * key.
             */
            fun dispose() {
                this.coreKey?.dispose()
                this.coreKey = null
            }

            override fun toString(): String {
                return "$key=${this.value}"
            }
        }

    }
}
