/*
 * Wraps a native simple marker symbol with a style, a color, a size and an optional line outline,
 * each read and written by native calls on the held handle. Object-valued properties cross as
 * handles. Setters send 0 for null, and getters wrap the returned handle in a new Java object. The
 * public constructor builds the native symbol directly, while the private one serves the handle
 * factory.
 */
package com.sytenix.internal.jni;

/**
 * Java wrapper over one native simple marker symbol object.
 * The base class owns the handle and releases it once.
 */
public class CoreSimpleMarkerSymbol extends CoreMarkerSymbol {

    private CoreSimpleMarkerSymbol() {
    }

    public CoreSimpleMarkerSymbol(CoreSimpleMarkerSymbolStyle simpleMarkerSymbolStyle, CoreColor color, float size) {
        // A null color becomes handle 0, but a null style throws NullPointerException at getValue.
        this.mHandle = nativeCreate(simpleMarkerSymbolStyle.getValue(), color != null ? color.getHandle() : 0, size);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSimpleMarkerSymbol createCoreSimpleMarkerSymbolFromHandle(long handle) {
        CoreSimpleMarkerSymbol result = null;
        if (handle != 0) {
            result = new CoreSimpleMarkerSymbol();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                // Uses the parent's nativeDestroy, since this class has no destroy of its own.
                CoreMarkerSymbol.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreMultilayerPointSymbol toMultilayerSymbol() {
        return CoreMultilayerPointSymbol.createCoreMultilayerPointSymbolFromHandle(nativeToMultilayerSymbol(getHandle()));
    }

    public CoreColor getColor() {
        // Each call wraps the returned handle in a new CoreColor rather than returning a cached
        // one.
        return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
    }

    public void setColor(CoreColor value) {
        // A null color is sent as handle 0 instead of throwing, unlike setStyle.
        nativeSetColor(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreSimpleLineSymbol getOutline() {
        // Each call wraps the returned handle in a new CoreSimpleLineSymbol that owns and destroys
        // that handle. A handle of 0 gives null.
        return CoreSimpleLineSymbol.createCoreSimpleLineSymbolFromHandle(nativeGetOutline(getHandle()));
    }

    public void setOutline(CoreSimpleLineSymbol value) {
        // Only the outline's handle is passed on, and this wrapper keeps no Java reference to the
        // argument.
        nativeSetOutline(getHandle(), value != null ? value.getHandle() : 0);
    }

    public float getSize() {
        return nativeGetSize(getHandle());
    }

    public void setSize(float value) {
        nativeSetSize(getHandle(), value);
    }

    public CoreSimpleMarkerSymbolStyle getStyle() {
        return CoreSimpleMarkerSymbolStyle.fromValue(nativeGetStyle(getHandle()));
    }

    public void setStyle(CoreSimpleMarkerSymbolStyle value) {
        // A null style throws NullPointerException here, before the native call.
        nativeSetStyle(getHandle(), value.getValue());
    }

    private static native long nativeCreate(int simpleMarkerSymbolStyle, long color, float size);

    private static native long nativeGetColor(long handle);

    private static native long nativeGetOutline(long handle);

    private static native float nativeGetSize(long handle);

    private static native int nativeGetStyle(long handle);

    private static native void nativeSetColor(long handle, long value);

    private static native void nativeSetOutline(long handle, long value);

    private static native void nativeSetSize(long handle, float value);

    private static native void nativeSetStyle(long handle, int value);

    private static native long nativeToMultilayerSymbol(long handle);
}
