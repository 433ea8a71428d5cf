package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native identify layer result object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreIdentifyLayerResult implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native long nativeGetError(long handle);
    private static native long nativeGetGeoElements(long handle);
    private static native boolean nativeGetIsTransferLimitExceeded(long handle);
    private static native long nativeGetLayerContent(long handle);
    private static native long nativeGetPopups(long handle);
    private static native long nativeGetSublayerResults(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreIdentifyLayerResult() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreIdentifyLayerResult createCoreIdentifyLayerResultFromHandle(long handle) {
        CoreIdentifyLayerResult proxy = null;
        if (handle != 0) {
            proxy = new CoreIdentifyLayerResult();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreIdentifyLayerResult.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreError getError() {
        return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
    }

    public CoreArray getGeoElements() {
        return CoreArray.createCoreArrayFromHandle(nativeGetGeoElements(getHandle()));
    }

    public CoreElement getLayerContent() {
        return CoreElement.createCoreElementFromHandle(nativeGetLayerContent(getHandle()));
    }

    public CoreArray getPopups() {
        return CoreArray.createCoreArrayFromHandle(nativeGetPopups(getHandle()));
    }

    public CoreArray getSublayerResults() {
        return CoreArray.createCoreArrayFromHandle(nativeGetSublayerResults(getHandle()));
    }

    public boolean getIsTransferLimitExceeded() {
        return nativeGetIsTransferLimitExceeded(getHandle());
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreIdentifyLayerResult.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
