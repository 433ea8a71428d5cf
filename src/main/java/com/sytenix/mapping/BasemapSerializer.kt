/*
 * Lets kotlinx.serialization store a Basemap as one string value holding its JSON, written with
 * toJson and read back through Basemap.fromJsonOrNull.
 */
package com.sytenix.mapping

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object BasemapSerializer : KSerializer<Basemap> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("Basemap", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: Basemap) {
        encoder.encodeString(value.toJson())
    }
    override fun deserialize(decoder: Decoder): Basemap {
        // Invalid JSON makes fromJsonOrNull return null, so the !! throws a NullPointerException
        // rather than returning a Basemap.
        return Basemap.fromJsonOrNull(decoder.decodeString())!!
    }
}
