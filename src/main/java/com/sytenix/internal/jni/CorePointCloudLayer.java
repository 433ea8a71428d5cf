package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper that owns one native PointCloudLayer handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CorePointCloudLayer extends CoreLayer {

    private static native long nativeCreateWithItem(long item);
    private static native long nativeCreateWithUri(String uri);
    private static native double nativeGetAltitudeOffset(long handle);
    private static native long nativeGetAltitudeUnit(long handle);
    private static native byte[] nativeGetUri(long handle);
    private static native void nativeSetAltitudeOffset(long handle, double value);
    private static native void nativeSetAltitudeUnit(long handle, long value);
    private static native void nativeSetUri(long handle, String value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CorePointCloudLayer() {
        // Makes no native object: mHandle stays 0 until createCorePointCloudLayerFromHandle installs one.
    }

    public CorePointCloudLayer(CoreItem item) {
        this.mHandle = nativeCreateWithItem(item != null ? item.getHandle() : 0L);
    }

    public CorePointCloudLayer(String uri) {
        this.mHandle = nativeCreateWithUri(uri);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CorePointCloudLayer createCorePointCloudLayerFromHandle(long handle) {
        CorePointCloudLayer result = null;
        if (handle != 0) {
            result = new CorePointCloudLayer();
            if (result.mHandle != 0) {
                CoreLayer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public double getAltitudeOffset() {
        return nativeGetAltitudeOffset(getHandle());
    }

    public void setAltitudeOffset(double value) {
        nativeSetAltitudeOffset(getHandle(), value);
    }

    public CoreLinearUnit getAltitudeUnit() {
        return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetAltitudeUnit(getHandle()));
    }

    public void setAltitudeUnit(CoreLinearUnit value) {
        nativeSetAltitudeUnit(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public String getUri() {
        byte[] bytes = nativeGetUri(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setUri(String value) {
        nativeSetUri(getHandle(), value);
    }
}
