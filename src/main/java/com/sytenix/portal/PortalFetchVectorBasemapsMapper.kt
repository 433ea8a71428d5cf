package com.sytenix.portal

import com.sytenix.mapping.Basemap
import com.sytenix.mapping.PortalItem

/**
 * Maps a [PortalItem] to a [Basemap].
 */
internal object PortalFetchVectorBasemapsMapper {
    /**
     * Each call builds a new Basemap, so results are never shared.
     */
    fun map(item: PortalItem): Basemap = Basemap(item)
}
