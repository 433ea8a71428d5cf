/*
 * Wraps one native OAuth token record and exposes its fields through read-only getters. The access
 * and refresh tokens arrive as UTF-8 bytes, and the three dates arrive as handles wrapped by
 * CoreDateTime. Only createCoreOAuthUserTokenInfoFromHandle supplies a handle, since the no-arg
 * constructor creates nothing. disposeInner releases the handle once for close, dispose or
 * finalize and then zeroes it.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native OAuthUserTokenInfo handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreOAuthUserTokenInfo implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * A value of 0 means no native object. Every getter passes it through getHandle.
     */
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetAccessToken(long handle);
    /**
     * Dates are returned as native handles, and each getter below wraps the handle in a new
     * CoreDateTime.
     */
    private static native long nativeGetExpirationDate(long handle);
    private static native boolean nativeGetIsSSLRequired(long handle);
    private static native byte[] nativeGetRefreshToken(long handle);
    private static native long nativeGetRefreshTokenExchangeDate(long handle);
    private static native long nativeGetRefreshTokenExpirationDate(long handle);
    private static native long nativeHash(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreOAuthUserTokenInfo() {
        // Makes no native object: mHandle stays 0 until createCoreOAuthUserTokenInfoFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreOAuthUserTokenInfo createCoreOAuthUserTokenInfoFromHandle(long handle) {
        CoreOAuthUserTokenInfo result = null;
        if (handle != 0) {
            result = new CoreOAuthUserTokenInfo();
            if (result.mHandle != 0) {
                // mHandle is still 0 because the no-arg constructor creates nothing, so this
                // branch does not destroy anything.
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public String getAccessToken() {
        // A null array stays null, and any other array is decoded as UTF-8. getRefreshToken
        // follows the same rule.
        byte[] bytes = nativeGetAccessToken(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreDateTime getExpirationDate() {
        // A 0 handle gives null here instead of a CoreDateTime, and this also holds for the two
        // refresh-token dates.
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetExpirationDate(getHandle()));
    }

    public String getRefreshToken() {
        byte[] bytes = nativeGetRefreshToken(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreDateTime getRefreshTokenExchangeDate() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetRefreshTokenExchangeDate(getHandle()));
    }

    public CoreDateTime getRefreshTokenExpirationDate() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetRefreshTokenExpirationDate(getHandle()));
    }

    public boolean getIsSSLRequired() {
        return nativeGetIsSSLRequired(getHandle());
    }

    public long hash() {
        // Returns the native hash as a long. It is not tied to Java's hashCode.
        return nativeHash(getHandle());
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
        // close only delegates, so try-with-resources reaches the same single-release guard.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Release errors are printed to stderr, not rethrown, and super.finalize always runs
            // afterwards.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreOAuthUserTokenInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
