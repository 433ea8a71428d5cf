package com.sytenix.portal

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Only input is transformed before PortalPrivilegeStringSerializer reads it. Output is written by
 * that serializer unchanged.
 */
internal object PortalPrivilegeSerializer :
    JsonTransformingSerializer<PortalPrivilege>(
        PortalPrivilegeStringSerializer
    ) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // Wrap the element's JSON text, surrounding quotes included, in a new element
        return JsonPrimitive(element.toString())
    }
}
