package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native simple renderer object.
 * The base class owns the handle and releases it once.
 */
public class CoreSimpleRenderer extends CoreRenderer {

    private CoreSimpleRenderer() {
    }

    public CoreSimpleRenderer(CoreSymbol symbol) {
        this.mHandle = nativeCreate(symbol != null ? symbol.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSimpleRenderer createCoreSimpleRendererFromHandle(long handle) {
        CoreSimpleRenderer result = null;
        if (handle != 0) {
            result = new CoreSimpleRenderer();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreRenderer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public String getDescription() {
        byte[] bytes = nativeGetDescription(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setDescription(String value) {
        nativeSetDescription(getHandle(), value);
    }

    public String getLabel() {
        byte[] bytes = nativeGetLabel(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setLabel(String value) {
        nativeSetLabel(getHandle(), value);
    }

    public CoreSymbol getSymbol() {
        return CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
    }

    public void setSymbol(CoreSymbol value) {
        nativeSetSymbol(getHandle(), value != null ? value.getHandle() : 0);
    }

    private static native long nativeCreate(long symbol);

    private static native byte[] nativeGetDescription(long handle);

    private static native byte[] nativeGetLabel(long handle);

    private static native long nativeGetSymbol(long handle);

    private static native void nativeSetDescription(long handle, String value);

    private static native void nativeSetLabel(long handle, String value);

    private static native void nativeSetSymbol(long handle, long value);
}
