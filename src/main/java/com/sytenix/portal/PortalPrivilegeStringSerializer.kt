/*
 * Converts a PortalPrivilege to and from one colon-separated string, realm:role:type with an
 * optional fourth subtype part, the same form PortalPrivilege.toString builds. Decoding splits the
 * string, decodes each part with the matching companion decoder in order, and builds the privilege
 * only when realm, role and type all decode.
 */
package com.sytenix.portal

import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import com.sytenix.internal.io.droppingSurroundingText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PortalPrivilegeStringSerializer : KSerializer<PortalPrivilege> {
    override fun deserialize(decoder: Decoder): PortalPrivilege {
        val string = decoder.decodeString()
        // split never returns an empty list, so the first component always exists; "a:b" gives two
        // components, leaving type null and throwing below.
        val components = string.split(":")
        val realm = if (components.isNotEmpty()) {
            PortalPrivilegeRealm.decode(components[0].droppingSurroundingText)
        } else null
        val role = if (components.size >= 2) {
            PortalPrivilegeRole.decode(components[1].droppingSurroundingText)
        } else null
        val type = if (components.size >= 3) {
            PortalPrivilegeType.decode(components[2].droppingSurroundingText)
        } else null
        // Components after the fourth are ignored.
        val subtype = if (components.size >= 4) {
            PortalPrivilegeSubtype.decode(components[3].droppingSurroundingText)
        } else null
        // A missing or undecodable subtype falls through to the three-argument constructor, which
        // defaults subtype to None.
        return if (realm != null && role != null && type != null && subtype != null) {
            PortalPrivilege(realm, role, type, subtype)
        } else if (realm != null && role != null && type != null) {
            PortalPrivilege(realm, role, type)
        } else {
            throw SerializationException("malformed PortalPrivilege serialization $string")
        }
    }

    /**
     * toString omits the subtype when it is None, matching the three-part form deserialize
     * accepts.
     */
    override fun serialize(encoder: Encoder, value: PortalPrivilege) {
        encoder.encodeString(value.toString())
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("PortalPrivilege", PrimitiveKind.STRING)
}
