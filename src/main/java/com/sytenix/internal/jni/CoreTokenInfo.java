package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native token info object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreTokenInfo implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreTokenInfo() {
        this.mHandle = 0L;
    }

    public CoreTokenInfo(String accessToken, CoreDateTime expirationDate, boolean isSslRequired) {
        this.mHandle = 0L;
        this.mHandle = nativeCreate(accessToken, expirationDate != null ? expirationDate.getHandle() : 0, isSslRequired);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreTokenInfo createCoreTokenInfoFromHandle(long handle) {
        CoreTokenInfo result = null;
        if (handle != 0) {
            result = new CoreTokenInfo();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreTokenInfo.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public String getAccessToken() {
        byte[] bytes = nativeGetAccessToken(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreDateTime getExpirationDate() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetExpirationDate(getHandle()));
    }

    public long hash() {
        return nativeHash(getHandle());
    }

    public boolean getIsExpired() {
        return nativeGetIsExpired(getHandle());
    }

    public boolean getIsSSLRequired() {
        return nativeGetIsSSLRequired(getHandle());
    }

    public long getHandle() {
        return this.mHandle;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            this.mHandle = 0L;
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
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreTokenInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate(String accessToken, long expirationDate, boolean isSslRequired);

    public static native void nativeDestroy(long handle);

    private static native byte[] nativeGetAccessToken(long handle);

    private static native long nativeGetExpirationDate(long handle);

    private static native boolean nativeGetIsExpired(long handle);

    private static native boolean nativeGetIsSSLRequired(long handle);

    private static native long nativeHash(long handle);
}
