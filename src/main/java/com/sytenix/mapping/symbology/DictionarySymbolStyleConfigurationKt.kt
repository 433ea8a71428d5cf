/*
 * Exposes a dictionary symbol style configuration as a generic core element built from its wrapped
 * core object.
 */
@file:JvmName("DictionarySymbolStyleConfigurationKt")

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

internal val DictionarySymbolStyleConfiguration.coreElementForDictionarySymbolStyleConfiguration: CoreElement
    get() = CoreElement.fromDictionarySymbolStyleConfiguration(coreDictionarySymbolStyleConfiguration)
