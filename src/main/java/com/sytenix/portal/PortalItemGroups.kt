package com.sytenix.portal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Groups to which a portal item belongs, read from the paths "admin", "member", and "other".
 */
@Serializable
public data class PortalItemGroups(

    /**
     * A list of PortalGroupLoadableData for the admin path.
     */
    @SerialName("admin")
    internal val adminData: List<PortalGroupLoadableData> = emptyList(),

    /**
     * A list of PortalGroupLoadableData for the member path.
     */
    @SerialName("member")
    internal val userData: List<PortalGroupLoadableData> = emptyList(),

    /**
     * A list of PortalGroupLoadableData for the other path.
     */
    @SerialName("other")
    internal val otherData: List<PortalGroupLoadableData> = emptyList()
) {

    /**
     * The portal used to access these results.
     */
    @Transient
    internal lateinit var portal: Portal

    /**
     * Groups that the user has administrate privileges.
     */
    public val admins: List<PortalGroup> by lazy {
        // Reading this first touches the lateinit portal, so it must be assigned after
        // deserialization or access throws UninitializedPropertyAccessException. The mapped list
        // is cached, so later portal changes are not reflected.
        adminData.map { loadableData ->
            loadableData.toPortalGroup(portal)
        }
    }

    /**
     * Groups that the user is a member.
     */
    public val users: List<PortalGroup> by lazy {
        // Same portal precondition as admins; a missing "member" key yields an empty list.
        userData.map { loadableData ->
            loadableData.toPortalGroup(portal)
        }
    }

    /**
     * Groups that neither the user administers nor is a member of.
     */
    public val others: List<PortalGroup> by lazy {
        // Same portal precondition and caching; a missing "other" key yields an empty list.
        otherData.map { loadableData ->
            loadableData.toPortalGroup(portal)
        }
    }
}
