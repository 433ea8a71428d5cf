package com.sytenix.mapping.popup

/**
 * An object that can show popups: a feature table, a sublayer or a graphics overlay.
 */
public interface PopupSource {
    /**
     * The definition of the popups of this source.
     */
    public var popupDefinition: PopupDefinition?

    /**
     * Whether popups are shown for this source.
     */
    public var isPopupEnabled: Boolean
}
