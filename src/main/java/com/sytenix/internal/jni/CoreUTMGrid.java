package com.sytenix.internal.jni;

/**
 * Java wrapper over one native UTM grid object.
 * The base class owns the handle and releases it once.
 */
public class CoreUTMGrid extends CoreGrid {

    public CoreUTMGrid() {
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUTMGrid createCoreUTMGridFromHandle(long handle) {
        CoreUTMGrid result = null;
        if (handle != 0) {
            result = new CoreUTMGrid();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreGrid.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    private static native long nativeCreate();
}
