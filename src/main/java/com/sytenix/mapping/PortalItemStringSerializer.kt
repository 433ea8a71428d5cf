package com.sytenix.mapping

import com.sytenix.internal.io.LockableStringSerializer
import com.sytenix.internal.jni.CorePortalItem
import com.sytenix.portal.Portal
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [PortalItem] objects.
 *
 * Serializer producing/consuming strings representing JSON objects must be used with [Json] format.
 */
internal object PortalItemStringSerializer : LockableStringSerializer<PortalItem, Portal>() {
    /**
     * Decoded items are attached to the core portal of the current resource, so that resource must
     * be set before decoding.
     */
    override fun deserialize(decoder: Decoder): PortalItem =
        PortalItem(CorePortalItem(decoder.decodeString(), resource.corePortal), true)

    /**
     * Writes the item's JSON text as a single string value.
     */
    override fun serialize(encoder: Encoder, value: PortalItem) = encoder.encodeString(value.toJson())
}
