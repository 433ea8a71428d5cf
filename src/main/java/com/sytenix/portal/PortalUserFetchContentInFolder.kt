package com.sytenix.portal

import com.sytenix.internal.io.LockableStringSerializer
import com.sytenix.mapping.PortalItem

/**
 * Sets the user's portal as the resource of the serializer that decodes [PortalItem]s.
 */
internal fun PortalUser.fetchContentInFolderSerializerSetup():
        (LockableStringSerializer<PortalItem, Portal>.() -> Unit) = {
    resource = portal
}
