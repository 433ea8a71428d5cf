package com.sytenix.portal

import com.sytenix.LoadableImplWithData

/**
 * Creates a [PortalGroup] from [PortalGroupLoadableData].
 */
internal fun PortalGroupLoadableData.toPortalGroup(portal: Portal) =
    PortalGroup(
        portal,
        id,
        LoadableImplWithData.createWithPortalGroupLoadableData(this, portal)
    )
