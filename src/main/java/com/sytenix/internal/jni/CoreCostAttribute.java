/*
 * Holds a native cost attribute handle and reads its parameter values as a CoreDictionary and its
 * unit as a CoreAttributeUnit. Wrappers are built only by createCoreCostAttributeFromHandle, which
 * adopts the given handle. Both getters query native code on every call, so each
 * getParameterValues call returns a separate dictionary wrapper with its own dispose. Disposal
 * runs once through disposeInner and leaves the handle at 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native cost attribute handle; 0 means none. close, dispose and
 * finalize release it once.
 */
public class CoreCostAttribute implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeGetParameterValues(long handle);
    private static native int nativeGetUnit(long handle);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreCostAttribute() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreCostAttribute createCoreCostAttributeFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreCostAttribute wrapper = new CoreCostAttribute();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreDictionary getParameterValues() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetParameterValues(getHandle()));
    }

    public CoreAttributeUnit getUnit() {
        // The native integer is mapped back through CoreAttributeUnit.fromValue; after disposal
        // this call passes handle 0.
        return CoreAttributeUnit.fromValue(nativeGetUnit(getHandle()));
    }

    private void disposeInner() {
        // compareAndSet ensures that a finalize running after an explicit close does not destroy
        // the handle a second time.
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
            System.err.println("Error - exception thrown in finalizer of CoreCostAttribute.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
