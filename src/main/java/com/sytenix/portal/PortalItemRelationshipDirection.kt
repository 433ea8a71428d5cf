/*
 * Defines the two directions a portal item relationship can take, each carrying the string it is
 * encoded as, and exposes a lookup from that string back to its object.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoder
import com.sytenix.internal.io.StringEncodable
import kotlinx.serialization.Serializable

/** The direction of a relationship between portal items. */
@Serializable(with = PortalItemRelationshipDirectionSerializer::class)
public sealed class PortalItemRelationshipDirection(override val encoding: String) : StringEncodable {

    internal companion object : SealedClassStringDecoder<PortalItemRelationshipDirection>() {

        /**
         * The map is rebuilt on each read by reflecting over the sealed subclasses, so "reverse"
         * maps to Reverse; subclasses without an object instance are skipped.
         */
        override val decoder: Map<String, PortalItemRelationshipDirection>
            get() = PortalItemRelationshipDirection::class.sealedSubclasses.mapNotNull { subclass ->
                subclass.objectInstance?.let { relationship -> relationship.encoding to relationship }
            }.toMap()
    }

    public object Forward : PortalItemRelationshipDirection("forward")
    public object Reverse : PortalItemRelationshipDirection("reverse")
}
