package com.sytenix.mapping

import com.sytenix.internal.jni.CoreElement

/** @suppress */
@Suppress("PropertyName")
internal val PortalItem.coreElementForPortalItem: CoreElement
    get() =  CoreElement.fromPortalItem(corePortalItem)
