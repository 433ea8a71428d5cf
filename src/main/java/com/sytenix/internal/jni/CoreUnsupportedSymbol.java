package com.sytenix.internal.jni;

/**
 * Java wrapper over one native unsupported symbol object.
 * The base class owns the handle and releases it once.
 */
public class CoreUnsupportedSymbol extends CoreSymbol {

    private CoreUnsupportedSymbol() {
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUnsupportedSymbol createCoreUnsupportedSymbolFromHandle(long handle) {
        CoreUnsupportedSymbol result = null;
        if (handle != 0) {
            result = new CoreUnsupportedSymbol();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreSymbol.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }
}
