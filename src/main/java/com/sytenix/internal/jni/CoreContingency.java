/*
 * Wraps a native contingency and exposes its id, subtype, value dictionary and retired flag. Every
 * getter calls native code with the current handle. The getters that return objects wrap the
 * returned handle in a new Java wrapper on each call, and the caller owns that wrapper and should
 * dispose it. A one-time disposal through disposeInner serves close, dispose and finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native contingency handle; 0 means none. close, dispose and finalize
 * release it once.
 */
public class CoreContingency implements Closeable {
    /**
     * Native handle; it is 0 after dispose.
     */
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native int nativeGetContingencyId(long handle);
    private static native boolean nativeGetIsRetired(long handle);
    private static native long nativeGetSubtype(long handle);
    private static native long nativeGetValues(long handle);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreContingency() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreContingency createCoreContingencyFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreContingency wrapper = new CoreContingency();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public int getContingencyId() {
        // The id is read from native code on each call and is not cached.
        return nativeGetContingencyId(getHandle());
    }

    public CoreFeatureSubtype getSubtype() {
        // A native result of 0 gives null. Each call builds a separate wrapper, so two calls give
        // two objects, each to be disposed.
        return CoreFeatureSubtype.createCoreFeatureSubtypeFromHandle(nativeGetSubtype(getHandle()));
    }

    public CoreDictionary getValues() {
        // Works like getSubtype: a new CoreDictionary wrapper per call, or null for 0.
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetValues(getHandle()));
    }

    public boolean getIsRetired() {
        return nativeGetIsRetired(getHandle());
    }

    private void disposeInner() {
        // compareAndSet makes the destroy step run once, even if close and the finalizer both
        // reach it.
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
            // Failures are printed to standard error; the finally block still calls
            // super.finalize.
            System.err.println("Error - exception thrown in finalizer of CoreContingency.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
