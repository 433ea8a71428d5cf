package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native feature edit result object reached through mHandle.
 * Disposal is inherited from CoreEditResult.
 */
public class CoreFeatureEditResult extends CoreEditResult {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeGetAttachmentResults(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreFeatureEditResult() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFeatureEditResult createCoreFeatureEditResultFromHandle(long handle) {
        CoreFeatureEditResult proxy = null;
        if (handle != 0) {
            proxy = new CoreFeatureEditResult();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreEditResult.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreArray getAttachmentResults() {
        return CoreArray.createCoreArrayFromHandle(nativeGetAttachmentResults(getHandle()));
    }
}
