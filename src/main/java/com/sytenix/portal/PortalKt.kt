@file:JvmName("PortalKt")

package com.sytenix.portal

import com.sytenix.internal.jni.CoreElement

/** The [CoreElement] that represents this [Portal]. */
public val Portal.coreElementForPortal: CoreElement
    get() = CoreElement.fromPortal(corePortal)
