package com.sytenix.internal.jni;

/**
 * Java wrapper over one native tile request object.
 * The base class owns the handle and releases it once.
 */
public class CoreTileRequest extends CoreRequest {

    private CoreTileRequest() {
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreTileRequest createCoreTileRequestFromHandle(long handle) {
        CoreTileRequest result = null;
        if (handle != 0) {
            result = new CoreTileRequest();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreRequest.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public boolean getIsNoDataTile() {
        return nativeGetIsNoDataTile(getHandle());
    }

    public void handleResponseNoDataTile() {
        nativeHandleResponseNoDataTile(getHandle());
    }

    private static native boolean nativeGetIsNoDataTile(long handle);

    private static native void nativeHandleResponseNoDataTile(long handle);
}
