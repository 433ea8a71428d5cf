/*
 * Serializes a geometry as a single string that holds its JSON text, and rebuilds the geometry by
 * parsing that string.
 */
package com.sytenix.geometry

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom [KSerializer] to handle `Geometry` serialization and deserialization.
 */
internal object GeometrySerializer: KSerializer<Geometry> {
    
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("Geometry", PrimitiveKind.STRING)
    
    override fun serialize(encoder: Encoder, value: Geometry) {
        encoder.encodeString(value.toJson())
    }
    
    /**
     * A string that does not parse to a geometry makes fromJsonOrNull return null, and the
     * assertion then throws.
     */
    override fun deserialize(decoder: Decoder): Geometry =
        Geometry.fromJsonOrNull(decoder.decodeString())!!
}
