/*
 * Wraps a native features parameter that holds either a feature set element or a URL, and reaches
 * it through the inherited mHandle. Each constructor stores the handle returned by a different
 * native factory. The getters and setters forward that handle along with their argument, and
 * fetchOutputFeaturesAsync wraps the returned native task as a CoreTask. Object arguments reach
 * native code as their handles, with null sent as 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java proxy over a native geoprocessing features object reached through mHandle.
 * Disposal is inherited from CoreGeoprocessingParameter.
 */
public class CoreGeoprocessingFeatures extends CoreGeoprocessingParameter {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreate();
    private static native long nativeCreateWithFeatureSet(long featureSet);
    private static native long nativeCreateWithUrl(String url);
    private static native long nativeFetchOutputFeaturesAsync(long handle);
    private static native boolean nativeGetCanFetchOutputFeatures(long handle);
    private static native long nativeGetFeatures(long handle);
    private static native byte[] nativeGetURL(long handle);
    private static native void nativeSetFeatures(long handle, long value);
    private static native void nativeSetURL(long handle, String value);

    public CoreGeoprocessingFeatures() {
        // createCoreGeoprocessingFeaturesFromHandle also calls this constructor, and it destroys
        // the native object made here right away so the adopted handle can take its place.
        mHandle = nativeCreate();
    }

    public CoreGeoprocessingFeatures(String url) {
        mHandle = nativeCreateWithUrl(url);
    }

    public CoreGeoprocessingFeatures(CoreElement featureSet) {
        // A null featureSet is passed as handle 0 instead of causing an exception.
        mHandle = nativeCreateWithFeatureSet(featureSet != null ? featureSet.getHandle() : 0);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeoprocessingFeatures createCoreGeoprocessingFeaturesFromHandle(long handle) {
        CoreGeoprocessingFeatures proxy = null;
        if (handle != 0) {
            proxy = new CoreGeoprocessingFeatures();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeoprocessingParameter.nativeDestroy(proxy.mHandle);
            }
            // From here on, the proxy owns the adopted handle and releases it through the
            // inherited dispose path.
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public boolean getCanFetchOutputFeatures() {
        return nativeGetCanFetchOutputFeatures(getHandle());
    }

    public CoreElement getFeatures() {
        return CoreElement.createCoreElementFromHandle(nativeGetFeatures(getHandle()));
    }

    public void setFeatures(CoreElement value) {
        nativeSetFeatures(getHandle(), value != null ? value.getHandle() : 0);
    }

    public String getURL() {
        byte[] bytes = nativeGetURL(getHandle());
        // Native text comes back as UTF-8 bytes, and a null array becomes a null String, not an
        // empty one.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setURL(String value) {
        nativeSetURL(getHandle(), value);
    }

    public CoreTask fetchOutputFeaturesAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeFetchOutputFeaturesAsync(getHandle()));
    }
}
