/*
 * Holds caches keyed by Java Class, each built by CacheFactory.createCache from a compute
 * function; getKotlinClass reads kClassImplCache via q0 and casts, and both type caches build on
 * it.
 */
package reflect.cache

import reflect.cache.b0_2
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.full.createType
import kotlin.reflect.jvm.internal.KClassImpl

object ClassCaches {
    fun <T : Any> getKotlinClass(jClass: Class<T>): KClassImpl<T> =
        kClassImplCache.q0(jClass) as KClassImpl<T>

    val kClassImplCache =
        CacheFactory.createCache { jClass: Class<*> -> KClassImpl(jClass) }
    val lazyPackageCache =
        CacheFactory.createCache { jClass: Class<*> -> b0_2(jClass) }
    /**
     * The second createType argument is the nullable flag: false here, true in the next cache.
     */
    val memberScopeCache = CacheFactory.createCache {
        getKotlinClass(it).createType(emptyList(), false, emptyList())
    }
    private val deserializedMemberScopeCache = CacheFactory.createCache {
        getKotlinClass(it).createType(emptyList(), true, emptyList())
    }

    val concurrentClassMap = CacheFactory.createCache { ConcurrentHashMap<Any, Any>() }
}
