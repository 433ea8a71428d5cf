/*
 * Wraps a native time extent handle built either from a start and end time or from a single
 * instant, and reads both ends back as CoreDateTime wrappers. The handle is released once, through
 * dispose, close or the finalizer, after which it is 0.
 */
package com.sytenix.internal.jni;

import androidx.annotation.Nullable;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTimeExtent implements Closeable {

    /**
     * Native handle; 0 before a handle is adopted or after dispose.
     */
    protected long mHandle;

    /**
     * Guards disposeInner so nativeDestroy runs at most once, even when dispose and the finalizer
     * both run.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean();

    static {
        ArcGISEnvironment.initialize();
    }

    public CoreTimeExtent() {
    }

    public CoreTimeExtent(@Nullable CoreDateTime from, @Nullable CoreDateTime to) {

        // A null start or end time is passed as handle 0.
        mHandle = nativeCreateWithStartAndEndTime((from != null ? from.getHandle() : 0), (to != null ? to.getHandle() : 0));
    }

    public CoreTimeExtent(@Nullable CoreDateTime time) {

        // Builds an extent from one instant; a null time is sent as handle 0.
        mHandle = nativeCreateWithTimeInstant((time != null ? time.getHandle() : 0));
    }

    public static native void nativeDestroy(long handle);

    /**
     * Returns null for handle 0; otherwise the new wrapper owns the handle and destroys it on
     * dispose.
     */
    public static CoreTimeExtent createCoreTimeExtentFromHandle(long handle) {
        CoreTimeExtent object = null;
        if (handle != 0) {
            object = new CoreTimeExtent();
            if (object.mHandle != 0) {
                CoreTimeExtent.nativeDestroy(object.mHandle);
            }
            object.mHandle = handle;
        }
        return object;
    }

    private native static long nativeCreateWithStartAndEndTime(long p0, long p1);

    private native static long nativeCreateWithTimeInstant(long p0);

    private native static long nativeGetEndTime(long handle);

    private native static long nativeGetStartTime(long handle);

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
        } catch (Exception exception) {
            System.err.println("Error - exception thrown in finalizer of CoreTimeExtent.\n" + exception.getMessage());
            exception.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    @Nullable
    public CoreDateTime getEndTime() {
        // Each call builds a new wrapper from the handle that native code returns.
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetEndTime(getHandle()));
    }

    public long getHandle() {
        return mHandle;
    }

    @Nullable
    public CoreDateTime getStartTime() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }
}
