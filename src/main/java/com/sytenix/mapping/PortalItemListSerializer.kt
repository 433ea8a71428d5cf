package com.sytenix.mapping

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * Reads and writes a list of [PortalItem]s, each through [PortalItemSerializer]; the portal of the
 * items is the resource set on [PortalItemStringSerializer].
 */
internal object PortalItemListSerializer : KSerializer<List<PortalItem>> by ListSerializer(PortalItemSerializer)
