/*
 * Converts a PortalVersion to and from one string value. Reading runs the decoded string through
 * droppingSurroundingText, then parses it with PortalVersion.fromString. Writing uses the
 * version's toString form.
 */
package com.sytenix.portal

import com.sytenix.internal.io.droppingSurroundingText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A serializer/deserializer for [PortalVersion] from a string.
 */
internal object PortalVersionStringSerializer : KSerializer<PortalVersion> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("portalVersion", PrimitiveKind.STRING)

    /**
     * If fromString returns null, this throws SerializationException. That happens for a
     * non-numeric part, a negative number, or a count of parts other than two or three. For
     * example, "10.8" parses to 10.8.0.
     */
    override fun deserialize(decoder: Decoder): PortalVersion =
        PortalVersion.fromString(decoder.decodeString().droppingSurroundingText) ?: throw SerializationException(
            "encountered malformed Portal version"
        )

    override fun serialize(encoder: Encoder, value: PortalVersion) {
        // Always writes three parts, so "10.8" read in is written back as "10.8.0".
        encoder.encodeString(value.toString())
    }
}
