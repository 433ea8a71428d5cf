package com.sytenix.mapping.kml

/**
 * Contains information for when the balloon visibility of a [KmlNode] in a [KmlDataset] has changed.
 *
 */
public data class KmlDatasetKmlNodeBalloonVisibilityChanged(
    /**
     * The [KmlNode] to which the balloon is attached.
     */
    val eventTarget: KmlNode,
    /**
     * The [Boolean] True if the balloon is visible, and false if it's hidden.
     */
    val balloonVisibility: Boolean
)
