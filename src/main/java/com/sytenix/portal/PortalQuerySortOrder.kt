package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoder
import com.sytenix.internal.io.StringEncodable
import kotlinx.serialization.Serializable

/**
 * Serialized as its encoding string, "asc" or "desc".
 */
@Serializable(with = PortalQuerySortOrderSerializer::class)
public sealed class PortalQuerySortOrder(override val encoding: String) : StringEncodable {

    /**
     * Creates a portal query sorting in ascending order.
     */
    public object Ascending: PortalQuerySortOrder("asc")

    /**
     * Creates a portal query sorting in descending order.
     */
    public object Descending: PortalQuerySortOrder("desc")
    /**
     * Rebuilt on every access from the object subclasses, so decoding maps "asc" and "desc" to
     * their instances.
     */
    public companion object: SealedClassStringDecoder<PortalQuerySortOrder>() {
        // Maps each sort order's encoding to its object instance.
        override val decoder: Map<String, PortalQuerySortOrder>
            get() = PortalQuerySortOrder::class.sealedSubclasses.mapNotNull { subclass ->
                subclass.objectInstance?.let { order -> order.encoding to order }
            }.toMap()
    }
}
