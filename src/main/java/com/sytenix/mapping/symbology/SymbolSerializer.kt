/*
 * Serializes a Symbol as one string value holding the JSON that toJson produces, and rebuilds it
 * with Symbol.fromJsonOrNull.
 */
package com.sytenix.mapping.symbology

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SymbolSerializer : KSerializer<Symbol> {
    override fun serialize(encoder: Encoder, value: Symbol) {
        encoder.encodeString(value.toJson())
    }

    override fun deserialize(decoder: Decoder): Symbol {
        // The !! throws a NullPointerException when fromJsonOrNull returns null, so bad JSON fails
        // the decode instead of yielding a null Symbol.
        return Symbol.fromJsonOrNull(decoder.decodeString())!!
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("Symbol", PrimitiveKind.STRING)
}
