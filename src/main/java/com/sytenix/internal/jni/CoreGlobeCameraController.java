package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native globe camera controller object reached through mHandle.
 * Disposal is inherited from CoreCameraController.
 */
public class CoreGlobeCameraController extends CoreCameraController {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreate();

    public CoreGlobeCameraController() {
        mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGlobeCameraController createCoreGlobeCameraControllerFromHandle(long handle) {
        CoreGlobeCameraController proxy = null;
        if (handle != 0) {
            proxy = new CoreGlobeCameraController();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreCameraController.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }
}
