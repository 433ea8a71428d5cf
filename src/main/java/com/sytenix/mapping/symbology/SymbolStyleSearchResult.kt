package com.sytenix.mapping.symbology

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreSymbolStyleSearchResult
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * Provides information about the results of a search for symbols in a symbol style.
 */
public class SymbolStyleSearchResult internal constructor(internal val coreSymbolStyleSearchResult: CoreSymbolStyleSearchResult) {

    /**
     * The category name assigned to the symbol.
     */
    public val category: String
        get() = coreSymbolStyleSearchResult.category

    /**
     * The symbol key.
     */
    public val key: String
        get() = coreSymbolStyleSearchResult.key

    /**
     * The symbol name.
     */
    public val name: String
        get() = coreSymbolStyleSearchResult.name

    /**
     * The symbol corresponding to the style symbol search result from the symbol style.
     *
     * @return a [Result] holding the [Symbol]
     */
    public suspend fun getSymbol(): Result<Symbol> {
        // Any exception thrown in this block becomes a failed Result instead of propagating.
        val result = runCatching {
            // Either conversion returning null throws NullPointerException through the !!, which
            // ends up as a failure in the Result.
            CoreTaskWrapper.Factory.convertToPublic(coreSymbolStyleSearchResult.symbolAsync)!!
                .await { coreElement: CoreElement -> Symbol.Factory.convertToPublic(coreElement.valueAsSymbol)!! }
        }
        // Cancellation propagates instead of being wrapped in the result.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        // Holds either the symbol or the exception that was not a cancellation.
        return result
    }

    /**
     * The symbol class name assigned to the symbol.
     */
    public val symbolClass: String
        get() = coreSymbolStyleSearchResult.symbolClass

    /**
     * The symbol tags.
     */
    public val tags: List<String>
        get() = coreSymbolStyleSearchResult.tags.convertToPublic()

    /**
     * Builds public results around core results through the internal constructor.
     */
    public object Factory: WrappingFactory<CoreSymbolStyleSearchResult, SymbolStyleSearchResult>(::SymbolStyleSearchResult)
}
