/*
 * Builds or adopts a native attachments popup element, and reads and writes its title, description
 * and display type. It also lists its attachments or fetches them asynchronously. The handle lives
 * in the inherited mHandle and is read through getHandle. Every accessor forwards that handle to a
 * static native method, and strings come back as UTF-8 bytes. This class adds no dispose logic of
 * its own.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native attachments popup element, reached through the handle of
 * CorePopupElement.
 */
public class CoreAttachmentsPopupElement extends CorePopupElement {

    private static native long nativeCreate(int displayType);
    private static native long nativeFetchAttachmentsAsync(long handle);
    private static native long nativeGetAttachments(long handle);
    private static native byte[] nativeGetDescription(long handle);
    private static native int nativeGetDisplayType(long handle);
    private static native byte[] nativeGetTitle(long handle);
    private static native void nativeSetDescription(long handle, String description);
    private static native void nativeSetDisplayType(long handle, int displayType);
    private static native void nativeSetTitle(long handle, String title);

    private CoreAttachmentsPopupElement() {
    }

    public CoreAttachmentsPopupElement(CorePopupAttachmentsDisplayType displayType) {
        // displayType must not be null. Its getValue result is what crosses to native code, and a
        // null would throw before any native object is created.
        mHandle = nativeCreate(displayType.getValue());
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreAttachmentsPopupElement createCoreAttachmentsPopupElementFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreAttachmentsPopupElement wrapper = new CoreAttachmentsPopupElement();
        // Releases any handle the superclass constructor left on the new wrapper, using the
        // superclass destroy, so the wrapper owns only the adopted handle.
        if (wrapper.mHandle != 0) {
            CorePopupElement.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreTask fetchAttachmentsAsync() {
        // The returned CoreTask wraps the native task handle. This call does not wait on it.
        return CoreTask.createCoreTaskFromHandle(nativeFetchAttachmentsAsync(getHandle()));
    }

    public CoreArray getAttachments() {
        return CoreArray.createFromHandle(nativeGetAttachments(getHandle()));
    }

    public String getDescription() {
        byte[] bytes = nativeGetDescription(getHandle());
        // A null array from native code gives null, not an empty String.
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setDescription(String description) {
        nativeSetDescription(getHandle(), description);
    }

    public CorePopupAttachmentsDisplayType getDisplayType() {
        // The native int is mapped back to the enum through fromValue, the reverse of the getValue
        // used by setDisplayType.
        return CorePopupAttachmentsDisplayType.fromValue(nativeGetDisplayType(getHandle()));
    }

    public void setDisplayType(CorePopupAttachmentsDisplayType displayType) {
        nativeSetDisplayType(getHandle(), displayType.getValue());
    }

    public String getTitle() {
        byte[] bytes = nativeGetTitle(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setTitle(String title) {
        nativeSetTitle(getHandle(), title);
    }
}
