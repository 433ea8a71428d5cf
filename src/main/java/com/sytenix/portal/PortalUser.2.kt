package com.sytenix.portal

import com.sytenix.LoadableImplWithData

/**
 * Creates a new [PortalUser] instance with loaded content from the [PortalUserLoadableData].
 */
internal fun PortalUserLoadableData.toPortalUser(portal:  Portal) : PortalUser {
    // The same username goes to both the user and its loadable state, alongside the portal URL.
    return PortalUser(
        portal = portal,
        username = this.username,
        loadableImplWithData = LoadableImplWithData.createForPortalUser(
            portal.url,
            username = this.username,
            loadableData = this
        )
    )
}
