package com.sytenix.mapping.symbology

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreSymbolStyle
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.Portal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.StateFlow

/**
 * A symbol style that provides methods for searching and retrieving symbols.
 */
public sealed class SymbolStyle(
    internal val coreSymbolStyle: CoreSymbolStyle
) : Loadable {
    /**
     * The file and URL factories go through Factory, so a dictionary style source yields a
     * DictionarySymbolStyle. The non-null assertion throws if Factory returns null for an
     * unrecognized core type.
     */
    public companion object {
        /**
         * Creates a symbol style from a style file.
         *
         * @param styleFile path to the symbol style file.
         * @return a new instance of the symbol style.
         */
        public fun createWithFile(styleFile: String): SymbolStyle =
            Factory.convertToPublic(CoreSymbolStyle(styleFile))!!

        /**
         * Creates a symbol style from a portal item.
         *
         * @param portalItem the [PortalItem] instance used to create the style.
         * @return a new instance of the symbol style.
         */
        public fun createWithPortalItem(
            portalItem: PortalItem
        ): SymbolStyle {
            // SymbolStyleImpl stores the given portal item, so the portalItem property returns
            // this same instance.
            return SymbolStyleImpl(portalItem)
        }

        /**
         * Creates a new instance of the symbol style from a style name and an optional portal.
         *
         * @param styleName the name of the style.
         * @param portal The [Portal] instance to use for the symbol style.
         * @return a new instance of the symbol style.
         */
        public fun createWithStyleNameAndPortal(
            styleName: String,
            portal: Portal? = null
        ): SymbolStyle {
            // SymbolStyleImpl stores the given portal, which may be null, so the portal property
            // returns this same instance.
            return SymbolStyleImpl(styleName, portal)
        }

        /**
         * Creates a new instance of the symbol style from a URL.
         *
         * @param webStyleUrl the URL of the web style.
         * @return a new instance of the symbol style.
         */
        public fun createWithUrl(webStyleUrl: String): SymbolStyle =
            Factory.convertToPublic(CoreSymbolStyle.createSymbolStyleFromURL(webStyleUrl))!!
    }

    /**
     * Load status, loading, retrying and cancelling are all delegated to the core symbol style.
     */
    private val loadableImpl: LoadableImplWithCore = LoadableImplWithCore(coreSymbolStyle)

    /**
     * Cancels loading the symbol style.
     */
    override fun cancelLoad() {
        loadableImpl.cancelLoad()
    }

    /**
     * The current load status.
     */
    override val loadStatus: StateFlow<LoadStatus> get() = loadableImpl.loadStatus

    /**
     * The type of this symbol style.
     */
    internal val objectType: SymbolStyleType
        get() = SymbolStyleType.Factory.convertToPublic(coreSymbolStyle.objectType)

    /**
     * Holds the Portal passed at creation. Otherwise the portal getter fills it from the first
     * wrapper it converts from the core object.
     */
    public var _portal: Portal? = null

    /**
     * The portal associated with this symbol style, if any.
     *
     * @return The [Portal] associated with this style.
     */
    public val portal: Portal?
        get() = _portal ?: Portal.Factory.convertToPublic(coreSymbolStyle.portal)
            .also { _portal = it }

    /**
     * Holds the PortalItem passed at creation. Otherwise the portalItem getter fills it on first
     * read.
     */
    internal var _portalItem: PortalItem? = null

    /**
     * The [PortalItem] instance used to load the style, if any.
     *
     * @return The [PortalItem] instance associated with this style.
     */
    public val portalItem: PortalItem?
        get() = _portalItem ?: PortalItem.Factory.convertToPublic(coreSymbolStyle.portalItem)
            .also { _portalItem = it }

    /**
     * The location that the symbol style was loaded from.
     *
     * @return The location that the symbol style was loaded from.
     */
    public val styleLocation: String
        get() = coreSymbolStyle.styleLocation

    /**
     * The style name.
     *
     * @return The style name.
     */
    public val styleName: String
        get() = coreSymbolStyle.styleName

    /**
     * The full URL used to load the symbol style.
     *
     * @return The full URL used to load the style.
     */
    public val url: String?
        get() = coreSymbolStyle.url

    /**
     * Loads the symbol style's resources.
     */
    override suspend fun load(): Result<Unit> = loadableImpl.load()

    /**
     * Retries the load operation.
     */
    override suspend fun retryLoad(): Result<Unit> = loadableImpl.retryLoad()

    /**
     * The default parameters for searching the style.
     *
     * @return The [SymbolStyleSearchParameters] for this symbol style.
     */
    public suspend fun getDefaultSearchParameters(): Result<SymbolStyleSearchParameters> =
        runCatching {
            // The core result is converted inside await. A CancellationException is rethrown
            // rather than returned as a failed Result, so coroutine cancellation still propagates.
            CoreTaskWrapper.Factory.convertToPublic(coreSymbolStyle.getDefaultSearchParametersAsync())!!.await {
                SymbolStyleSearchParameters.Factory.convertToPublic(it.valueAsSymbolStyleSearchParameters)!!
            }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Retrieves a symbol from the style using the given keys.
     *
     * @param keys - strings that can be used to get a symbol from the style.
     * @return the symbol.
     */
    public suspend fun getSymbol(keys: Iterable<String>): Result<Symbol> = runCatching {
        // The keys are handed to the core call as a vector of string elements. Cancellation is
        // rethrown the same way as in getDefaultSearchParameters.
        CoreTaskWrapper.Factory.convertToPublic(coreSymbolStyle.getSymbolAsync(keys.createCoreVector(CoreElementType.STRING)))!!
            .await {
                Symbol.Factory.convertToPublic(it.valueAsSymbol)!!
            }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Search for symbols in the symbol style.
     *
     * @param searchParameters search parameters used to filter symbols.
     * @return list of search results matching the search parameters.
     */
    public suspend fun searchSymbols(
        searchParameters: SymbolStyleSearchParameters
    ): Result<List<SymbolStyleSearchResult>> =
        runCatching {
            // The core search results are converted to a public list before the Result is
            // returned.
            CoreTaskWrapper.Factory.convertToPublic(coreSymbolStyle.searchSymbolsAsync(searchParameters.coreSymbolStyleSearchParameters))!!
                .await { it.convertToPublic<List<SymbolStyleSearchResult>>() }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Maps core symbol styles to the matching public subclass.
     */
    internal object Factory : SymbolStyleFactory()
}
