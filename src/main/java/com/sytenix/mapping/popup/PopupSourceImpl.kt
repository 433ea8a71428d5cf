/*
 * Wraps a CorePopupSource, caching the public PopupDefinition wrapper on first read, while the
 * enabled flag is read and written straight through to the core object without any local copy.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupSource

/**
 * The implementation of [PopupSource].
 *
 */
internal class PopupSourceImpl(internal val corePopupSource: CorePopupSource) : PopupSource {
    
    private var _popupDefinition: PopupDefinition? = null

    override var popupDefinition: PopupDefinition?
        get() = _popupDefinition
            ?: PopupDefinition.Factory.convertToPublic(corePopupSource.popupDefinition)
                .also { _popupDefinition = it }

        set(value) {
            // The cache is updated along with the core object, so a later read returns this same
            // instance without converting again.
            _popupDefinition = value
            corePopupSource.setPopupDefinition(value?.corePopupDefinition)
        }

    override var isPopupEnabled: Boolean
        get() = corePopupSource.isPopupEnabled
        set(value) {
            corePopupSource.isPopupEnabled = value
        }
}
