package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native Multipart handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreMultipart extends CoreGeometry {

    private static native long nativeGetParts(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMultipart() {
        // Makes no native object: mHandle stays 0 until createCoreMultipartFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMultipart createCoreMultipartFromHandle(long handle) {
        CoreMultipart result = null;
        if (handle != 0) {
            result = new CoreMultipart();
            if (result.mHandle != 0) {
                CoreGeometry.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreImmutablePartCollection getParts() {
        return CoreImmutablePartCollection.createCoreImmutablePartCollectionFromHandle(nativeGetParts(getHandle()));
    }
}
