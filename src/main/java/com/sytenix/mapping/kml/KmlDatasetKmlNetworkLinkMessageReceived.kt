package com.sytenix.mapping.kml

/**
 * Contains information if a [KmlDataset] message was received from a [KmlNetworkLink].
 *
 */
public data class KmlDatasetKmlNetworkLinkMessageReceived(
    /**
     * The [KmlNetworkLink]
     */
    val networkLink: KmlNetworkLink,
    /**
     * The KML network link message
     */
    val message: String
)
