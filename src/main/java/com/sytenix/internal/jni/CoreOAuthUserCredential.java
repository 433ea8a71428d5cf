package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper that owns one native OAuthUserCredential handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreOAuthUserCredential extends CoreArcGISCredential {

    private static native long nativeCreateWithLoginContextAsync(long configuration, Object loginContext);
    private static native byte[] nativeGetAuthorizationCode(long handle);
    private static native long nativeGetConfiguration(long handle);
    private static native long nativeGetTokenInfoAsync(long handle);
    private static native long nativeRevokeTokenAsync(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreOAuthUserCredential() {
        // Makes no native object: mHandle stays 0 until createCoreOAuthUserCredentialFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreOAuthUserCredential createCoreOAuthUserCredentialFromHandle(long handle) {
        CoreOAuthUserCredential result = null;
        if (handle != 0) {
            result = new CoreOAuthUserCredential();
            if (result.mHandle != 0) {
                CoreArcGISCredential.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public static CoreTask createWithLoginContextAsync(CoreOAuthUserConfiguration configuration, Object loginContext) {
        return CoreTask.createCoreTaskFromHandle(nativeCreateWithLoginContextAsync(configuration != null ? configuration.getHandle() : 0L, loginContext));
    }

    public CoreOAuthUserConfiguration getConfiguration() {
        return CoreOAuthUserConfiguration.createCoreOAuthUserConfigurationFromHandle(nativeGetConfiguration(getHandle()));
    }

    public String getAuthorizationCode() {
        byte[] bytes = nativeGetAuthorizationCode(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreTask revokeTokenAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeRevokeTokenAsync(getHandle()));
    }

    public CoreTask getTokenInfoAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeGetTokenInfoAsync(getHandle()));
    }
}
