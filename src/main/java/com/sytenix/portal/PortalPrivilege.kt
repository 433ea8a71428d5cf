package com.sytenix.portal

import kotlinx.serialization.Serializable

/**
 * Represents a Portal Privilege.
 */
@Serializable(with = PortalPrivilegeSerializer::class)
public class PortalPrivilege(
    /**
     * The realm for this privilege.
     */
    public val realm: PortalPrivilegeRealm,

    /**
     * The role for this privilege.
     */
    public val role: PortalPrivilegeRole,

    /**
     * Privilege type for this privilege.
     */
    public val type: PortalPrivilegeType,

    /**
     * Privilege subtype for this privilege.
     */
    public val subtype: PortalPrivilegeSubtype = PortalPrivilegeSubtype.None
) {

    /**
     * A None subtype is left out. Realm Portal, role User and subtype None print as "portal:user:"
     * plus the type encoding, three parts, and reading that back restores None as the default.
     */
    override fun toString(): String {
        return if (subtype != PortalPrivilegeSubtype.None) {
            "${realm.encoding}:${role.encoding}:${type.encoding}:${subtype.encoding}"
        } else {
            "${realm.encoding}:${role.encoding}:${type.encoding}"
        }
    }
}
