/*
 * Wraps one native expiration record and reads its expired flag, type, message and date-time
 * through static native calls on the owned handle. Strings come back as UTF-8 bytes, the type as
 * an int mapped to an enum, and the date-time as a handle wrapped in a new object. The first of
 * close, dispose or finalize destroys the handle and sets it to 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native expiration handle; 0 means none. close, dispose and finalize
 * release it once.
 */
public class CoreExpiration implements Closeable {
    /**
     * Owned native handle. It is 0 before adoption and after disposal.
     */
    protected long mHandle;
    /**
     * Makes the native destroy happen once, whichever release path runs first.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeGetDateTime(long handle);
    private static native boolean nativeGetIsExpired(long handle);
    private static native byte[] nativeGetMessage(long handle);
    private static native int nativeGetType(long handle);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreExpiration() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreExpiration createCoreExpirationFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreExpiration wrapper = new CoreExpiration();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreDateTime getDateTime() {
        // Each call wraps the returned handle in a new date-time wrapper instead of caching one.
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetDateTime(getHandle()));
    }

    public String getMessage() {
        // Null bytes give a null message. Otherwise the bytes are decoded as UTF-8.
        byte[] bytes = nativeGetMessage(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreExpirationType getType() {
        // The native int is mapped to the enum through fromValue.
        return CoreExpirationType.fromValue(nativeGetType(getHandle()));
    }

    public boolean getIsExpired() {
        return nativeGetIsExpired(getHandle());
    }

    private void disposeInner() {
        // Atomic check: a second dispose, or a finalize after close, skips the destroy.
        if (mDisposed.compareAndSet(false, true)) {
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
        // Exceptions from disposal are printed, and super.finalize runs regardless.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreExpiration.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
