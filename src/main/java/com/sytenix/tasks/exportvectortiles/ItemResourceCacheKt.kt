@file:JvmName("ItemResourceCacheKt")

package com.sytenix.tasks.exportvectortiles

import com.sytenix.internal.jni.CoreElement

/**
 * Get the [CoreElement] from this item resource cache.
 */
internal val ItemResourceCache.coreElementForItemResourceCache: CoreElement
    get() = CoreElement.fromItemResourceCache(coreItemResourceCache)
