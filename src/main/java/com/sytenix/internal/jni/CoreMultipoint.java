package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native Multipoint handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreMultipoint extends CoreGeometry {

    private static native long nativeGetPoints(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMultipoint() {
        // Makes no native object: mHandle stays 0 until createCoreMultipointFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMultipoint createCoreMultipointFromHandle(long handle) {
        CoreMultipoint result = null;
        if (handle != 0) {
            result = new CoreMultipoint();
            if (result.mHandle != 0) {
                CoreGeometry.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreImmutablePointCollection getPoints() {
        return CoreImmutablePointCollection.createCoreImmutablePointCollectionFromHandle(nativeGetPoints(getHandle()));
    }
}
