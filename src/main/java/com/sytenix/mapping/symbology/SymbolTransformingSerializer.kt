package com.sytenix.mapping.symbology

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Serializer for [Symbol] that hands the JSON text to [SymbolSerializer] as a string primitive.
 */
internal object SymbolTransformingSerializer : JsonTransformingSerializer<Symbol>(SymbolSerializer) {

    /**
     * Passes the whole element on as its JSON text. For example, an object {"a":1} reaches
     * SymbolSerializer as the string primitive "{\"a\":1}".
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        return JsonPrimitive(element.toString())
    }
}
