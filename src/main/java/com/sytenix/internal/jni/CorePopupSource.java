package com.sytenix.internal.jni;

/**
 * A native object whose elements can show popups.
 */
public interface CorePopupSource {
    boolean getIsPopupEnabled();
    CorePopupDefinition getPopupDefinition();
    void setIsPopupEnabled(boolean isPopupEnabled);
    void setPopupDefinition(CorePopupDefinition popupDefinition);
}
