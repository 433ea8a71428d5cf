/*
 * Owns one native direction event handle and exposes its estimated arrival time, time shift,
 * messages, text and point geometry. Each getter reads from native code on every call. The
 * constructor is private, so instances come only from the handle factory. Disposal happens once:
 * the first of close, dispose or finalize destroys the handle and zeroes it.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native direction event handle; 0 means none. close, dispose and
 * finalize release it once.
 */
public class CoreDirectionEvent implements Closeable {
    /**
     * After disposal this is 0, and getters then pass 0 to native code.
     */
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeGetEstimatedArrivalTime(long handle);
    private static native double nativeGetEstimatedArrivalTimeShift(long handle);
    private static native long nativeGetEventMessages(long handle);
    private static native byte[] nativeGetEventText(long handle);
    private static native long nativeGetGeometry(long handle);

    static {
        // Runs once when the class initializes, before any native method or the factory can be
        // called.
        ArcGISEnvironment.initialize();
    }

    private CoreDirectionEvent() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDirectionEvent createCoreDirectionEventFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreDirectionEvent wrapper = new CoreDirectionEvent();
        // Any handle left by construction is destroyed before it is overwritten.
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreDateTime getEstimatedArrivalTime() {
        // Every call wraps the returned handle in a new CoreDateTime object.
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetEstimatedArrivalTime(getHandle()));
    }

    public double getEstimatedArrivalTimeShift() {
        return nativeGetEstimatedArrivalTimeShift(getHandle());
    }

    public CoreArray getEventMessages() {
        // Every call wraps a fresh native array.
        return CoreArray.createFromHandle(nativeGetEventMessages(getHandle()));
    }

    public String getEventText() {
        // A null byte array gives null. Otherwise the bytes are decoded as UTF-8.
        byte[] bytes = nativeGetEventText(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CorePoint getGeometry() {
        return CorePoint.createCorePointFromHandle(nativeGetGeometry(getHandle()));
    }

    private void disposeInner() {
        // Only the first caller gets past compareAndSet, so the handle is destroyed at most once.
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
            // The error is logged with its stack trace and not rethrown, so super.finalize in the
            // finally block still runs.
            System.err.println("Error - exception thrown in finalizer of CoreDirectionEvent.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
