package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native MapServiceLayerIdInfo handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreMapServiceLayerIdInfo extends CoreIdInfo {

    private static native boolean nativeGetDefaultVisibility(long handle);
    private static native double nativeGetMaxScale(long handle);
    private static native double nativeGetMinScale(long handle);
    private static native long nativeGetParentLayerId(long handle);
    private static native int nativeGetServiceType(long handle);
    private static native long nativeGetSublayerIds(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMapServiceLayerIdInfo() {
        // Makes no native object: mHandle stays 0 until createCoreMapServiceLayerIdInfoFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMapServiceLayerIdInfo createCoreMapServiceLayerIdInfoFromHandle(long handle) {
        CoreMapServiceLayerIdInfo result = null;
        if (handle != 0) {
            result = new CoreMapServiceLayerIdInfo();
            if (result.mHandle != 0) {
                CoreIdInfo.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    public long getParentLayerId() {
        return nativeGetParentLayerId(getHandle());
    }

    public CoreArcGISMapServiceSublayerType getServiceType() {
        return CoreArcGISMapServiceSublayerType.fromValue(nativeGetServiceType(getHandle()));
    }

    public CoreArray getSublayerIds() {
        return CoreArray.createFromHandle(nativeGetSublayerIds(getHandle()));
    }

    public boolean getDefaultVisibility() {
        return nativeGetDefaultVisibility(getHandle());
    }
}
