/*
 * Wraps a native date time value, either created from Unix milliseconds or adopted from an
 * existing handle, and reads it back as a long. fromUnixMilliseconds goes through the same
 * adopting factory, so a 0 handle from native code yields null. Each read goes straight to native
 * code. Whichever of close, dispose or finalize runs first releases the handle, and only once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native date time handle; 0 means none. close, dispose and finalize
 * release it once.
 */
public class CoreDateTime implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeFromUnixMilliseconds(long value);
    private static native long nativeGetValue(long handle);
    private static native long nativeToUnixMilliseconds(long handle);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreDateTime() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDateTime createCoreDateTimeFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreDateTime wrapper = new CoreDateTime();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public static CoreDateTime fromUnixMilliseconds(long value) {
        // For example, fromUnixMilliseconds(0) asks for the epoch; the result is null only when
        // native code returns handle 0, not because the value is 0.
        return CoreDateTime.createCoreDateTimeFromHandle(nativeFromUnixMilliseconds(value));
    }

    public long getValue() {
        // Both readers query native code on each call with no caching; after disposal they pass
        // handle 0.
        return nativeGetValue(getHandle());
    }

    public long toUnixMilliseconds() {
        return nativeToUnixMilliseconds(getHandle());
    }

    private void disposeInner() {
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
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreDateTime.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
