/*
 * Defines a write-side encoding contract that emits primitives, null markers, inline values and
 * nested structures or collections to a protobuf CodedOutputStream. Most members are abstract. The
 * one default method decides whether a null marker is written itself or left to the serializer.
 */
package encoding

import androidx.datastore.preferences.protobuf.CodedOutputStream
import app.serialization.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeEncoder

interface Encoder {
    fun encodeElement(descriptor: SerialDescriptor, index: Int)

    fun writeNotNullMark()

    fun writeNull()

    fun writeInt(value: Int)

    fun writeByte(value: Byte)

    fun writeShort(value: Short)

    fun writeLong(value: Long)

    fun writeFloat(value: Float)

    fun writeDouble(value: Double)

    fun writeBoolean(value: Boolean)

    fun writeChar(value: Char)

    fun writeString(value: String)

    fun encodeInline(descriptor: SerialDescriptor): Encoder

    fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder

    fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder

    fun <T> encodeSerializableValue(serializer: SerializationStrategy<in T>, value: T)

    val output: CodedOutputStream

    /** Encodes the null-able [value] with the given [serializer]. */
    fun <T : Any> encodeNullableSerializable(
        serializer: KSerializer<T>,
        value: T?,
    ) {
        // A descriptor that already admits null handles null itself, so the value goes straight
        // through with no marker. The unchecked cast only satisfies the type checker, since value
        // may still be null here.
        if (serializer.descriptor.isNullable) {
            @Suppress("UNCHECKED_CAST")
            encodeSerializableValue(serializer, value as T)
            return
        }
        // Otherwise a marker comes before the value. A null writes only writeNull. A present value
        // writes writeNotNullMark and then its encoding.
        if (value == null) {
            writeNull()
        } else {
            writeNotNullMark()
            encodeSerializableValue(serializer, value)
        }
    }
}
