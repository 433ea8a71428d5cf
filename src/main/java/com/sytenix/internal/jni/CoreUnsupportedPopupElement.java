package com.sytenix.internal.jni;

/**
 * Java wrapper over one native unsupported popup element object.
 * The base class owns the handle and releases it once.
 */
public class CoreUnsupportedPopupElement extends CorePopupElement {

    private CoreUnsupportedPopupElement() {
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUnsupportedPopupElement createCoreUnsupportedPopupElementFromHandle(long handle) {
        CoreUnsupportedPopupElement result = null;
        if (handle != 0) {
            result = new CoreUnsupportedPopupElement();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CorePopupElement.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }
}
