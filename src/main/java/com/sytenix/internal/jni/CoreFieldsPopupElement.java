package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java proxy over a native fields popup element object reached through mHandle.
 * Disposal is inherited from CorePopupElement.
 */
public class CoreFieldsPopupElement extends CorePopupElement {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithArray(long array);
    private static native byte[] nativeGetDescription(long handle);
    private static native long nativeGetFields(long handle);
    private static native long nativeGetFormattedValues(long handle);
    private static native long nativeGetLabels(long handle);
    private static native byte[] nativeGetTitle(long handle);
    private static native void nativeSetDescription(long handle, String value);
    private static native void nativeSetTitle(long handle, String value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreFieldsPopupElement() {
        super();
    }

    public CoreFieldsPopupElement(CoreArray array) {
        mHandle = nativeCreateWithArray(array != null ? array.getHandle() : 0);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFieldsPopupElement createCoreFieldsPopupElementFromHandle(long handle) {
        CoreFieldsPopupElement proxy = null;
        if (handle != 0) {
            proxy = new CoreFieldsPopupElement();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CorePopupElement.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreVector getFields() {
        return CoreVector.createCoreVectorFromHandle(nativeGetFields(getHandle()));
    }

    public CoreArray getFormattedValues() {
        return CoreArray.createCoreArrayFromHandle(nativeGetFormattedValues(getHandle()));
    }

    public CoreArray getLabels() {
        return CoreArray.createCoreArrayFromHandle(nativeGetLabels(getHandle()));
    }

    public String getDescription() {
        byte[] bytes = nativeGetDescription(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setDescription(String value) {
        nativeSetDescription(getHandle(), value);
    }

    public String getTitle() {
        byte[] bytes = nativeGetTitle(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setTitle(String value) {
        nativeSetTitle(getHandle(), value);
    }
}
