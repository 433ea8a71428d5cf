package com.sytenix.portal

/**
 * The result of a query for [PortalItem] or [PortalGroup] objects.
 */
public data class PortalQueryResultSet<T>(

    /**
     * The [PortalQueryParameters] object representing the query parameters used to generate this result set.
     */
    val queryParameters: PortalQueryParameters,

    /**
     * The [PortalQueryParameters] object representing the next query parameters that can be used to fetch further results.
     */
    val nextQueryParameters: PortalQueryParameters? = null,

    /**
     * The total number of results available that match the query parameters.
     */
    val totalResults: Int = 0,

    /**
     * The list of results that match the query parameters.
     */
    val results: List<T> = listOf()
)
