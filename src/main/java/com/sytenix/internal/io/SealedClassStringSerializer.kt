package com.sytenix.internal.io

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A serializer for sealed classes that should be represented by a single string value in JSON.
 *
 * @param T the type of the sealed classes.
 * @param sealedClassDecoder the decoder to use to handle deserializing base on the
 * encoding string value.
 */
internal open class SealedClassStringSerializer<T : StringEncodable>(
    private val sealedClassDecoder: SealedClassStringDecoder<T>
) : KSerializer<T> {

    /**
     * The serial name is the literal "javaClass" for every T, not the class name, so all instances
     * share one descriptor name.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("javaClass", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): T {
        return sealedClassDecoder.decode(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: T) {
        // Writes encoding unchanged; a round trip returns the same object only if
        // sealedClassDecoder maps this string back to it.
        encoder.encodeString(value.encoding)
    }

}
