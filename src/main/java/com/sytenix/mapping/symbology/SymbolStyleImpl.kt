/*
 * Concrete SymbolStyle whose secondary constructors build the core style, then cache the given
 * portal item or portal.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolStyle
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.Portal

internal class SymbolStyleImpl : SymbolStyle {
    constructor(coreSymbolStyle: CoreSymbolStyle) : super(coreSymbolStyle)

    constructor(
        portalItem: PortalItem
    ) : this (CoreSymbolStyle(portalItem.corePortalItem)) {
        // Cached so the portalItem getter returns this instance instead of converting the core
        // style's item again.
        _portalItem = portalItem
    }

    constructor(
        styleName: String,
        portal: Portal? = null
    ) : this(CoreSymbolStyle(styleName, portal?.corePortal)) {
        _portal = portal
    }
}
