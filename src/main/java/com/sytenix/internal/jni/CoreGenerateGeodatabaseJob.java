package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native generate geodatabase job object reached through mHandle.
 * Disposal is inherited from CoreJob.
 */
public class CoreGenerateGeodatabaseJob extends CoreJob {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeGetResult(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGenerateGeodatabaseJob() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGenerateGeodatabaseJob createCoreGenerateGeodatabaseJobFromHandle(long handle) {
        CoreGenerateGeodatabaseJob proxy = null;
        if (handle != 0) {
            proxy = new CoreGenerateGeodatabaseJob();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreJob.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreGeodatabase getResult() {
        return CoreGeodatabase.createCoreGeodatabaseFromHandle(nativeGetResult(getHandle()));
    }
}
