package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native image adjustment layer object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreImageAdjustmentLayer implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeClone(long handle);
    public static native void nativeDestroy(long handle);
    private static native float nativeGetBrightness(long handle);
    private static native float nativeGetContrast(long handle);
    private static native float nativeGetGamma(long handle);
    private static native byte[] nativeGetObjectType(long handle);
    private static native void nativeSetBrightness(long handle, float value);
    private static native void nativeSetContrast(long handle, float value);
    private static native void nativeSetGamma(long handle, float value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreImageAdjustmentLayer() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreImageAdjustmentLayer createCoreImageAdjustmentLayerFromHandle(long handle) {
        CoreImageAdjustmentLayer proxy = null;
        if (handle != 0) {
            proxy = new CoreImageAdjustmentLayer();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreImageAdjustmentLayer.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public float getBrightness() {
        return nativeGetBrightness(getHandle());
    }

    public void setBrightness(float value) {
        nativeSetBrightness(getHandle(), value);
    }

    public float getContrast() {
        return nativeGetContrast(getHandle());
    }

    public void setContrast(float value) {
        nativeSetContrast(getHandle(), value);
    }

    public float getGamma() {
        return nativeGetGamma(getHandle());
    }

    public void setGamma(float value) {
        nativeSetGamma(getHandle(), value);
    }

    public String getObjectType() {
        byte[] bytes = nativeGetObjectType(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreElement clone() {
        return CoreElement.createCoreElementFromHandle(nativeClone(getHandle()));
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
            System.err.println("Error - exception thrown in finalizer of CoreImageAdjustmentLayer.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
