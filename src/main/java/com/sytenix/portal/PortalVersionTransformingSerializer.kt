package com.sytenix.portal

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * A convenience class, when we encounter a string that we're sure is a portal version
 * delegate to the [PortalVersionStringSerializer] which is an implementation of a serializer for
 * a portal version string. This is a [JsonTransformingSerializer] which changes the element
 * in the json string that is going to be passed to the deserializer
 */
internal object PortalVersionTransformingSerializer :
    JsonTransformingSerializer<PortalVersion>(PortalVersionStringSerializer) {
    /**
     * convert the received element to a primitive, and return that primitive
     */
    override fun transformDeserialize(element: JsonElement): JsonElement =
        JsonPrimitive(element.toString())
}
