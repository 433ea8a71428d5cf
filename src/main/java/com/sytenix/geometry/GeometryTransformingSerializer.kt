package com.sytenix.geometry

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Custom [JsonTransformingSerializer] that wraps the text of the incoming json element in a
 * [JsonPrimitive], so that [GeometrySerializer] can decode it as a string instead of throwing
 * JsonDecodingException:"JsonObject is not a JsonPrimitive".
 */
internal object GeometryTransformingSerializer : JsonTransformingSerializer<Geometry>(GeometrySerializer) {
    /**
     * Example: the object {"x":1} becomes the string "{\"x\":1}". Only reading is transformed, so
     * written output stays a quoted string.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // pass the json object on as its string form, which GeometrySerializer decodes as a string
        return JsonPrimitive(element.toString())
    }
}
