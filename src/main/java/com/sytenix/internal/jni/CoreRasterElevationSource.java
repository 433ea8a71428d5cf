package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native RasterElevationSource handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreRasterElevationSource extends CoreElevationSource {

    private static native long nativeCreate(long filePaths);
    private static native long nativeGetFilePaths(long handle);
    private static native long nativeGetFullExtent(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRasterElevationSource() {
        // Makes no native object: mHandle stays 0 until createCoreRasterElevationSourceFromHandle installs one.
    }

    public CoreRasterElevationSource(CoreVector filePaths) {
        this.mHandle = nativeCreate(filePaths != null ? filePaths.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRasterElevationSource createCoreRasterElevationSourceFromHandle(long handle) {
        CoreRasterElevationSource result = null;
        if (handle != 0) {
            result = new CoreRasterElevationSource();
            if (result.mHandle != 0) {
                CoreElevationSource.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreVector getFilePaths() {
        return CoreVector.createCoreVectorFromHandle(nativeGetFilePaths(getHandle()));
    }

    public CoreEnvelope getFullExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
    }
}
