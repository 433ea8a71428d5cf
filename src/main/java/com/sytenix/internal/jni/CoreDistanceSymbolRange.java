/*
 * Wraps a native distance symbol range that pairs a symbol with minimum and maximum distance
 * values, each read and written through native calls on the held handle. Unlike the factory-only
 * wrappers, both public constructors create a native object straight away. Because of that, the
 * adopting factory must destroy that fresh object before it takes over the given handle. Disposal
 * runs once through disposeInner, reached from close, dispose or finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native distance symbol range handle; 0 means none. close, dispose and
 * finalize release it once.
 */
public class CoreDistanceSymbolRange implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeCreate(long symbol, double value1, double value2);
    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native double nativeGetMaxDistance(long handle);
    private static native double nativeGetMinDistance(long handle);
    private static native long nativeGetSymbol(long handle);
    private static native void nativeSetMaxDistance(long handle, double maxDistance);
    private static native void nativeSetMinDistance(long handle, double minDistance);
    private static native void nativeSetSymbol(long handle, long symbol);

    static {
        ArcGISEnvironment.initialize();
    }

    public CoreDistanceSymbolRange() {
        mHandle = nativeCreate();
    }

    public CoreDistanceSymbolRange(CoreSymbol symbol, double value1, double value2) {
        // A null symbol is passed as handle 0, and value1 and value2 go to native code unchanged.
        mHandle = nativeCreate(symbol != null ? symbol.getHandle() : 0L, value1, value2);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDistanceSymbolRange createCoreDistanceSymbolRangeFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The no-argument constructor has already called nativeCreate, so wrapper.mHandle is
        // normally non-zero here.
        CoreDistanceSymbolRange wrapper = new CoreDistanceSymbolRange();
        // Destroys that freshly created native object; without this step it would stay allocated
        // once mHandle is overwritten.
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public double getMaxDistance() {
        return nativeGetMaxDistance(getHandle());
    }

    public void setMaxDistance(double maxDistance) {
        nativeSetMaxDistance(getHandle(), maxDistance);
    }

    public double getMinDistance() {
        return nativeGetMinDistance(getHandle());
    }

    public void setMinDistance(double minDistance) {
        nativeSetMinDistance(getHandle(), minDistance);
    }

    public CoreSymbol getSymbol() {
        // Goes through CoreSymbol.createFromHandle rather than a fixed subclass factory, on every
        // call.
        return CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
    }

    public void setSymbol(CoreSymbol symbol) {
        // A null symbol sends handle 0 to native code.
        nativeSetSymbol(getHandle(), symbol != null ? symbol.getHandle() : 0L);
    }

    private void disposeInner() {
        // The atomic flag makes this body run once, and mHandle is reset to 0 afterwards.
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
            System.err.println("Error - exception thrown in finalizer of CoreDistanceSymbolRange.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
