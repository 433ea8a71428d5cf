package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native kml photo overlay object reached through mHandle.
 * Disposal is inherited from CoreKMLNode.
 */
public class CoreKMLPhotoOverlay extends CoreKMLNode {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }


    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreKMLPhotoOverlay() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLPhotoOverlay createCoreKMLPhotoOverlayFromHandle(long handle) {
        CoreKMLPhotoOverlay proxy = null;
        if (handle != 0) {
            proxy = new CoreKMLPhotoOverlay();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLNode.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }
}
