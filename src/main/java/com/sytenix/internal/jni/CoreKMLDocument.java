package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native kml document object reached through mHandle.
 * Disposal is inherited from CoreKMLContainer.
 */
public class CoreKMLDocument extends CoreKMLContainer {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreate();

    public CoreKMLDocument() {
        mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLDocument createCoreKMLDocumentFromHandle(long handle) {
        CoreKMLDocument proxy = null;
        if (handle != 0) {
            proxy = new CoreKMLDocument();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLNode.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }
}
