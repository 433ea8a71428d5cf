package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native graphic fence parameters object reached through mHandle.
 * Disposal is inherited from CoreFenceParameters.
 */
public class CoreGraphicFenceParameters extends CoreFenceParameters {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithArrayBufferDistance(long array, double bufferDistance);
    private static native long nativeCreateWithBufferDistance(double bufferDistance);
    private static native long nativeGetGraphics(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGraphicFenceParameters() {
        super();
    }

    public CoreGraphicFenceParameters(CoreArray array, double bufferDistance) {
        mHandle = nativeCreateWithArrayBufferDistance(array != null ? array.getHandle() : 0, bufferDistance);
    }

    public CoreGraphicFenceParameters(double bufferDistance) {
        mHandle = nativeCreateWithBufferDistance(bufferDistance);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGraphicFenceParameters createCoreGraphicFenceParametersFromHandle(long handle) {
        CoreGraphicFenceParameters proxy = null;
        if (handle != 0) {
            proxy = new CoreGraphicFenceParameters();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreFenceParameters.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreVector getGraphics() {
        return CoreVector.createCoreVectorFromHandle(nativeGetGraphics(getHandle()));
    }
}
