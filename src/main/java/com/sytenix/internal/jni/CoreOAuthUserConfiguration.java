/*
 * Wraps one native OAuth user configuration. The ten-argument constructor builds it from values,
 * fromJSON parses it from JSON text, and createCoreOAuthUserConfigurationFromHandle adopts an
 * existing handle. The getters read each field back from the native side: strings come back as
 * UTF-8 bytes, the UI style comes back as an int mapped through CoreUserInterfaceStyle.fromValue,
 * and JSON keys left over from parsing come back as dictionary handles. toJSON and hash also read
 * the native object. disposeInner is the one release path for close, dispose and finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native OAuthUserConfiguration handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreOAuthUserConfiguration implements Closeable, CoreJSONSerializable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * A value of 0 means no native object. Every getter passes it through getHandle.
     */
    protected long mHandle;

    private static native boolean nativeCanBeUsedForURL(long handle, String url);
    /**
     * The UI style crosses the boundary as its int value and not as the enum.
     */
    private static native long nativeCreate(String portalURL, String clientId, String redirectURL, String culture, int refreshTokenExpirationInterval, int refreshTokenExchangeInterval, int federatedTokenExpirationInterval, boolean showCancelButton, int userInterfaceStyle, boolean preferPrivateWebBrowserSession);
    public static native void nativeDestroy(long handle);
    private static native long nativeFromJSON(String string);
    private static native byte[] nativeGetClientId(long handle);
    private static native byte[] nativeGetCulture(long handle);
    private static native int nativeGetFederatedTokenExpirationInterval(long handle);
    private static native byte[] nativeGetPortalURL(long handle);
    private static native boolean nativeGetPreferPrivateWebBrowserSession(long handle);
    private static native byte[] nativeGetRedirectURL(long handle);
    private static native int nativeGetRefreshTokenExchangeInterval(long handle);
    private static native int nativeGetRefreshTokenExpirationInterval(long handle);
    private static native boolean nativeGetShowCancelButton(long handle);
    private static native long nativeGetUnknownJSON(long handle);
    private static native long nativeGetUnsupportedJSON(long handle);
    private static native int nativeGetUserInterfaceStyle(long handle);
    private static native long nativeHash(long handle);
    private static native byte[] nativeToJSON(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreOAuthUserConfiguration() {
        // Makes no native object: mHandle stays 0 until createCoreOAuthUserConfigurationFromHandle installs one.
    }

    public CoreOAuthUserConfiguration(String portalURL, String clientId, String redirectURL, String culture, int refreshTokenExpirationInterval, int refreshTokenExchangeInterval, int federatedTokenExpirationInterval, boolean showCancelButton, CoreUserInterfaceStyle userInterfaceStyle, boolean preferPrivateWebBrowserSession) {
        // userInterfaceStyle.getValue() is evaluated before nativeCreate, so a null style throws
        // NullPointerException and no native object is made. The string arguments are passed
        // through unchanged.
        this.mHandle = nativeCreate(portalURL, clientId, redirectURL, culture, refreshTokenExpirationInterval, refreshTokenExchangeInterval, federatedTokenExpirationInterval, showCancelButton, userInterfaceStyle.getValue(), preferPrivateWebBrowserSession);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreOAuthUserConfiguration createCoreOAuthUserConfigurationFromHandle(long handle) {
        CoreOAuthUserConfiguration result = null;
        if (handle != 0) {
            result = new CoreOAuthUserConfiguration();
            // mHandle is still 0 because the no-arg constructor creates nothing, so this branch
            // does not destroy anything before adoption.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public static CoreOAuthUserConfiguration fromJSON(String string) {
        // The native parse returns a handle, which is adopted. A 0 result, meaning nothing was
        // parsed, gives null rather than an exception thrown here.
        return CoreOAuthUserConfiguration.createCoreOAuthUserConfigurationFromHandle(nativeFromJSON(string));
    }

    public CoreDictionary getUnknownJSON() {
        // Wraps the dictionary handle for unknown JSON, giving null when the handle is 0.
        // getUnsupportedJSON below works the same way for its own dictionary.
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    public String getClientId() {
        // This is the decoding pattern shared by every string getter in this class: a null array
        // stays null, and any other array is decoded as UTF-8.
        byte[] bytes = nativeGetClientId(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getCulture() {
        byte[] bytes = nativeGetCulture(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public int getFederatedTokenExpirationInterval() {
        // The interval is returned as the raw int the native side stores, with no conversion here.
        return nativeGetFederatedTokenExpirationInterval(getHandle());
    }

    public String getPortalURL() {
        byte[] bytes = nativeGetPortalURL(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public boolean getPreferPrivateWebBrowserSession() {
        return nativeGetPreferPrivateWebBrowserSession(getHandle());
    }

    public String getRedirectURL() {
        byte[] bytes = nativeGetRedirectURL(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public int getRefreshTokenExchangeInterval() {
        return nativeGetRefreshTokenExchangeInterval(getHandle());
    }

    public int getRefreshTokenExpirationInterval() {
        return nativeGetRefreshTokenExpirationInterval(getHandle());
    }

    public boolean getShowCancelButton() {
        return nativeGetShowCancelButton(getHandle());
    }

    public CoreUserInterfaceStyle getUserInterfaceStyle() {
        // The stored int is mapped back to the enum, which undoes the getValue call made in the
        // constructor.
        return CoreUserInterfaceStyle.fromValue(nativeGetUserInterfaceStyle(getHandle()));
    }

    public boolean canBeUsedForURL(String url) {
        // The native side decides whether this configuration applies to the given URL string.
        return nativeCanBeUsedForURL(getHandle(), url);
    }

    public long hash() {
        // Returns the native hash as a long. Nothing in this class overrides hashCode or equals to
        // use it.
        return nativeHash(getHandle());
    }

    public String toJSON() {
        // Serialises the current native state. The result can be fed back to fromJSON to get a new
        // wrapper with its own handle.
        byte[] bytes = nativeToJSON(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle keeps a disposed wrapper from passing its old handle to any later
            // native call.
            this.mHandle = 0L;
        }
    }

    public long getHandle() {
        return this.mHandle;
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Release errors are printed to stderr rather than thrown, and super.finalize runs
            // regardless.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreOAuthUserConfiguration.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
