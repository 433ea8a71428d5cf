/*
 * Wraps one native unique value renderer, created from field names, unique values, a default label
 * and a default symbol. Each getter and setter passes the inherited handle to a static native
 * method. Results that come back as handles are wrapped through the matching factory methods, and
 * label bytes are decoded as UTF-8.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native unique value renderer object.
 * The base class owns the handle and releases it once.
 */
public class CoreUniqueValueRenderer extends CoreRenderer {

    /**
     * Private, so only the adopting factory below uses it; it sets no handle of its own.
     */
    private CoreUniqueValueRenderer() {
    }

    public CoreUniqueValueRenderer(CoreVector fieldNames, CoreVector uniqueValues, String defaultLabel, CoreSymbol defaultSymbol) {
        // Each null wrapper argument becomes handle 0 in the native call, so nothing is
        // dereferenced on the Java side for a missing part.
        this.mHandle = nativeCreate(fieldNames != null ? fieldNames.getHandle() : 0, uniqueValues != null ? uniqueValues.getHandle() : 0, defaultLabel, defaultSymbol != null ? defaultSymbol.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUniqueValueRenderer createCoreUniqueValueRendererFromHandle(long handle) {
        CoreUniqueValueRenderer result = null;
        if (handle != 0) {
            result = new CoreUniqueValueRenderer();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreRenderer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public String getDefaultLabel() {
        byte[] bytes = nativeGetDefaultLabel(getHandle());
        // A null byte array from native code gives a null label, not an empty string.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setDefaultLabel(String value) {
        nativeSetDefaultLabel(getHandle(), value);
    }

    public CoreSymbol getDefaultSymbol() {
        return CoreSymbol.createFromHandle(nativeGetDefaultSymbol(getHandle()));
    }

    public void setDefaultSymbol(CoreSymbol value) {
        // A null symbol is sent as handle 0.
        nativeSetDefaultSymbol(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreVector getFieldNames() {
        return CoreVector.createCoreVectorFromHandle(nativeGetFieldNames(getHandle()));
    }

    public CoreVector getUniqueValues() {
        return CoreVector.createCoreVectorFromHandle(nativeGetUniqueValues(getHandle()));
    }

    private static native long nativeCreate(long fieldNames, long uniqueValues, String defaultLabel, long defaultSymbol);

    private static native byte[] nativeGetDefaultLabel(long handle);

    private static native long nativeGetDefaultSymbol(long handle);

    private static native long nativeGetFieldNames(long handle);

    private static native long nativeGetUniqueValues(long handle);

    private static native void nativeSetDefaultLabel(long handle, String value);

    private static native void nativeSetDefaultSymbol(long handle, long value);
}
