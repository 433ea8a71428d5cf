/*
 * Exposes the properties of one native class breaks renderer as getter and setter pairs, using the
 * handle inherited from CoreRenderer. Each accessor passes that handle to a static native method.
 * Strings arrive as UTF-8 byte arrays and are decoded here, with a null array giving null. Symbols
 * and class breaks come back as handles and are rewrapped through their factories, and enums
 * travel as ints through fromValue and getValue. Wrapped arguments are passed as their handles,
 * with null sent as 0. Releasing the native object goes through CoreRenderer.nativeDestroy.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native class breaks renderer, reached through the handle of CoreRenderer.
 */
public class CoreClassBreaksRenderer extends CoreRenderer {

    private static native long nativeClone(long handle);
    private static native long nativeCreate(String fieldName, long classBreaks);
    private static native long nativeGetBackgroundFillSymbol(long handle);
    private static native long nativeGetClassBreaks(long handle);
    private static native int nativeGetClassificationMethod(long handle);
    private static native byte[] nativeGetDefaultLabel(long handle);
    private static native long nativeGetDefaultSymbol(long handle);
    private static native byte[] nativeGetFieldName(long handle);
    private static native double nativeGetMinValue(long handle);
    private static native byte[] nativeGetNormalizationField(long handle);
    private static native double nativeGetNormalizationTotal(long handle);
    private static native int nativeGetNormalizationType(long handle);
    private static native void nativeSetBackgroundFillSymbol(long handle, long backgroundFillSymbol);
    private static native void nativeSetDefaultLabel(long handle, String defaultLabel);
    private static native void nativeSetDefaultSymbol(long handle, long defaultSymbol);
    private static native void nativeSetFieldName(long handle, String fieldName);
    private static native void nativeSetMinValue(long handle, double minValue);
    private static native void nativeSetNormalizationField(long handle, String normalizationField);
    private static native void nativeSetNormalizationTotal(long handle, double normalizationTotal);
    private static native void nativeSetNormalizationType(long handle, int normalizationType);

    /**
     * Used only by createCoreClassBreaksRendererFromHandle, which assigns the adopted handle right
     * after construction.
     */
    private CoreClassBreaksRenderer() {
    }

    /**
     * Builds a new native renderer from the field name and the handle of the class breaks vector;
     * a null vector is sent as handle 0.
     */
    public CoreClassBreaksRenderer(String fieldName, CoreVector classBreaks) {
        mHandle = nativeCreate(fieldName, classBreaks != null ? classBreaks.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreClassBreaksRenderer createCoreClassBreaksRendererFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreClassBreaksRenderer wrapper = new CoreClassBreaksRenderer();
        // If the CoreRenderer constructor left a nonzero handle, it is destroyed before being
        // overwritten, so that native object is not lost without release.
        if (wrapper.mHandle != 0) {
            CoreRenderer.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreClassBreaksRenderer clone() {
        // Native code makes the copy and returns a new handle, which gets its own wrapper.
        // Disposing the clone releases only that copy, not the original.
        return CoreClassBreaksRenderer.createCoreClassBreaksRendererFromHandle(nativeClone(getHandle()));
    }

    public CoreSymbol getBackgroundFillSymbol() {
        // Each call wraps the handle that native code returns in a new CoreSymbol object.
        return CoreSymbol.createFromHandle(nativeGetBackgroundFillSymbol(getHandle()));
    }

    public void setBackgroundFillSymbol(CoreSymbol backgroundFillSymbol) {
        // Passing null clears the symbol, because null is sent to native code as handle 0.
        nativeSetBackgroundFillSymbol(getHandle(), backgroundFillSymbol != null ? backgroundFillSymbol.getHandle() : 0L);
    }

    public CoreVector getClassBreaks() {
        // Returns a new CoreVector wrapper that adopts the handle native code returns.
        return CoreVector.createCoreVectorFromHandle(nativeGetClassBreaks(getHandle()));
    }

    public CoreRendererClassificationMethod getClassificationMethod() {
        // The native int is mapped to the enum with fromValue.
        return CoreRendererClassificationMethod.fromValue(nativeGetClassificationMethod(getHandle()));
    }

    public String getDefaultLabel() {
        // The native side returns raw UTF-8 bytes. For example, the bytes 0x61 0x62 decode to
        // "ab", and a null array gives null rather than an empty string.
        byte[] bytes = nativeGetDefaultLabel(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setDefaultLabel(String defaultLabel) {
        nativeSetDefaultLabel(getHandle(), defaultLabel);
    }

    public CoreSymbol getDefaultSymbol() {
        return CoreSymbol.createFromHandle(nativeGetDefaultSymbol(getHandle()));
    }

    public void setDefaultSymbol(CoreSymbol defaultSymbol) {
        // Null is sent as handle 0, the same as for the background fill symbol.
        nativeSetDefaultSymbol(getHandle(), defaultSymbol != null ? defaultSymbol.getHandle() : 0L);
    }

    public String getFieldName() {
        byte[] bytes = nativeGetFieldName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setFieldName(String fieldName) {
        // Strings are passed to native code as Java strings; only the getters decode UTF-8 bytes.
        nativeSetFieldName(getHandle(), fieldName);
    }

    public double getMinValue() {
        return nativeGetMinValue(getHandle());
    }

    public void setMinValue(double minValue) {
        // The double is passed to native code as given, with no range check on the Java side.
        nativeSetMinValue(getHandle(), minValue);
    }

    public String getNormalizationField() {
        byte[] bytes = nativeGetNormalizationField(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setNormalizationField(String normalizationField) {
        // As with the other string setters, null is passed through to native code unchanged.
        nativeSetNormalizationField(getHandle(), normalizationField);
    }

    public double getNormalizationTotal() {
        return nativeGetNormalizationTotal(getHandle());
    }

    public void setNormalizationTotal(double normalizationTotal) {
        nativeSetNormalizationTotal(getHandle(), normalizationTotal);
    }

    public CoreRendererNormalizationType getNormalizationType() {
        return CoreRendererNormalizationType.fromValue(nativeGetNormalizationType(getHandle()));
    }

    public void setNormalizationType(CoreRendererNormalizationType normalizationType) {
        // Converts the enum to its int with getValue, so a null argument throws
        // NullPointerException before the native call is made.
        nativeSetNormalizationType(getHandle(), normalizationType.getValue());
    }
}
