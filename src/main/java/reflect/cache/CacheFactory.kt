package reflect.cache

import reflect.cache.c_2

object CacheFactory {
    // Whether java.lang.ClassValue can be loaded on this runtime
    private val usePlatformCache: Boolean = kotlin.runCatching {
        // Any throwable from loading the class gives false, not only its absence.
        Class.forName("java.lang.ClassValue")
    }.isSuccess

    fun <V : Any> createCache(compute: (Class<*>) -> V): c_2<V> =
        c_2(compute)
}
