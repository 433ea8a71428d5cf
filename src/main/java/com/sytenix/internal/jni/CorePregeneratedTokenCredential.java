package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native PregeneratedTokenCredential handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CorePregeneratedTokenCredential extends CoreArcGISCredential {

    private static native long nativeCreate(String url, long tokenInfo, String referer);
    private static native long nativeGetTokenInfo(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CorePregeneratedTokenCredential() {
        // Makes no native object: mHandle stays 0 until createCorePregeneratedTokenCredentialFromHandle installs one.
    }

    public CorePregeneratedTokenCredential(String url, CoreTokenInfo tokenInfo, String referer) {
        this.mHandle = nativeCreate(url, tokenInfo != null ? tokenInfo.getHandle() : 0L, referer);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CorePregeneratedTokenCredential createCorePregeneratedTokenCredentialFromHandle(long handle) {
        CorePregeneratedTokenCredential result = null;
        if (handle != 0) {
            result = new CorePregeneratedTokenCredential();
            if (result.mHandle != 0) {
                CoreArcGISCredential.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreTokenInfo getTokenInfo() {
        return CoreTokenInfo.createCoreTokenInfoFromHandle(nativeGetTokenInfo(getHandle()));
    }
}
