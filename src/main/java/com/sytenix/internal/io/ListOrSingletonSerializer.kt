package com.sytenix.internal.io

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * A transforming serializer defaulting to JSON that parses a list of [T] or a single [T].
 */
internal open class ListOrSingletonSerializer<T>(
  tSerializer: KSerializer<T>
) : JsonTransformingSerializer<List<T>>(ListSerializer(tSerializer)) {

  /**
   * Any non-array element, including an object, a primitive or null, becomes a one-item array, so
   * a lone value and a one-element array decode to the same list.
   */
  override fun transformDeserialize(element: JsonElement):
          JsonElement = if (element !is JsonArray) JsonArray(listOf(element)) else element

}
