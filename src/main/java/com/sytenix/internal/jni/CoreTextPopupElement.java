package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native text popup element object.
 * The base class owns the handle and releases it once.
 */
public class CoreTextPopupElement extends CorePopupElement {

    private CoreTextPopupElement() {
    }

    public CoreTextPopupElement(String text) {
        this.mHandle = nativeCreate(text);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreTextPopupElement createCoreTextPopupElementFromHandle(long handle) {
        CoreTextPopupElement result = null;
        if (handle != 0) {
            result = new CoreTextPopupElement();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CorePopupElement.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public String getText() {
        byte[] bytes = nativeGetText(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setText(String value) {
        nativeSetText(getHandle(), value);
    }

    private static native long nativeCreate(String text);

    private static native byte[] nativeGetText(long handle);

    private static native void nativeSetText(long handle, String value);
}
