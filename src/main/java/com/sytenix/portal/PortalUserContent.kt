package com.sytenix.portal

import com.sytenix.mapping.PortalItem
import com.sytenix.mapping.PortalItemListSerializer
import kotlinx.serialization.Serializable

/**
 * Represents a Portal user content structure.
 */
@Serializable
public data class PortalUserContent internal constructor(
    /**
     * User name.
     */
    val username: String,

    /**
     * Current folder.
     */
    val currentFolder: PortalFolder? = null,

    /**
     * List of [PortalItem]s inside the current folder.
     */
    @Serializable(with = PortalItemListSerializer::class)
    val items: List<PortalItem> = emptyList(),

    /**
     * List of folders.
     */
    val folders: List<PortalFolder> = emptyList()
)
