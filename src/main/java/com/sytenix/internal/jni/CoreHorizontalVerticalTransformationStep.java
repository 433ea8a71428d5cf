package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native horizontal vertical transformation step object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreHorizontalVerticalTransformationStep implements Closeable {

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
    private static native int nativeGetWKID(long handle);
    private static native byte[] nativeGetWKText(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreHorizontalVerticalTransformationStep() {
    }

    public CoreHorizontalVerticalTransformationStep(int wkid) {
        mHandle = nativeCreateWithWkid(wkid);
    }

    public CoreHorizontalVerticalTransformationStep(String wkText) {
        mHandle = nativeCreateWithWkText(wkText);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreHorizontalVerticalTransformationStep createCoreHorizontalVerticalTransformationStepFromHandle(long handle) {
        CoreHorizontalVerticalTransformationStep proxy = null;
        if (handle != 0) {
            proxy = new CoreHorizontalVerticalTransformationStep();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreHorizontalVerticalTransformationStep.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreArray getProjectionEngineFilenames() {
        return CoreArray.createCoreArrayFromHandle(nativeGetProjectionEngineFilenames(getHandle()));
    }

    public String getWKText() {
        byte[] bytes = nativeGetWKText(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public int getWKID() {
        return nativeGetWKID(getHandle());
    }

    public CoreHorizontalVerticalTransformationStep getInverse() {
        return CoreHorizontalVerticalTransformationStep.createCoreHorizontalVerticalTransformationStepFromHandle(nativeGetInverse(getHandle()));
    }

    public boolean getIsInverse() {
        return nativeGetIsInverse(getHandle());
    }

    public boolean getIsMissingProjectionEngineFiles() {
        return nativeGetIsMissingProjectionEngineFiles(getHandle());
    }

    public long getHash() {
        return nativeGetHash(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreHorizontalVerticalTransformationStep.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
