package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geographic transformation step object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeographicTransformationStep implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreateWithWkText(String wkText);
    private static native long nativeCreateWithWkid(int wkid);
    public static native void nativeDestroy(long handle);
    private static native long nativeGetHash(long handle);
    private static native long nativeGetInverse(long handle);
    private static native boolean nativeGetIsInverse(long handle);
    private static native boolean nativeGetIsMissingProjectionEngineFiles(long handle);
    private static native long nativeGetProjectionEngineFilenames(long handle);
    private static native byte[] nativeGetWkText(long handle);
    private static native int nativeGetWkid(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeographicTransformationStep() {
    }

    public CoreGeographicTransformationStep(int wkid) {
        mHandle = nativeCreateWithWkid(wkid);
    }

    public CoreGeographicTransformationStep(String wkText) {
        mHandle = nativeCreateWithWkText(wkText);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeographicTransformationStep createCoreGeographicTransformationStepFromHandle(long handle) {
        CoreGeographicTransformationStep proxy = null;
        if (handle != 0) {
            proxy = new CoreGeographicTransformationStep();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeographicTransformationStep.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreGeographicTransformationStep getInverse() {
        return CoreGeographicTransformationStep.createCoreGeographicTransformationStepFromHandle(nativeGetInverse(getHandle()));
    }

    public CoreArray getProjectionEngineFilenames() {
        return CoreArray.createCoreArrayFromHandle(nativeGetProjectionEngineFilenames(getHandle()));
    }

    public int getWkid() {
        return nativeGetWkid(getHandle());
    }

    public String getWkText() {
        byte[] bytes = nativeGetWkText(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public long getHash() {
        return nativeGetHash(getHandle());
    }

    public boolean getIsInverse() {
        return nativeGetIsInverse(getHandle());
    }

    public boolean getIsMissingProjectionEngineFiles() {
        return nativeGetIsMissingProjectionEngineFiles(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreGeographicTransformationStep.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
