package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java proxy over a native image service raster object reached through mHandle.
 * Disposal is inherited from CoreRaster.
 */
public class CoreImageServiceRaster extends CoreRaster {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithUrl(String url);
    private static native long nativeGetMosaicRule(long handle);
    private static native long nativeGetRenderingRule(long handle);
    private static native long nativeGetServiceInfo(long handle);
    private static native byte[] nativeGetUrl(long handle);
    private static native void nativeSetMosaicRule(long handle, long value);
    private static native void nativeSetRenderingRule(long handle, long value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreImageServiceRaster() {
        super();
    }

    public CoreImageServiceRaster(String url) {
        mHandle = nativeCreateWithUrl(url);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreImageServiceRaster createCoreImageServiceRasterFromHandle(long handle) {
        CoreImageServiceRaster proxy = null;
        if (handle != 0) {
            proxy = new CoreImageServiceRaster();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreRaster.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public String getUrl() {
        byte[] bytes = nativeGetUrl(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreMosaicRule getMosaicRule() {
        return CoreMosaicRule.createCoreMosaicRuleFromHandle(nativeGetMosaicRule(getHandle()));
    }

    public void setMosaicRule(CoreMosaicRule value) {
        nativeSetMosaicRule(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreRenderingRule getRenderingRule() {
        return CoreRenderingRule.createCoreRenderingRuleFromHandle(nativeGetRenderingRule(getHandle()));
    }

    public void setRenderingRule(CoreRenderingRule value) {
        nativeSetRenderingRule(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreArcGISImageServiceInfo getServiceInfo() {
        return CoreArcGISImageServiceInfo.createCoreArcGISImageServiceInfoFromHandle(nativeGetServiceInfo(getHandle()));
    }
}
