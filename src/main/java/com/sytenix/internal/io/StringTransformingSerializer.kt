package com.sytenix.internal.io

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * A [JsonTransformingSerializer] for sealed class instances that can be encoded in JSON as a
 * String.
 *
 * @param serializer pass in an instance of [SealedClassStringSerializer] that can ensures the
 * sealed class is decoded in JSON.
 */
internal open class StringTransformingSerializer<T : StringEncodable>(
    serializer: SealedClassStringSerializer<T>
) : JsonTransformingSerializer<T>(serializer) {

    override fun transformDeserialize(element: JsonElement): JsonElement {
        // toString keeps the JSON quotes, which droppingSurroundingText strips, so "\"point\""
        // becomes point; numbers pass through as strings.
        return JsonPrimitive(element.toString().droppingSurroundingText)
    }

}
