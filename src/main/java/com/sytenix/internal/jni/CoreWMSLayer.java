package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native wms layer object.
 * The base class owns the handle and releases it once.
 */
public class CoreWMSLayer extends CoreImageAdjustmentLayer implements CoreRefreshable, CoreTimeAware {

    private CoreWMSLayer() {
    }

    public CoreWMSLayer(CoreItem item) {
        this.mHandle = nativeCreateWithItem(item != null ? item.getHandle() : 0);
    }

    public CoreWMSLayer(String url, CoreVector p1) {
        this.mHandle = nativeCreateWithUrlP1(url, p1 != null ? p1.getHandle() : 0);
    }

    public CoreWMSLayer(CoreVector p0) {
        this.mHandle = nativeCreateWithP0(p0 != null ? p0.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreWMSLayer createCoreWMSLayerFromHandle(long handle) {
        CoreWMSLayer result = null;
        if (handle != 0) {
            result = new CoreWMSLayer();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreImageAdjustmentLayer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreDictionary getCustomParameters() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCustomParameters(getHandle()));
    }

    public CoreVector getLayerInfos() {
        return CoreVector.createCoreVectorFromHandle(nativeGetLayerInfos(getHandle()));
    }

    public CoreVector getLayerNames() {
        return CoreVector.createCoreVectorFromHandle(nativeGetLayerNames(getHandle()));
    }

    public CoreMapServiceImageFormat getPreferredImageFormat() {
        return CoreMapServiceImageFormat.fromValue(nativeGetPreferredImageFormat(getHandle()));
    }

    public void setPreferredImageFormat(CoreMapServiceImageFormat mapServiceImageFormat) {
        nativeSetPreferredImageFormat(getHandle(), mapServiceImageFormat.getValue());
    }

    public CoreArrayObservable getSublayers() {
        return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetSublayers(getHandle()));
    }

    public String getURL() {
        byte[] bytes = nativeGetURL(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreWMSVersion getVersion() {
        return CoreWMSVersion.fromValue(nativeGetVersion(getHandle()));
    }

    private static native long nativeCreateWithItem(long item);

    private static native long nativeCreateWithP0(long p0);

    private static native long nativeCreateWithUrlP1(String url, long p1);

    private static native long nativeGetCustomParameters(long handle);

    private static native long nativeGetLayerInfos(long handle);

    private static native long nativeGetLayerNames(long handle);

    private static native int nativeGetPreferredImageFormat(long handle);

    private static native long nativeGetSublayers(long handle);

    private static native byte[] nativeGetURL(long handle);

    private static native int nativeGetVersion(long handle);

    private static native void nativeSetPreferredImageFormat(long handle, int mapServiceImageFormat);
}
