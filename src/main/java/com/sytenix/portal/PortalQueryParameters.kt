package com.sytenix.portal

import com.sytenix.geometry.Envelope
import com.sytenix.geometry.GeometryEngine
import com.sytenix.geometry.SpatialReference
import com.sytenix.httpcore.RequestParameter
import kotlin.reflect.KClass

/**
 * Represents the parameters used to query a [PortalItem] or [PortalGroup].
 *
 * Regardless of the type of query, the query text is built based on the provided parameters.
 */
public class PortalQueryParameters {

    /**
     * Kept private so the query text changes only through the constructor and the builder helpers
     * below, which append clauses to it.
     */
    private var _query: String = ""
    /**
     * The query string that defines the search parameters.
     */
    public val query: String get() = _query

    /**
     * The limit in which the result is restricted to a specific [Envelope] object's extents. The
     * server requires coordinates to be in WGS84.
     */
    public var boundingBox: Envelope? = null

    /**
     * The list of categories that must match exactly, with the app providing an `or` list of
     * categories separated by commas.
     */
    public val categories: MutableList<String> by lazy { mutableListOf() }

    /**
     * Identifies the maximum number of results to return for the search.
     */
    public var limit: Int = 10

    /**
     * Indicates whether to restrict the result set to public results.
     */
    public var searchPublic: Boolean = true

    /**
     * The sort field, for example, 'title' or 'owner'.
     */
    public var sortField: String = ""

    /**
     * The sort order; either [Ascending] or [Descending].
     */
    public var sortOrder: PortalQuerySortOrder = PortalQuerySortOrder.Ascending

    /**
     * The starting or current result set's position within the total collection.
     */
    public var startIndex: Int = 1

    /**
     * Creates a `PortalQueryParameters` object with the given [query] string, [boundingBox] and [limit].
     * @param query The query string for the search
     * @param boundingBox The limit in which the result is restricted to a specific [Envelope] object's extents.
     * The server requires coordinates to be in WGS84
     * @param limit The maximum number of results to return for the search
     */
    public constructor(
        query: String = "",
        boundingBox: Envelope? = null,
        limit: Int = 10) {
        this._query = query
        this.boundingBox = boundingBox
        this.limit = limit
    }

