package com.sytenix.mapping

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Only deserialization is transformed; serializing passes BasemapSerializer output through
 * unchanged.
 */
internal object BasemapTransformingSerializer :
    JsonTransformingSerializer<Basemap>(BasemapSerializer) {
    /**
     * The element is turned back into JSON text before BasemapSerializer decodes the result.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // re-parse the element's JSON text into a new JsonElement
        return Json.parseToJsonElement(element.toString())
    }
}
