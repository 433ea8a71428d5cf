package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native array builder handle; 0 means none. Elements are added one by
 * one and moveToArray hands the built array out. close, dispose and finalize release it once.
 */
public class CoreArrayBuilder implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native void nativeAdd(long handle, long element);
    public static native void nativeDestroy(long handle);
    private static native long nativeMoveToArray(long handle);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreArrayBuilder() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArrayBuilder createCoreArrayBuilderFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArrayBuilder wrapper = new CoreArrayBuilder();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public void add(CoreElement element) {
        nativeAdd(getHandle(), element != null ? element.getHandle() : 0L);
    }

    /**
     * The built array; the builder is left empty.
     */
    public CoreArray moveToArray() {
        return CoreArray.createFromHandle(nativeMoveToArray(getHandle()));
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
            System.err.println("Error - exception thrown in finalizer of CoreArrayBuilder.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
