package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreDictionarySymbolStyle
import com.sytenix.internal.jni.CoreSymbolStyle
import com.sytenix.internal.jni.CoreSymbolStyleType
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A factory that converts a [CoreSymbolStyle] to a [SymbolStyle].
 *
 * If the [CoreSymbolStyle] is a [CoreDictionarySymbolStyle], a [DictionarySymbolStyle] is created.
 * If it is a plain symbol style, a [SymbolStyleImpl] instance is created wrapping the CoreSymbolStyle.
 */
internal open class SymbolStyleFactory :
    WrappingFactory<CoreSymbolStyle, SymbolStyle>(::SymbolStyleImpl) {

    /**
     * A null core object maps to null.
     */
    override fun convertToPublic(coreObject: CoreSymbolStyle?): SymbolStyle? {
        if (coreObject == null) return null

        // Dispatch is on the core object type. Any type other than the two handled here maps to
        // null.
        return when (coreObject.objectType) {
            // Dictionary styles are built by DictionarySymbolStyle's own factory, which takes the
            // downcast core object.
            CoreSymbolStyleType.DICTIONARYSYMBOLSTYLE -> DictionarySymbolStyle.Factory.convertToPublic(
                coreObject as CoreDictionarySymbolStyle
            )!!

            // Plain styles are wrapped by the base factory using the SymbolStyleImpl constructor.
            CoreSymbolStyleType.SYMBOLSTYLE -> super.convertToPublic(
                coreObject
            )

            else -> null
        }
    }
}
