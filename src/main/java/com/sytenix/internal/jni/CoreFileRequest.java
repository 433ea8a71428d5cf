package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native file request object reached through mHandle.
 * Disposal is inherited from CoreRequest.
 */
public class CoreFileRequest extends CoreRequest {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }


    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreFileRequest() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFileRequest createCoreFileRequestFromHandle(long handle) {
        CoreFileRequest proxy = null;
        if (handle != 0) {
            proxy = new CoreFileRequest();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreRequest.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }
}