    internal fun addGroupId(groupId: String) {
        if (groupId.isEmpty()) {
            return
        }
        // An empty groupId is ignored. An empty query starts with the bare clause; otherwise the
        // clause is joined with AND, so owner:"a" becomes owner:"a" AND group:"g1".
        _query += "${if (_query.isEmpty()) "group:\"" else " AND group:\""}${groupId}\""
    }

    private fun addGroupOwner(owner: String) {
        if (owner.isEmpty()) {
            return
        }
        _query += "${if (_query.isEmpty()) "owner:\"" else " AND owner:\""}${owner}\""
    }

    private fun addTitle(title: String) {
        if (title.isEmpty()) {
            return
        }
        _query += "${if (_query.isEmpty()) "title:\"" else " AND title:\""}${title}\""
    }

    private fun addSearchString(searchString: String) {
        if (searchString.isEmpty()) {
            return
        }
        // The parentheses keep OR terms inside the free text from binding with the clauses already
        // joined by AND.
        _query += if (_query.isNotEmpty()) " AND ($searchString)" else searchString
    }

    private fun getBboxString(): String {
        val bbox = boundingBox
        // Called only when boundingBox is set. An envelope in any other spatial reference is
        // projected first, because the server expects WGS84 coordinates.
        val wgs84Bbox = if (bbox?.spatialReference != SpatialReference.wgs84()) {
            GeometryEngine.projectOrNull(bbox!!, SpatialReference.wgs84()) as Envelope
        } else {
            bbox!!
        }
        // The order is xmin,ymin,xmax,ymax, for example "-10.0,20.0,5.0,30.0".
        return "${wgs84Bbox.xMin},${wgs84Bbox.yMin},${wgs84Bbox.xMax},${wgs84Bbox.yMax}"
    }

    private fun getPortalItemTypeString(itemType: PortalItemType): String {
        var itemTypeString = ""
        if (itemType !is PortalItemType.Unknown) {
            // Add the current type.
            itemTypeString += "+type:\"${itemType.encoding}\""

            // Exclude closely related types from the query to restrict synonyms catching too many results.
            val matched: List<KClass<out PortalItemType>> = PortalItemType::class.sealedSubclasses.filter { type ->
                val instance = type.objectInstance
                // Any other sealed object type whose encoding contains this one, compared without
                // case, gets a -type exclusion, so the search stays on this exact type.
                instance != null && itemType != instance && instance.encoding.contains(itemType.encoding, ignoreCase = true)
            }
            matched.forEach {
                val instance = it.objectInstance!!
                itemTypeString += " -type:\"${instance.encoding}\""
            }
        }
        return itemTypeString
    }

    private fun getPortalItemTypesString(itemTypes: Iterable<PortalItemType>): String {
        // Return a TypeQuery as a string.
        return itemTypes.filter { it !is PortalItemType.Unknown }.joinToString(") OR (", "((", "))") { portalItemType ->
            getPortalItemTypeString(portalItemType)
        }
    }

    private fun setQueryForItemsOfTypes(itemTypes: Iterable<PortalItemType>, owner: String, groupId: String, query: String) {
        if (itemTypes.any()) {
            // This replaces the query rather than appending to it. The type clause therefore comes
            // first, and owner, group and free text are ANDed after it. A single type is used
            // without the extra parentheses.
            _query = if (itemTypes.count() == 1) getPortalItemTypeString(itemTypes.first()) else getPortalItemTypesString(itemTypes)
        }
        addGroupOwner(owner)
        addGroupId(groupId)
        addSearchString(query)
    }

    private fun setQueryForGroups(owner: String, title: String) {
        addGroupOwner(owner)
        addTitle(title)
    }

    private fun setQueryForItemsWithId(itemId: String) {
        if (itemId.isNotEmpty()) {
            // Replaces any existing query. An empty id leaves the query empty, so the default
            // time-range query is sent instead.
            _query = "id:\"${itemId}\""
        }
    }

    /**
     * Gets a list of [RequestParameter]s representing the properties of this [PortalQueryParameters].
     */
    internal fun getRequestParameters(findItems: Boolean = true, organizationId: String = ""): List<RequestParameter> {
        val requestParameters: MutableList<RequestParameter> = mutableListOf()
        // query
        val query = when {
            query.isNotEmpty() -> query
            else -> {
                // With no query, a range from zero to now is sent, matching everything uploaded
                // (items) or created (groups) up to this call. minBound is ten zeros, and now is
                // prefixed with six zeros, so a 13-digit millisecond value becomes 19 digits.
                val now = System.currentTimeMillis()
                val minBound = "0".padStart(10, '0')
                if (findItems) "uploaded: [$minBound TO 000000$now]" else "created: [$minBound" +
                        " TO 000000$now]"
            }
        }
        if (organizationId.isNotEmpty()) {
            // Restricts the results to the given organization.
            requestParameters.add(RequestParameter("q", "($query) AND orgid:$organizationId"))
        } else {
            requestParameters.add(RequestParameter("q", query))
        }
        // categories
        categories.forEach { curCategory: String ->
            requestParameters.add(RequestParameter("categories", curCategory))
        }

        // sort order
        requestParameters.add(RequestParameter("sortOrder", sortOrder.encoding))

        // limit
        requestParameters.add(RequestParameter("num", "${limit}"))

        // start position
        requestParameters.add(RequestParameter("start", "${startIndex}"))

        // bounding box
        boundingBox?.let {
            requestParameters.add(RequestParameter("bbox", getBboxString()))
        }

        // sort field
        if (sortField.isNotEmpty()) {
            requestParameters.add(RequestParameter("sortField", sortField))
        }
        return requestParameters
    }

    /**
     * Gets a `PortalQueryParameters` representing the next query window, starting from [nextStart].
     * @param nextStart the start index of the next query window
     */
    internal fun nextRequestParameters(nextStart: Int): PortalQueryParameters? {
        // A negative start means no further page exists.
        return if (nextStart < 0) {
            null
        } else {
            PortalQueryParameters().apply {
                // Copies the finished query text directly instead of rebuilding it from the
                // builder inputs.
                _query = this@PortalQueryParameters._query
                limit = this@PortalQueryParameters.limit
                sortField = this@PortalQueryParameters.sortField
                sortOrder = this@PortalQueryParameters.sortOrder
                startIndex = nextStart
                searchPublic = this@PortalQueryParameters.searchPublic
                boundingBox = this@PortalQueryParameters.boundingBox
                // The entries go into the new object's own list, so later edits to either list
                // leave the other unchanged.
                categories.addAll(this@PortalQueryParameters.categories)
            }
        }
    }

    public companion object {
        /**
         * Creates query parameters for finding groups with the given [owner] and [title].
         *
         * @param owner the owner of the groups to search for.
         * @param title the title of the groups to search for.
         */
        public fun groups(owner: String = "", title: String = ""): PortalQueryParameters {
            val parameters = PortalQueryParameters()
            parameters.setQueryForGroups(owner, title)
            return parameters
        }

        /**
         * Creates query parameters for finding a single item with the given [itemId].
         *
         * @param itemId the id of the item to search for.
         */
        public fun item(itemId: String): PortalQueryParameters {
            val parameters = PortalQueryParameters()
            parameters.setQueryForItemsWithId(itemId)
            return parameters
        }

        /**
         * Creates query parameters for finding items of the given [types], [owner], [groupId] and [searchQuery].
         *
         * @param types the types of items to search for.
         * @param owner the owner of the items to search for.
         * @param groupId the group to search in.
         * @param searchQuery the query string to search for.
         */
        public fun items(
            types: Iterable<PortalItemType> = emptyList(),
            owner: String = "",
            groupId: String = "",
            searchQuery: String = ""
        ): PortalQueryParameters {
            val parameters = PortalQueryParameters()
            parameters.setQueryForItemsOfTypes(types, owner, groupId, searchQuery)
            return parameters
        }
    }
}
