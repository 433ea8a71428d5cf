package com.sytenix.portal

import com.sytenix.geometry.Envelope
import com.sytenix.httpcore.RequestParameter

/**
 * Stores parameters for making an item query.
 */
public class PortalGroupContentSearchParameters private constructor(
) {

    /**
     * The list of categories.
     */
    public val categories: MutableList<String> by lazy {
        mutableListOf()
    }

    // The backing property used for the [limit] value.
    public var _limit: Int = 10

    /**
     * The number of results to return.
     * The default value is 10 and the maximum value is 100.
     */
    public var limit: Int
        get() = _limit
        set(value: Int) {
            // Clamps only the upper end: 150 becomes 100, but 0 or negative values pass through
            // unchanged.
            _limit = if (value > 100) 100 else value
        }

    /**
     * The search query for this item query. For example, one can specify the search query as `"road"` to
     * search for items with the term "road" in their metadata.
     */
    public var query: String = ""
        /**
         * Only code inside this class can set the query, as the companion factories do through
         * apply.
         */
        private set

    /**
     * Indicates whether to restrict results to only public items.
     */
    public var searchPublic: Boolean = true

    /**
     * The portal item key that specifies the attribute name by which to sort the search result.
     * For example, the user can assign this value to `title`, `owner`, `uploaded` or name of
     * another metadata field by which to sort.
     */
    public var sortField: String = ""

    /**
     * The sort order. The default value is [PortalQuerySortOrder.Ascending].
     */
    public var sortOrder: PortalQuerySortOrder = PortalQuerySortOrder.Ascending

    /**
     * The offset position of the initial result to return. The default value is 1, which represents the start
     * position of the first result element. This property allows for search results to be fetched in batches. You can
     * increment this value by the [limit] property to fetch the next batch of search results.
     */
    public var startIndex: Int = 1

    /**
     * The spatial extent to use when performing a query. The default value is null, which means don't use a bounding
     * box.
     */
    public var boundingBox: Envelope? = null

    /**
     * Returns the request parameters that represent the item query parameters.
     */
    internal fun getRequestParameters(organizationId: String = ""): List<RequestParameter> {
        // Copies every field onto a PortalQueryParameters, so both search types build request
        // parameters the same way.
        val portalQueryParameters = PortalQueryParameters(query)
        portalQueryParameters.limit = limit
        portalQueryParameters.startIndex = startIndex
        portalQueryParameters.boundingBox = boundingBox
        portalQueryParameters.categories.addAll(categories)
        portalQueryParameters.sortField = sortField
        portalQueryParameters.sortOrder = sortOrder
        portalQueryParameters.searchPublic = searchPublic
        return portalQueryParameters.getRequestParameters(organizationId = organizationId)
    }

    /**
     * Creates a [PortalGroupContentSearchParameters] to fetch the next batch of results with the given [limit],
     * [sortField], [sortOrder], and a start index of parameter [nextStart]. [nextStart]
     * specifies the offset position of the initial result to return.
     */
    internal fun nextRequestParameters(nextStart: Int): PortalGroupContentSearchParameters? {
        // A negative start gives null instead of a copy; zero is still accepted.
        if (nextStart < 0) return null
        // Builds a separate object, so later changes to either one do not affect the other, except
        // through the shared boundingBox Envelope.
        return PortalGroupContentSearchParameters().apply {
            query = this@PortalGroupContentSearchParameters.query
            // Goes through the limit setter; the source value is already at most 100, so it is
            // copied unchanged.
            limit  = this@PortalGroupContentSearchParameters.limit
            sortField = this@PortalGroupContentSearchParameters.sortField
            sortOrder = this@PortalGroupContentSearchParameters.sortOrder
            // startIndex is 1-based; with limit 10, batches start at 1, 11, 21.
            startIndex = nextStart
            searchPublic = this@PortalGroupContentSearchParameters.searchPublic
            boundingBox = this@PortalGroupContentSearchParameters.boundingBox
            // The new list is empty and created on this first access, so the copy holds the same
            // categories without sharing the source list.
            categories.addAll(this@PortalGroupContentSearchParameters.categories)
        }
    }

    public companion object {
        /**
         * Creates a [PortalGroupContentSearchParameters] for fetching the item of [itemId] from the current group content.
         */
        public fun item(itemId: String): PortalGroupContentSearchParameters =
            PortalGroupContentSearchParameters().apply {
                // Takes only the query text from the item parameters; limit and the other fields
                // keep this class's defaults.
                query = PortalQueryParameters.item(itemId).query
            }

        /**
         * Creates a [PortalGroupContentSearchParameters] for fetching the items of the types [types] from
         * the current group content.
         */
        public fun items(types: Iterable<PortalItemType> = emptyList(), owner: String = "", searchQuery: String = ""): PortalGroupContentSearchParameters =
            PortalGroupContentSearchParameters().apply {
                // Only the query string is taken; empty types, owner or searchQuery are passed on
                // as given.
                query = PortalQueryParameters.items(
                    types = types,
                    owner = owner,
                    searchQuery = searchQuery
                ).query
            }

        /**
         * Creates a [PortalGroupContentSearchParameters] to query the given [query].
         *
         * @see [PortalQueryParameters.query]
         */
        public fun query(query: String): PortalGroupContentSearchParameters = PortalGroupContentSearchParameters().apply {
            // The query is stored exactly as given, with no filters added.
            this.query = query
        }
    }
}
