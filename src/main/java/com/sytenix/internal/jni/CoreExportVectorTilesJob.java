/*
 * Adds to the base job wrapper the reads for an export vector tiles job: its result, its
 * parameters, its portal item and two cache paths. Object values come back as handles wrapped by
 * each type's own factory. Paths come back as UTF-8 bytes decoded to strings, with null bytes
 * giving null.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native export vector tiles job, reached through the handle of CoreJob.
 */
public class CoreExportVectorTilesJob extends CoreJob {

    /**
     * Each native takes the handle held in the base class's mHandle.
     */
    private static native byte[] nativeGetItemResourceCachePath(long handle);
    private static native long nativeGetParameters(long handle);
    private static native long nativeGetPortalItem(long handle);
    private static native long nativeGetResult(long handle);
    private static native byte[] nativeGetVectorTileCachePath(long handle);

    private CoreExportVectorTilesJob() {
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreExportVectorTilesJob createCoreExportVectorTilesJobFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreExportVectorTilesJob wrapper = new CoreExportVectorTilesJob();
        // Any handle present after the base constructor runs is released with the base class's
        // destroy before the given handle is adopted.
        if (wrapper.mHandle != 0) {
            CoreJob.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreExportVectorTilesResult getResult() {
        // Gives null while the native result handle is 0, since the result factory maps 0 to null.
        // Otherwise it gives a new wrapper that the caller owns.
        return CoreExportVectorTilesResult.createCoreExportVectorTilesResultFromHandle(nativeGetResult(getHandle()));
    }

    public String getItemResourceCachePath() {
        // Null bytes give null. Otherwise the path is decoded as UTF-8.
        byte[] bytes = nativeGetItemResourceCachePath(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreExportVectorTilesParameters getParameters() {
        return CoreExportVectorTilesParameters.createCoreExportVectorTilesParametersFromHandle(nativeGetParameters(getHandle()));
    }

    public CorePortalItem getPortalItem() {
        return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
    }

    public String getVectorTileCachePath() {
        // Decoded the same way as the resource cache path above.
        byte[] bytes = nativeGetVectorTileCachePath(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }
}
