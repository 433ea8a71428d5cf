package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java proxy over a native integrated mesh layer object reached through mHandle.
 * Disposal is inherited from CoreLayer.
 */
public class CoreIntegratedMeshLayer extends CoreLayer {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithItem(long item);
    private static native long nativeCreateWithUri(String uri);
    private static native double nativeGetAltitudeOffset(long handle);
    private static native long nativeGetAltitudeUnit(long handle);
    private static native byte[] nativeGetUri(long handle);
    private static native void nativeSetAltitudeOffset(long handle, double value);
    private static native void nativeSetAltitudeUnit(long handle, long value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreIntegratedMeshLayer() {
        super();
    }

    public CoreIntegratedMeshLayer(CoreItem item) {
        mHandle = nativeCreateWithItem(item != null ? item.getHandle() : 0);
    }

    public CoreIntegratedMeshLayer(String uri) {
        mHandle = nativeCreateWithUri(uri);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreIntegratedMeshLayer createCoreIntegratedMeshLayerFromHandle(long handle) {
        CoreIntegratedMeshLayer proxy = null;
        if (handle != 0) {
            proxy = new CoreIntegratedMeshLayer();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreLayer.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public String getUri() {
        byte[] bytes = nativeGetUri(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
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
        nativeSetAltitudeUnit(getHandle(), value != null ? value.getHandle() : 0);
    }
}
