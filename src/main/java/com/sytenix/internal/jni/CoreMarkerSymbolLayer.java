package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native MarkerSymbolLayer handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreMarkerSymbolLayer extends CoreSymbolLayer {

    private static native long nativeGetAnchor(long handle);
    private static native double nativeGetHeading(long handle);
    private static native double nativeGetOffsetX(long handle);
    private static native double nativeGetOffsetY(long handle);
    private static native double nativeGetSize(long handle);
    private static native void nativeSetAnchor(long handle, long value);
    private static native void nativeSetHeading(long handle, double value);
    private static native void nativeSetOffsetX(long handle, double value);
    private static native void nativeSetOffsetY(long handle, double value);
    private static native void nativeSetSize(long handle, double value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMarkerSymbolLayer() {
        // Makes no native object: mHandle stays 0 until createCoreMarkerSymbolLayerFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMarkerSymbolLayer createCoreMarkerSymbolLayerFromHandle(long handle) {
        CoreMarkerSymbolLayer result = null;
        if (handle != 0) {
            result = new CoreMarkerSymbolLayer();
            if (result.mHandle != 0) {
                CoreSymbolLayer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreSymbolAnchor getAnchor() {
        return CoreSymbolAnchor.createCoreSymbolAnchorFromHandle(nativeGetAnchor(getHandle()));
    }

    public void setAnchor(CoreSymbolAnchor value) {
        nativeSetAnchor(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public double getHeading() {
        return nativeGetHeading(getHandle());
    }

    public void setHeading(double value) {
        nativeSetHeading(getHandle(), value);
    }

    public double getOffsetX() {
        return nativeGetOffsetX(getHandle());
    }

    public void setOffsetX(double value) {
        nativeSetOffsetX(getHandle(), value);
    }

    public double getOffsetY() {
        return nativeGetOffsetY(getHandle());
    }

    public void setOffsetY(double value) {
        nativeSetOffsetY(getHandle(), value);
    }

    public double getSize() {
        return nativeGetSize(getHandle());
    }

    public void setSize(double value) {
        nativeSetSize(getHandle(), value);
    }
}
