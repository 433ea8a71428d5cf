package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java proxy over a native feature fence parameters object reached through mHandle.
 * Disposal is inherited from CoreFenceParameters.
 */
public class CoreFeatureFenceParameters extends CoreFenceParameters {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithFeatureTableBufferDistance(long featureTable, double bufferDistance);
    private static native long nativeGetAreaOfInterest(long handle);
    private static native long nativeGetFeatureTable(long handle);
    private static native byte[] nativeGetWhereClause(long handle);
    private static native void nativeSetAreaOfInterest(long handle, long value);
    private static native void nativeSetWhereClause(long handle, String value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreFeatureFenceParameters() {
        super();
    }

    public CoreFeatureFenceParameters(CoreFeatureTable featureTable, double bufferDistance) {
        mHandle = nativeCreateWithFeatureTableBufferDistance(featureTable != null ? featureTable.getHandle() : 0, bufferDistance);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFeatureFenceParameters createCoreFeatureFenceParametersFromHandle(long handle) {
        CoreFeatureFenceParameters proxy = null;
        if (handle != 0) {
            proxy = new CoreFeatureFenceParameters();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreFenceParameters.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreGeometry getAreaOfInterest() {
        return CoreGeometry.createFromHandle(nativeGetAreaOfInterest(getHandle()));
    }

    public void setAreaOfInterest(CoreGeometry value) {
        nativeSetAreaOfInterest(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreFeatureTable getFeatureTable() {
        return CoreFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
    }

    public String getWhereClause() {
        byte[] bytes = nativeGetWhereClause(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setWhereClause(String value) {
        nativeSetWhereClause(getHandle(), value);
    }
}
