package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native feature service layer id info object reached through mHandle.
 * Disposal is inherited from CoreIdInfo.
 */
public class CoreFeatureServiceLayerIdInfo extends CoreIdInfo {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native boolean nativeGetDefaultVisibility(long handle);
    private static native int nativeGetGeometryType(long handle);
    private static native double nativeGetMaxScale(long handle);
    private static native double nativeGetMinScale(long handle);
    private static native int nativeGetServiceType(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreFeatureServiceLayerIdInfo() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFeatureServiceLayerIdInfo createCoreFeatureServiceLayerIdInfoFromHandle(long handle) {
        CoreFeatureServiceLayerIdInfo proxy = null;
        if (handle != 0) {
            proxy = new CoreFeatureServiceLayerIdInfo();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreIdInfo.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreGeometryType getGeometryType() {
        return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
    }

    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    public CoreArcGISFeatureLayerInfoServiceType getServiceType() {
        return CoreArcGISFeatureLayerInfoServiceType.fromValue(nativeGetServiceType(getHandle()));
    }

    public boolean getDefaultVisibility() {
        return nativeGetDefaultVisibility(getHandle());
    }
}
