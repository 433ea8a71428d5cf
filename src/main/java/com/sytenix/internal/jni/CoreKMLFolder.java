package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native kml folder object reached through mHandle.
 * Disposal is inherited from CoreKMLContainer.
 */
public class CoreKMLFolder extends CoreKMLContainer {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreate();

    public CoreKMLFolder() {
        mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLFolder createCoreKMLFolderFromHandle(long handle) {
        CoreKMLFolder proxy = null;
        if (handle != 0) {
            proxy = new CoreKMLFolder();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLNode.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }
}
