/*
 * Holds a native distance handle and reads its numeric value and linear unit through native calls
 * on that handle. Instances come only from createCoreDistanceFromHandle because the constructor is
 * private. The handle is released at most once through close, dispose or finalize, all of which go
 * through disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native distance handle; 0 means none. close, dispose and finalize
 * release it once.
 */
public class CoreDistance implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeGetUnit(long handle);
    private static native double nativeGetValue(long handle);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreDistance() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDistance createCoreDistanceFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The private constructor sets mHandle to 0, so the destroy branch below never runs for
        // this class.
        CoreDistance wrapper = new CoreDistance();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreLinearUnit getUnit() {
        // Each call passes the unit handle returned by native code to the CoreLinearUnit factory;
        // no wrapper is cached here.
        return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetUnit(getHandle()));
    }

    public double getValue() {
        return nativeGetValue(getHandle());
    }

    private void disposeInner() {
        // Only the first call gets past compareAndSet. The handle is zeroed afterwards, so
        // getValue after dispose passes 0 to native code.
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
            System.err.println("Error - exception thrown in finalizer of CoreDistance.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
