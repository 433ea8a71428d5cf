package com.sytenix.internal.jni;

/**
 * Java wrapper over one native token credential object.
 * The base class owns the handle and releases it once.
 */
public class CoreTokenCredential extends CoreArcGISCredential {

    private CoreTokenCredential() {
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreTokenCredential createCoreTokenCredentialFromHandle(long handle) {
        CoreTokenCredential result = null;
        if (handle != 0) {
            result = new CoreTokenCredential();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreArcGISCredential.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public static CoreTask createAsync(String url, String username, String password, int tokenExpirationInterval) {
        return CoreTask.createCoreTaskFromHandle(nativeCreateAsync(url, username, password, tokenExpirationInterval));
    }

    public static CoreTask createNetworkSecuredAsync(String url, String username, int tokenExpirationInterval) {
        return CoreTask.createCoreTaskFromHandle(nativeCreateNetworkSecuredAsync(url, username, tokenExpirationInterval));
    }

    public static CoreTask createWithChallengeAsync(CoreArcGISAuthenticationChallenge challenge, String username, String password, int tokenExpirationInterval) {
        return CoreTask.createCoreTaskFromHandle(nativeCreateWithChallengeAsync(challenge != null ? challenge.getHandle() : 0, username, password, tokenExpirationInterval));
    }

    public int getTokenExpirationInterval() {
        return nativeGetTokenExpirationInterval(getHandle());
    }

    public CoreTask getTokenInfoAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeGetTokenInfoAsync(getHandle()));
    }

    private static native long nativeCreateAsync(String url, String username, String password, int tokenExpirationInterval);

    private static native long nativeCreateNetworkSecuredAsync(String url, String username, int tokenExpirationInterval);

    private static native long nativeCreateWithChallengeAsync(long challenge, String username, String password, int tokenExpirationInterval);

    private static native int nativeGetTokenExpirationInterval(long handle);

    private static native long nativeGetTokenInfoAsync(long handle);
}
