/*
 * Holds one native token info handle and reads its access token, expiration date, SSL requirement,
 * expiry state and hash through static native calls. Wrappers come only from the handle factory,
 * since the constructor is private. Release goes through disposeInner, guarded by an
 * AtomicBoolean, so close, dispose and finalize destroy the native object at most once and leave
 * the handle at 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ArcGIS token info handle; 0 means none. close, dispose and
 * finalize release it once.
 */
public class CoreArcGISTokenInfo implements Closeable {
    protected long mHandle;
    /**
     * compareAndSet on this flag in disposeInner lets only the first release call through.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetAccessToken(long handle);
    private static native long nativeGetExpirationDate(long handle);
    private static native boolean nativeGetIsSSLRequired(long handle);
    private static native long nativeHash(long handle);
    private static native boolean nativeIsExpired(long handle);

    static {
        // Runs before any static native method here is first invoked.
        ArcGISEnvironment.initialize();
    }

    private CoreArcGISTokenInfo() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcGISTokenInfo createCoreArcGISTokenInfoFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArcGISTokenInfo wrapper = new CoreArcGISTokenInfo();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public long hash() {
        // The value comes from native code, not from Java's hashCode, which this class leaves as
        // inherited.
        return nativeHash(getHandle());
    }

    public String getAccessToken() {
        byte[] bytes = nativeGetAccessToken(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreDateTime getExpirationDate() {
        // CoreDateTime's factory wraps the expiration handle.
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetExpirationDate(getHandle()));
    }

    public boolean isExpired() {
        // Expiry is decided in native code, not by comparing getExpirationDate on the Java side.
        return nativeIsExpired(getHandle());
    }

    public boolean getIsSSLRequired() {
        return nativeGetIsSSLRequired(getHandle());
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // Handle 0 has nothing to free, so destroy is skipped.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0L;
        }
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
            // Exceptions from release are printed and swallowed, so super.finalize in finally
            // still runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreArcGISTokenInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
