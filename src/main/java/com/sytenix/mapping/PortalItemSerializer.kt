package com.sytenix.mapping

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonPrimitive

/**
 * Serializer for [PortalItem] objects.
 *
 * Serializer producing/consuming JSON objects.
 */
internal object PortalItemSerializer : JsonTransformingSerializer<PortalItem>(PortalItemStringSerializer) {
    /**
     * The string serializer reads a string, so the incoming JSON object is turned back into its
     * text form.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // pass the JSON object on as a string for the string serializer
        return JsonPrimitive(element.toString())
    }

    /**
     * The string serializer writes a string, so its text form is turned back into a JSON object.
     */
    override fun transformSerialize(element: JsonElement): JsonElement {
        // parse the string from the string serializer into a JSON object
        return Json.parseToJsonElement(element.jsonPrimitive.content)
    }
}
