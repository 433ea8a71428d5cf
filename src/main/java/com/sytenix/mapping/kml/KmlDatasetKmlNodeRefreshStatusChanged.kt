package com.sytenix.mapping.kml

/**
 * Contains information for when a [KmlDataset]'s refresh status has changed. The object
 * is emitted by [KmlDataset.kmlNodeRefreshStatusChanged].
 *
 */
public data class KmlDatasetKmlNodeRefreshStatusChanged(
    /**
     * The [KmlNode] to which refresh status event was dispatched.
     */
    val kmlNode: KmlNode,
    /**
     * The [KmlRefreshStatus]
     */
    val refreshStatus: KmlRefreshStatus
)
