package com.sytenix.portal

import com.sytenix.internal.jni.CorePortal

/**
 * Used to create a [Portal] object.
 */
internal object PortalFactory {

    /**
     * Passes loadImmediately through unchanged; the Portal constructor decides what it does.
     */
    fun create(corePortal: CorePortal, loadImmediately: Boolean): Portal =
        Portal(corePortal, loadImmediately)
}
