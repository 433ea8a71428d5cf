package com.sytenix.internal.jni;

/**
 * Java wrapper over one native unsupported renderer object.
 * The base class owns the handle and releases it once.
 */
public class CoreUnsupportedRenderer extends CoreRenderer {

    private CoreUnsupportedRenderer() {
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUnsupportedRenderer createCoreUnsupportedRendererFromHandle(long handle) {
        CoreUnsupportedRenderer result = null;
        if (handle != 0) {
            result = new CoreUnsupportedRenderer();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreRenderer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }
}
