@file:JvmName("PortalKt")

package com.sytenix.portal

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.Basemap
import com.sytenix.mapping.PortalItem

/** The [CoreElement] that represents this [Portal]. */
public val Portal.coreElementForPortal: CoreElement
    get() = CoreElement.fromPortal(corePortal)

/**
 * The basemap that this web map item describes.
 */
internal fun PortalItem.basemapFromItem(): Basemap = Basemap(this)
