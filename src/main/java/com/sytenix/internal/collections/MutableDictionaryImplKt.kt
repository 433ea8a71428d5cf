/*
 * Wraps this core dictionary using the default key and value conversions to core elements.
 */
package com.sytenix.internal.collections

import com.sytenix.internal.jni.CoreDictionary

internal fun <K : Any, V> CoreDictionary.convertToPublic(): MutableDictionaryImpl<K, V> = MutableDictionaryImpl(this)
