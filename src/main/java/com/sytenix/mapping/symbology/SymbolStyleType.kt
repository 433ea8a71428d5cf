/*
 * Maps each core symbol style type onto one singleton of a closed set, and each singleton keeps
 * its core value in coreSymbolStyleType.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolStyleType

internal sealed class SymbolStyleType(internal val coreSymbolStyleType: CoreSymbolStyleType) {

    object SymbolStyle : SymbolStyleType(CoreSymbolStyleType.SYMBOLSTYLE)

    object DictionarySymbolStyle : SymbolStyleType(CoreSymbolStyleType.DICTIONARYSYMBOLSTYLE)

    object Unknown : SymbolStyleType(CoreSymbolStyleType.UNKNOWN)

    object Factory {
        /**
         * The when has no else branch, so a new core constant stops this compiling until it gets a
         * mapping here.
         */
        fun convertToPublic(coreSymbolStyleType: CoreSymbolStyleType): SymbolStyleType = when (coreSymbolStyleType) {
            CoreSymbolStyleType.UNKNOWN -> Unknown
            CoreSymbolStyleType.DICTIONARYSYMBOLSTYLE -> DictionarySymbolStyle
            CoreSymbolStyleType.SYMBOLSTYLE -> SymbolStyle
        }
    }
}
