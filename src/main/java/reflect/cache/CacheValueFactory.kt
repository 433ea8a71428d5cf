/*
 * Adapts the stored compute value into a no-argument function returning z_2.a_2(compute).
 */
package reflect.cache

import reflect.cache.z_2

class CacheValueFactory(val compute: z_2<Any, Any, Any>) : () -> Any {
    override fun invoke(): Any = z_2.a_2(compute)
}
