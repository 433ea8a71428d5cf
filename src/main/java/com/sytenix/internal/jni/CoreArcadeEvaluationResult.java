/*
 * Wraps a native evaluation result. getResult reads the value as native holds it, and castTo asks
 * native for it converted to a chosen return type. Both build a new CoreElement from the handle
 * native returns. Release runs through disposeInner, guarded so the handle is destroyed at most
 * once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native arcade evaluation result handle; 0 means none. close, dispose
 * and finalize release it once.
 */
public class CoreArcadeEvaluationResult implements Closeable {
    protected long mHandle;
    /**
     * compareAndSet on this flag lets close, dispose and finalize race or repeat while only the
     * first one releases the handle.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeCastTo(long handle, int toType);
    public static native void nativeDestroy(long handle);
    private static native long nativeGetResult(long handle);

    static {
        // Runs at class initialization, before any of this class's native methods can be reached.
        ArcGISEnvironment.initialize();
    }

    private CoreArcadeEvaluationResult() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcadeEvaluationResult createCoreArcadeEvaluationResultFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArcadeEvaluationResult wrapper = new CoreArcadeEvaluationResult();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreElement castTo(CoreArcadeExpressionReturnType toType) {
        // toType is dereferenced for its int value before the native call, so a null toType throws
        // NullPointerException here.
        return CoreElement.createCoreElementFromHandle(nativeCastTo(getHandle(), toType.getValue()));
    }

    public CoreElement getResult() {
        // Each call yields a fresh CoreElement over a new native handle rather than a cached one.
        return CoreElement.createCoreElementFromHandle(nativeGetResult(getHandle()));
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle makes later getResult or castTo calls pass 0 to native instead of
            // the destroyed handle.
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
            // An Exception from the release is only printed, so finalization carries on, and
            // super.finalize runs regardless.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreArcadeEvaluationResult.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
