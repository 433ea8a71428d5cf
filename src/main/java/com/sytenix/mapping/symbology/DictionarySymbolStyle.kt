package com.sytenix.mapping.symbology

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDictionarySymbolStyle
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.PortalItem

import java.util.concurrent.CancellationException

/**
 * A dictionary symbol style (.stylx). The style is used to search for symbols.
 */
public class DictionarySymbolStyle internal constructor(
    internal val coreDictionarySymbolStyle: CoreDictionarySymbolStyle
) : SymbolStyle(coreDictionarySymbolStyle) {
    /**
     * Creates a dictionary symbol given a portal item.
     */
    public constructor(portalItem: PortalItem) : this(CoreDictionarySymbolStyle(portalItem.corePortalItem)) {
        // The caller's portal item is kept rather than being wrapped again from the core object.
        _portalItem = portalItem
    }

    /**
     * User customizable symbol configurations.
     */
    public fun getConfigurations(): List<DictionarySymbolStyleConfiguration> =
        coreDictionarySymbolStyle.configurations.convertToPublic()

    /**
     * The dictionary name.
     */
    public fun getDictionaryName(): String = coreDictionarySymbolStyle.dictionaryName

    /**
     * Returns a symbol that matches the given search parameters.
     * @param attributes A map of symbol attribute names and the values to search for.
     */
    public suspend fun getSymbol(attributes: Map<String, Any>): Result<Symbol> = runCatching {
        // `!!` expects a task wrapper for every call. A null would show up as a
        // NullPointerException failure inside the Result.
        val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(
            coreDictionarySymbolStyle.getSymbolAsync(
                attributes.createCoreDictionary(
                    CoreElementType.STRING,
                    CoreElementType.VARIANT,
                )
            )
        )!!
        // Suspends until the core task finishes. Errors from the task, or from converting its
        // element to a Symbol, end up in the returned Result.
        taskWrapper.await { coreElement -> Symbol.Factory.convertToPublic(coreElement.valueAsSymbol)!! }
    }.also { result ->
        // cancellation is propagated instead of being returned as a failure
        val exception = result.exceptionOrNull()
        // runCatching also catches CancellationException. Rethrowing it keeps a cancelled
        // coroutine cancelled instead of returning a failed Result.
        if (exception is CancellationException) {
            throw exception
        }
    }


     /**
     * Returns the symbology field names for the dictionary style.
     */
     public fun getSymbologyFieldNames(): List<String> =
        coreDictionarySymbolStyle.symbologyFieldNames.convertToPublic()

    /**
     * Get the text field names for the dictionary style.
     */
     public fun getTextFieldNames(): List<String> =
        coreDictionarySymbolStyle.textFieldNames.convertToPublic()

    internal object Factory :
        WrappingFactory<CoreDictionarySymbolStyle, DictionarySymbolStyle>(::DictionarySymbolStyle)

    /**
     * Both creators use `!!`, so a null wrapper throws NullPointerException rather than returning
     * null.
     */
    public companion object {
        /**
         * Create a dictionary symbol style from a file.
         */
        public fun createFromFile(styleFile: String): DictionarySymbolStyle =
            DictionarySymbolStyle.Factory.convertToPublic(CoreDictionarySymbolStyle.createFromFile(styleFile))!!

        /**
         * Create a dictionary symbol style from a WebStyle URL.
         */
        public fun createFromUrl(webStyleUrl: String): DictionarySymbolStyle =
            DictionarySymbolStyle.Factory.convertToPublic(
                CoreDictionarySymbolStyle.createDictionarySymbolStyleFromURL(webStyleUrl)
            )!!

    }
}
