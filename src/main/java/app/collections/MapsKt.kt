/*
 * These extension helpers build or copy read-only maps from nc.Pair values or other maps. They
 * choose by entry count: emptyMap for none, a MapSupport call for one, and a LinkedHashMap sized
 * by MapSupport.mapCapacity otherwise.
 */
package app.collections

import androidx.databinding.MapSupport

@Suppress("UNCHECKED_CAST")
public fun <K, V> Map<out K, V>.getOrImplicitDefault(key: K): V {
    if (this is MapWithDefault<*, *>)
        return (this as MapWithDefault<K, V>).getOrImplicitDefault(key)
    // A key mapped to null also throws, because getOrElse treats a null value the same as a
    // missing key.
    return getOrElse(key) { throw NoSuchElementException("Key $key is missing in the map.") }
}

public fun <K, V> mapOf(vararg pairs: nc.Pair<K, V>): Map<K, V> =
    if (pairs.size > 0) LinkedHashMap<K, V>(MapSupport.mapCapacity(pairs.size)).also { it.putPairsArray(pairs) } else emptyMap()

public operator fun <K, V> Map<out K, V>.plus(pair: nc.Pair<K, V>): Map<K, V> {
    if (isEmpty()) return MapSupport.mapOf(pair)
    // Copying first leaves the receiver unchanged; if the key already exists, the new value
    // replaces it in its original position.
    val answer = LinkedHashMap<K, V>(this)
    answer.put(pair.first, pair.second)
    return answer
}

public fun <K, V> HashMap<K, V>.putPairsArray(pairs: Array<out nc.Pair<K, V>>) {
    // With duplicate keys, a later pair overwrites the value, but the key keeps the position of
    // its first insertion.
    for ((k, v) in pairs) {
        put(k, v)
    }
}

fun <K, V> ArrayList<nc.Pair<K, V>>.toMapFromPairs(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        // A single pair skips sizing and filling a LinkedHashMap.
        1 -> MapSupport.mapOf(this[0])
        else -> LinkedHashMap<K, V>(MapSupport.mapCapacity(size)).also { it.putPairsList(this) }
    }

}

public fun <K, V> LinkedHashMap<K, V>.putPairsList(pairs: ArrayList<nc.Pair<K, V>>) {
    for ((k, v) in pairs) {
        put(k, v)
    }
}

public fun <K, V> Map<out K, V>.toMapCopy(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        1 -> MapSupport.toSingletonMap(this)
        else -> copyToLinkedHashMap()
    }
}

fun <K, V> Map<out K, V>.copyToLinkedHashMap(): LinkedHashMap<K, V> = LinkedHashMap(this)
