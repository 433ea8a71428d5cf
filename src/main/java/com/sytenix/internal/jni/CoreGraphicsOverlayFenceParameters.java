package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native graphics overlay fence parameters object reached through mHandle.
 * Disposal is inherited from CoreFenceParameters.
 */
public class CoreGraphicsOverlayFenceParameters extends CoreFenceParameters {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithGraphicsOverlayBufferDistance(long graphicsOverlay, double bufferDistance);
    private static native long nativeGetGraphicsOverlay(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGraphicsOverlayFenceParameters() {
        super();
    }

    public CoreGraphicsOverlayFenceParameters(CoreGraphicsOverlay graphicsOverlay, double bufferDistance) {
        mHandle = nativeCreateWithGraphicsOverlayBufferDistance(graphicsOverlay != null ? graphicsOverlay.getHandle() : 0, bufferDistance);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGraphicsOverlayFenceParameters createCoreGraphicsOverlayFenceParametersFromHandle(long handle) {
        CoreGraphicsOverlayFenceParameters proxy = null;
        if (handle != 0) {
            proxy = new CoreGraphicsOverlayFenceParameters();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreFenceParameters.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreGraphicsOverlay getGraphicsOverlay() {
        return CoreGraphicsOverlay.createCoreGraphicsOverlayFromHandle(nativeGetGraphicsOverlay(getHandle()));
    }
}
