/*
 * Wraps a native analysis overlay object behind a long handle. The public constructor creates a
 * new native overlay, and createCoreAnalysisOverlayFromHandle adopts an existing one instead.
 * getAnalyses returns the overlay's analyses as a CoreVector built from a handle returned by
 * native code. The instance id is cached on first use, and close, dispose and finalize release the
 * handle at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native analysis overlay handle; 0 means none. close, dispose and
 * finalize release it once.
 */
public class CoreAnalysisOverlay implements Closeable, CoreInstanceId {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Holds the lazily fetched instance id; volatile so a value stored by one thread is visible to
     * others.
     */
    private volatile Long mInstanceId;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native long nativeGetAnalyses(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native boolean nativeGetIsVisible(long handle);
    private static native void nativeSetIsVisible(long handle, boolean isVisible);

    static {
        ArcGISEnvironment.initialize();
    }

    public CoreAnalysisOverlay() {
        mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreAnalysisOverlay createCoreAnalysisOverlayFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The constructor has just created a fresh native overlay, which the following check
        // destroys so that only the adopted handle is kept.
        CoreAnalysisOverlay wrapper = new CoreAnalysisOverlay();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    @Override
    public Long getInstanceId() {
        if (mInstanceId == null) {
            // The native long is autoboxed into the cache on the first call.
            mInstanceId = nativeGetInstanceId(getHandle());
        }
        return mInstanceId;
    }

    public CoreVector getAnalyses() {
        // Every call builds a new CoreVector wrapper around the vector handle from native code,
        // and a 0 handle yields null.
        return CoreVector.createCoreVectorFromHandle(nativeGetAnalyses(getHandle()));
    }

    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    public void setIsVisible(boolean isVisible) {
        nativeSetIsVisible(getHandle(), isVisible);
    }

    private void disposeInner() {
        // Only the first caller passes the compare-and-set and destroys the handle.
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
            // Exceptions are printed rather than rethrown, and super.finalize always runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreAnalysisOverlay.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
