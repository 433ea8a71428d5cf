/*
 * Converts java.time.Instant values to and from a single count of milliseconds since the epoch, so
 * each instant appears as a plain number.
 */
package com.sytenix.internal.io

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.Instant

/**
 * A serializer for [Instant] that serializes the instant to the number of milliseconds since January 1, 1970,
 * 00:00:00 GMT.
 */
internal object InstantMillisecondsSerializer : KSerializer<Instant> {

    /**
     * The LONG kind lets formats such as JSON write a bare number instead of an object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "Instant",
        kind = PrimitiveKind.LONG
    )

    override fun deserialize(decoder: Decoder): Instant = Instant.ofEpochMilli(decoder.decodeLong())

    /**
     * toEpochMilli drops sub-millisecond detail toward the earlier millisecond, so 1.9 ms after
     * the epoch encodes as 1, and it throws ArithmeticException if the value overflows a long.
     */
    override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeLong(value.toEpochMilli())
}
