/*
 * Wraps a native simple line symbol. The public constructor builds the native object from enum
 * codes, a color handle and a width, and the factory adopts a handle returned by native code.
 * Getters map native int codes back to enums with fromValue, and setters send each enum's getValue
 * code, so both sides share one numbering.
 */
package com.sytenix.internal.jni;

/**
 * Java wrapper over one native simple line symbol object.
 * The base class owns the handle and releases it once.
 */
public class CoreSimpleLineSymbol extends CoreLineSymbol {

    /**
     * Sets no handle itself; only the factory below calls it, and the factory then overwrites
     * mHandle with the adopted handle.
     */
    private CoreSimpleLineSymbol() {
    }

    public CoreSimpleLineSymbol(CoreSimpleLineSymbolStyle simpleLineSymbolStyle, CoreColor color, float width, CoreSimpleLineSymbolMarkerStyle simpleLineSymbolMarkerStyle, CoreSimpleLineSymbolMarkerPlacement simpleLineSymbolMarkerPlacement) {
        // getValue is called on all three enums, so a null style, marker style or placement throws
        // NullPointerException before the native call. A null color is sent as handle 0.
        this.mHandle = nativeCreate(simpleLineSymbolStyle.getValue(), color != null ? color.getHandle() : 0, width, simpleLineSymbolMarkerStyle.getValue(), simpleLineSymbolMarkerPlacement.getValue());
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSimpleLineSymbol createCoreSimpleLineSymbolFromHandle(long handle) {
        CoreSimpleLineSymbol result = null;
        if (handle != 0) {
            result = new CoreSimpleLineSymbol();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                // Goes through the parent's nativeDestroy, since this class declares no destroy of
                // its own.
                CoreLineSymbol.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreSimpleLineSymbolMarkerPlacement getMarkerPlacement() {
        // The native int code is mapped back to its enum constant by fromValue.
        return CoreSimpleLineSymbolMarkerPlacement.fromValue(nativeGetMarkerPlacement(getHandle()));
    }

    public void setMarkerPlacement(CoreSimpleLineSymbolMarkerPlacement value) {
        // A null placement throws NullPointerException at getValue, so the native setter never
        // sees a missing value.
        nativeSetMarkerPlacement(getHandle(), value.getValue());
    }

    public CoreSimpleLineSymbolMarkerStyle getMarkerStyle() {
        return CoreSimpleLineSymbolMarkerStyle.fromValue(nativeGetMarkerStyle(getHandle()));
    }

    public void setMarkerStyle(CoreSimpleLineSymbolMarkerStyle value) {
        nativeSetMarkerStyle(getHandle(), value.getValue());
    }

    public CoreSimpleLineSymbolStyle getStyle() {
        return CoreSimpleLineSymbolStyle.fromValue(nativeGetStyle(getHandle()));
    }

    public void setStyle(CoreSimpleLineSymbolStyle value) {
        nativeSetStyle(getHandle(), value.getValue());
    }

    public CoreMultilayerPolylineSymbol toMultilayerSymbol() {
        // The new native handle goes straight to the multilayer polyline factory, and this
        // symbol's own handle is left as it was.
        return CoreMultilayerPolylineSymbol.createCoreMultilayerPolylineSymbolFromHandle(nativeToMultilayerSymbol(getHandle()));
    }

    private static native long nativeCreate(int simpleLineSymbolStyle, long color, float width, int simpleLineSymbolMarkerStyle, int simpleLineSymbolMarkerPlacement);

    private static native int nativeGetMarkerPlacement(long handle);

    private static native int nativeGetMarkerStyle(long handle);

    private static native int nativeGetStyle(long handle);

    private static native void nativeSetMarkerPlacement(long handle, int value);

    private static native void nativeSetMarkerStyle(long handle, int value);

    private static native void nativeSetStyle(long handle, int value);

    private static native long nativeToMultilayerSymbol(long handle);
}
