package com.sytenix.internal.jni;

/**
 * Java wrapper over one native simple fill symbol object.
 * The base class owns the handle and releases it once.
 */
public class CoreSimpleFillSymbol extends CoreFillSymbol {

    private CoreSimpleFillSymbol() {
    }

    public CoreSimpleFillSymbol(CoreSimpleFillSymbolStyle simpleFillSymbolStyle, CoreColor color, CoreLineSymbol outline) {
        this.mHandle = nativeCreate(simpleFillSymbolStyle.getValue(), color != null ? color.getHandle() : 0, outline != null ? outline.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSimpleFillSymbol createCoreSimpleFillSymbolFromHandle(long handle) {
        CoreSimpleFillSymbol result = null;
        if (handle != 0) {
            result = new CoreSimpleFillSymbol();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreFillSymbol.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreSimpleFillSymbolStyle getStyle() {
        return CoreSimpleFillSymbolStyle.fromValue(nativeGetStyle(getHandle()));
    }

    public void setStyle(CoreSimpleFillSymbolStyle value) {
        nativeSetStyle(getHandle(), value.getValue());
    }

    public CoreMultilayerPolygonSymbol toMultilayerSymbol() {
        return CoreMultilayerPolygonSymbol.createCoreMultilayerPolygonSymbolFromHandle(nativeToMultilayerSymbol(getHandle()));
    }

    private static native long nativeCreate(int simpleFillSymbolStyle, long color, long outline);

    private static native int nativeGetStyle(long handle);

    private static native void nativeSetStyle(long handle, int value);

    private static native long nativeToMultilayerSymbol(long handle);
}
