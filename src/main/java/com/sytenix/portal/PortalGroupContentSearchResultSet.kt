package com.sytenix.portal

import com.sytenix.mapping.PortalItem

/**
 * Represents a result set of a portal group content search.
 *
 * @property searchParameters the portal group content search parameters used for the search
 * @property nextSearchParameters the search parameters you can use to fetch the next result set
 * @property totalResults the total number of items that match the search criteria
 * @property results the portal items matching the search;
 * this may be a subset of the total
 */
public data class PortalGroupContentSearchResultSet(
    val searchParameters: PortalGroupContentSearchParameters,
    val nextSearchParameters: PortalGroupContentSearchParameters? = null,
    val totalResults: Int = 0,
    val results: List<PortalItem> = emptyList()
)
